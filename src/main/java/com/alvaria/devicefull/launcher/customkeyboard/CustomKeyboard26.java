package com.alvaria.devicefull.launcher.customkeyboard;

/**
 * Keyboard style 26: a solid panel in its own colour, edged in the theme colour set for this style.
 */
public class CustomKeyboard26 extends SolidKeyboard {
    /**
     * Hex colour without the leading '#', shared by every instance of this style.
     */
    public static String themeColor = "FFFFFF";

    public CustomKeyboard26(boolean filled) {
        super(0xFF238C6D, filled);
    }

    /**
     * Shared by all instances from their next draw; null drops the edge, anything but six or eight
     * hex digits throws.
     */
    public static void setColor(String color) {
        CustomKeyboard26.themeColor = color;
    }

    @Override
    public String getThemeColor() {
        return themeColor;
    }
}
