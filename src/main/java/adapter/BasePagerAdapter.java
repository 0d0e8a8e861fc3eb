package adapter;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * A PagerAdapter whose pages are removed without their position and that does nothing of its own
 * when an update finishes.
 */
public abstract class BasePagerAdapter extends PagerAdapter {
    /**
     * Pages are removed without a position, so subclasses find the page from the object alone.
     */
    public abstract void destroyItem(ViewGroup container, Object object);

    public abstract void finishUpdate();

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        destroyItem(container, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // The container is not passed on.
        finishUpdate();
    }
}
