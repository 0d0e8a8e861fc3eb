package com.alvaria.devicefull.launcher.customkeyboard;

/**
 * Keyboard style 19: a solid panel in its own colour, edged in the theme colour set for this style.
 */
public class CustomKeyboard19 extends SolidKeyboard {
    /**
     * Hex colour without the leading '#', shared by every instance of this style.
     */
    public static String themeColor = "FFFFFF";

    public CustomKeyboard19(boolean filled) {
        super(0xFFCCA533, filled);
    }

    /**
     * Shared by all instances from their next draw; null drops the edge, anything but six or eight
     * hex digits throws.
     */
    public static void setColor(String color) {
        CustomKeyboard19.themeColor = color;
    }

    @Override
    public String getThemeColor() {
        return themeColor;
    }
}
