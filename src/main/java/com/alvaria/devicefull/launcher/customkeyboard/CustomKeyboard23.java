package com.alvaria.devicefull.launcher.customkeyboard;

/**
 * Keyboard style 23: a solid panel in its own colour, edged in the theme colour set for this style.
 */
public class CustomKeyboard23 extends SolidKeyboard {
    /**
     * Hex colour without the leading '#', shared by every instance of this style.
     */
    public static String themeColor = "FFFFFF";

    public CustomKeyboard23(boolean filled) {
        super(0xFF3373CC, filled);
    }

    /**
     * Shared by all instances from their next draw; null drops the edge, anything but six or eight
     * hex digits throws.
     */
    public static void setColor(String color) {
        CustomKeyboard23.themeColor = color;
    }

    @Override
    public String getThemeColor() {
        return themeColor;
    }
}
