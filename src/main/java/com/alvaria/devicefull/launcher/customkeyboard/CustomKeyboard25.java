package com.alvaria.devicefull.launcher.customkeyboard;

/**
 * Keyboard style 25: a solid panel in its own colour, edged in the theme colour set for this style.
 */
public class CustomKeyboard25 extends SolidKeyboard {
    /**
     * Hex colour without the leading '#', shared by every instance of this style.
     */
    public static String themeColor = "FFFFFF";

    public CustomKeyboard25(boolean filled) {
        super(0xFFCC33CC, filled);
    }

    /**
     * Shared by all instances from their next draw; null drops the edge, anything but six or eight
     * hex digits throws.
     */
    public static void setColor(String color) {
        CustomKeyboard25.themeColor = color;
    }

    @Override
    public String getThemeColor() {
        return themeColor;
    }
}
