package ui.pager;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * The page-effect preview pager, whose page scrolls can be slowed so the effect shows.
 */
public final class EffectPager extends ViewPager {
    public double scrollDurationFactor = 1.0;

    public EffectPager(Context context) {
        super(context);
        // ViewPager keeps its scroller private; this one stretches every scroll by the factor.
        try {
            // The name of ViewPager's private field. If it is not found, the exception is only
            // logged, the default scroller stays, and the factor has no effect.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scrollerField.set(this, new Scroller(context, new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    // Example: a factor of 2.0 turns a 250 ms scroll into 500 ms. Any fraction of
                    // a millisecond is dropped.
                    super.startScroll(startX, startY, dx, dy, (int) (duration * scrollDurationFactor));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Read at the start of each scroll, so only scrolls started afterwards are affected.
     */
    public final void setScrollDurationFactor(double factor) {
        this.scrollDurationFactor = factor;
    }
}
