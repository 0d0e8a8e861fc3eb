package com.alvaria.devicefull.launcher.customkeyboard;

/**
 * Keyboard style 14: a solid panel in its own colour, edged in the theme colour set for this style.
 */
public class CustomKeyboard14 extends SolidKeyboard {
    /**
     * Hex colour without the leading '#', shared by every instance of this style.
     */
    public static String themeColor = "FFFFFF";

    public CustomKeyboard14(boolean filled) {
        super(0xFF8C3923, filled);
    }

    /**
     * Shared by all instances from their next draw; null drops the edge, anything but six or eight
     * hex digits throws.
     */
    public static void setColor(String color) {
        CustomKeyboard14.themeColor = color;
    }

    @Override
    public String getThemeColor() {
        return themeColor;
    }
}
