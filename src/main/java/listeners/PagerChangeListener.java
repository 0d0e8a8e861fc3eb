/*
 * Only onPageSelected does anything; scroll offsets and scroll state changes are ignored.
 */
package listeners;

import androidx.viewpager.widget.ViewPager;

import com.alvaria.devicefull.launcher.Launcher;

/**
 * Keeps Launcher.pendingPage on the page the home pager shows, which onResume reads.
 */
public final class PagerChangeListener implements ViewPager.OnPageChangeListener {
    public final Launcher launcher;

    public PagerChangeListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // The pager's selected page index is stored as it is, so pendingPage follows every change
        // of page.
        launcher.pendingPage = position;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
