package wallpaperview;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Set;

import app.pattern.BaseColorView;

/** Every wallpaper number gives a pattern view, and each draws in the theme colour and its palettes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperViewFactoryTest {
    @Test
    public void everyNumberGivesAViewThatDrawsInEachColour() {
        Context context = RuntimeEnvironment.getApplication();
        Set<Class<?>> kinds = new HashSet<>();
        for (int number = 0; number <= 128; number++) {
            kinds.add(WallpaperViewFactory.createWallpaperView(number, context, 90, 180, "00FF00", -1, false).getClass());
        }
        assertEquals(WallpaperViewFactory.VIEW_COUNT, kinds.size());

        for (int number = 0; number < WallpaperViewFactory.VIEW_COUNT; number++) {
            BaseColorView theme = WallpaperViewFactory.createWallpaperView(number, context, 90, 180, "00FF00", -1, true);
            int palettes = theme.getPossibleColorList().size();
            for (int index = -1; index < palettes; index++) {
                String where = number + "/" + index;
                try {
                    BaseColorView view = index == -1 ? theme
                            : WallpaperViewFactory.createWallpaperView(number, context, 90, 180, "00FF00", index, false);
                    draw(view);
                    if (index == -1) {
                        // The brightness dialog redraws the theme-coloured view at another brightness.
                        view.setBrightness(view.getDefaultBrightness() + 20);
                        draw(view);
                    }
                } catch (RuntimeException e) {
                    throw new AssertionError("view " + where, e);
                }
            }
        }
    }

    private static void draw(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(90, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(180, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 90, 180);
        view.draw(new Canvas(Bitmap.createBitmap(90, 180, Bitmap.Config.ARGB_8888)));
    }
}
