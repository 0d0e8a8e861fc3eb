package app.bottombar;

/**
 * Marks the battery view that QuickToggles holds as bottomBarView.
 */
public interface BottomBarView {
}
