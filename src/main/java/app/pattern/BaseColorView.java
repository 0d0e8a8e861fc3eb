package app.pattern;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Base of the wallpaper pattern views. Each view draws in the theme colour (colour index -1) or in
 * one entry of its own palette list, and can be redrawn at another brightness.
 */
public abstract class BaseColorView extends View {

    public BaseColorView(Context context) {
        super(context);
    }

    /**
     * The palettes the view offers; the colour index given to the constructor picks one.
     */
    public abstract List<String[]> getPossibleColorList();

    /**
     * The brightness (an alpha percentage) the view is designed for.
     */
    public abstract int getDefaultBrightness();

    /**
     * Rebuilds the colours from the theme colour at the given brightness and redraws.
     */
    public abstract void setBrightness(int brightness);

    /**
     * The base class holds nothing to release; each subclass supplies its own step.
     */
    public abstract void onRelease();
}
