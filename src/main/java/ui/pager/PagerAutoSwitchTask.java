/*
 * Toggles the static preview pager between its two pages, 0 to 1 and 1 to 0, and leaves any other
 * index unchanged.
 */
package ui.pager;

public final class PagerAutoSwitchTask implements Runnable {
    @Override
    public final void run() {
        if (PageEffectPicker.pager.getCurrentItem() == 0) {
            PageEffectPicker.pager.setCurrentItem(1);
        } else if (PageEffectPicker.pager.getCurrentItem() == 1) {
            PageEffectPicker.pager.setCurrentItem(0);
        }
    }
}
