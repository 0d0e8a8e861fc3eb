package dialog;

import menu.BaseFragment;

/**
 * A settings screen whose items are drawn in hexColor and the chosen one in selectedHex, the theme
 * colour. pagerItemWidth is the spacing unit, a fortieth of the screen width.
 */
public class BaseDialog extends BaseFragment {
    public String hexColor;
    public String selectedHex;
    public int pagerItemWidth;

    @Override
    public void prepare() {
        // super.prepare must run first, since it sets themeName and screenWidth, which the next
        // two lines read.
        super.prepare();
        this.selectedHex = themeName;
        this.pagerItemWidth = screenWidth / 40;
    }
}
