package com.alvaria.devicefull.launcher.customkeyboard;

/**
 * Keyboard style 6: a solid panel in its own colour, edged in the theme colour set for this style.
 */
public class CustomKeyboard6 extends SolidKeyboard {
    /**
     * Hex colour without the leading '#', shared by every instance of this style.
     */
    public static String themeColor = "FFFFFF";

    public CustomKeyboard6(boolean filled) {
        super(0xFF8C693F, filled);
    }

    /**
     * Shared by all instances from their next draw; null drops the edge, anything but six or eight
     * hex digits throws.
     */
    public static void setColor(String color) {
        CustomKeyboard6.themeColor = color;
    }

    @Override
    public String getThemeColor() {
        return themeColor;
    }
}
