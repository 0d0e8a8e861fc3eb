/*
 * Stand-in for the old support library's RecyclerView, which the sliding panel library's
 * ScrollableViewHelper checks with instanceof and reads. The launcher's lists are AndroidX
 * RecyclerViews, so none is ever this type; it holds only the members that helper calls.
 */
package android.support.v7.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class RecyclerView extends ViewGroup {
    private Adapter adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context) { super(context); }

    public Adapter getAdapter() { return adapter; }

    public LayoutManager getLayoutManager() { return layoutManager; }

    /**
     * Gives the child index here; RecyclerView gives the adapter layout position instead.
     */
    public int getChildLayoutPosition(View child) { return indexOfChild(child); }

    public abstract static class Adapter {
        public abstract int getItemCount();
    }

    public abstract static class LayoutManager {
        public int getDecoratedTop(View child) { return child.getTop(); }

        public int getDecoratedBottom(View child) { return child.getBottom(); }

        public int getDecoratedMeasuredHeight(View child) { return child.getMeasuredHeight(); }
    }
}
