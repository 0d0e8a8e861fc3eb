package com.alvaria.devicefull.launcher.customkeyboard;

/**
 * Keyboard style 9: a solid panel in its own colour, edged in the theme colour set for this style.
 */
public class CustomKeyboard9 extends SolidKeyboard {
    /**
     * Hex colour without the leading '#', shared by every instance of this style.
     */
    public static String themeColor = "FFFFFF";

    public CustomKeyboard9(boolean filled) {
        super(0xFFCC5C81, filled);
    }

    /**
     * Shared by all instances from their next draw; null drops the edge, anything but six or eight
     * hex digits throws.
     */
    public static void setColor(String color) {
        CustomKeyboard9.themeColor = color;
    }

    @Override
    public String getThemeColor() {
        return themeColor;
    }
}
