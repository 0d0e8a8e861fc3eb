package allapps;

import java.util.Comparator;

import homeicon.ColorChangeListener;

/** Orders home icons by their position number, so saved home apps follow screen order. */
public final class IconPositionComparator implements Comparator<ColorChangeListener>
{
    @Override
    public int compare(ColorChangeListener first, ColorChangeListener second)
    {
        // Integer.compare does not overflow the way subtraction can with large or negative
        // numbers.
        return Integer.compare(first.getIconNum(), second.getIconNum());
    }
}
