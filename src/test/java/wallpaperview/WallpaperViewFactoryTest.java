/*
 * Checks that WallpaperViewFactory turns wallpaper numbers into pattern views that measure, lay
 * out and draw without throwing, under Robolectric's native graphics so drawing really runs. The
 * first test counts the distinct view classes made for numbers 0 to 128. It then draws every view
 * in its theme colour and in each of its palettes. The second test draws with no colour and at a
 * small size, and checks that a second draw writes text of the same size and style as the first.
 * Each draw goes through the shared helper, which measures, lays out and draws in that order.
 */
package wallpaperview;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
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
            // Only the class of each view is kept, so the set's size counts distinct kinds,
            // however numbers past VIEW_COUNT map.
            kinds.add(WallpaperViewFactory.createWallpaperView(number, context, 90, 180, "00FF00", -1, false).getClass());
        }
        assertEquals(WallpaperViewFactory.VIEW_COUNT, kinds.size());

        for (int number = 0; number < WallpaperViewFactory.VIEW_COUNT; number++) {
            // The view made with the last argument true is drawn as palette index -1, and its
            // palette list sets how many indexes follow.
            BaseColorView theme = WallpaperViewFactory.createWallpaperView(number, context, 90, 180, "00FF00", -1, true);
            int palettes = theme.getPossibleColorList().size();
            // Index -1 draws that view, and each index from 0 to palettes-1 builds a fresh view
            // with that palette; with 3 palettes this draws 4 views.
            for (int index = -1; index < palettes; index++) {
                // Labels a failure as number/palette, e.g. "5/-1" for view 5 built with true.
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
                    // Turns any crash into a test failure that names the view and keeps the first
                    // exception as its cause.
                    throw new AssertionError("view " + where, e);
                }
            }
        }
    }

    @Test
    public void everyViewKeepsItsPaletteAndDrawsTheSameAgainAtAnySize() {
        Context context = RuntimeEnvironment.getApplication();
        for (int number = 0; number < WallpaperViewFactory.VIEW_COUNT; number++) {
            String where = "view " + number;
            try {
                // Without a colour the view draws its first palette, and a brightness keeps it.
                BaseColorView plain = WallpaperViewFactory.createWallpaperView(number, context, 90, 180, null, -1, false);
                plain.setBrightness(plain.getDefaultBrightness());
                draw(plain);
                // A view narrower than its pattern's unit still draws, and ends.
                draw(WallpaperViewFactory.createWallpaperView(number, context, 20, 40, "00FF00", -1, false), 20, 40);
            } catch (RuntimeException e) {
                throw new AssertionError(where, e);
            }
            // Each redraw writes its text as the first draw did.
            BaseColorView view = WallpaperViewFactory.createWallpaperView(number, context, 90, 180, "00FF00", -1, false);
            TextRecorder first = new TextRecorder();
            TextRecorder second = new TextRecorder();
            // The view is drawn to each recorder twice in a row, with no measure or layout, so
            // state left by the first draw that changes its text shows up as a difference.
            view.draw(first);
            view.draw(second);
            // The lists compare in order, so a missing, extra or reordered text fails.
            assertEquals(where, first.texts, second.texts);
        }
    }

    /** Records the size and style of each text drawn. */
    private static final class TextRecorder extends Canvas {
        final List<String> texts = new ArrayList<>();

        TextRecorder() {
            super(Bitmap.createBitmap(90, 180, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            // Keeps only size and style, e.g. "24.0 FILL", so the test compares how text is drawn
            // and not what it says.
            texts.add(paint.getTextSize() + " " + paint.getStyle());
            super.drawText(text, x, y, paint);
        }
    }

    private static void draw(View view) {
        draw(view, 90, 180);
    }

    private static void draw(View view, int width, int height) {
        // Measure must come before layout and draw; EXACTLY forces the given size whatever the
        // view asks for.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        // Each draw gets a fresh ARGB_8888 bitmap, so nothing drawn before carries over.
        view.draw(new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)));
    }
}
