/*
 * Wraps an ActionBarContextView and a caller-supplied ActionMode.Callback as an ActionMode. Title,
 * subtitle, custom view and the title-optional setting are passed through to the context view,
 * while the menu is a MenuBuilder that this mode creates and owns. The mode registers itself as
 * that menu's callback, so item selections reach onActionItemClicked, and a menu-mode change
 * re-runs onPrepareActionMode before the overflow opens. finish reports onDestroyActionMode to the
 * callback at most once.
 */
package actionmode;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ToolbarActionMode extends ActionMode implements MenuBuilder.Callback {
    public Context mContext;
    public ActionBarContextView mContextView;
    public ActionMode.Callback mCallback;
    public boolean mFinished;
    public MenuBuilder mMenu;
    public WeakReference<View> mCustomView;

    public ToolbarActionMode(Context context, ActionBarContextView actionBarContextView, ActionMode.Callback callback) {
        this.mContext = context;
        this.mContextView = actionBarContextView;
        this.mCallback = callback;
        MenuBuilder menu = new MenuBuilder(actionBarContextView.getContext());
        // Items that set no show-as-action flag of their own appear on the bar when there is room,
        // instead of going straight to the overflow.
        menu.setDefaultShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        this.mMenu = menu;
        menu.setCallback(this);
    }

    @Override
    public void finish() {
        // The flag makes finish idempotent: a second call returns before onDestroyActionMode could
        // be delivered twice.
        if (this.mFinished) {
            return;
        }
        this.mFinished = true;
        this.mCallback.onDestroyActionMode(this);
    }

    @Override
    public View getCustomView() {
        // Only a weak reference is held, so this returns null when no view was set and also when
        // the view has been garbage-collected.
        WeakReference<View> weakReference = this.mCustomView;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    @Override
    public Menu getMenu() {
        return this.mMenu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // A new inflater is built on every call, from the context view's context rather than from
        // mContext.
        return new SupportMenuInflater(this.mContextView.getContext());
    }

    @Override
    public CharSequence getSubtitle() {
        return this.mContextView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return this.mContextView.getTitle();
    }

    @Override
    public void invalidate() {
        this.mCallback.onPrepareActionMode(this, this.mMenu);
    }

    @Override
    public boolean isTitleOptional() {
        return this.mContextView.isTitleOptional();
    }

    @Override
    public void setCustomView(View view) {
        this.mContextView.setCustomView(view);
        // Passing null clears the stored reference instead of wrapping null.
        WeakReference<View> reference = null;
        if (view != null) {
            reference = new WeakReference<>(view);
        }
        this.mCustomView = reference;
    }

    @Override
    public void setSubtitle(int resId) {
        this.mContextView.setSubtitle(this.mContext.getString(resId));
    }

    @Override
    public void setTitle(int resId) {
        this.mContextView.setTitle(this.mContext.getString(resId));
    }

    @Override
    public void setTitleOptionalHint(boolean titleOptional) {
        // Both the base class's hint and the context view are updated, because isTitleOptional
        // reads its answer back from the context view.
        super.setTitleOptionalHint(titleOptional);
        this.mContextView.setTitleOptional(titleOptional);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        return this.mCallback.onActionItemClicked(this, menuItem);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // Preparing the menu again first lets the callback adjust its items before the overflow
        // menu is shown.
        this.invalidate();
        this.mContextView.showOverflowMenu();
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        this.mContextView.setSubtitle(subtitle);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.mContextView.setTitle(title);
    }
}
