package com.alvaria.devicefull.launcher.customkeyboard;

/**
 * Keyboard style 7: a solid panel in its own colour, edged in the theme colour set for this style.
 */
public class CustomKeyboard7 extends SolidKeyboard {
    /**
     * Hex colour without the leading '#', shared by every instance of this style.
     */
    public static String themeColor = "FFFFFF";

    public CustomKeyboard7(boolean filled) {
        super(0xFF5933CC, filled);
    }

    /**
     * Shared by all instances from their next draw; null drops the edge, anything but six or eight
     * hex digits throws.
     */
    public static void setColor(String color) {
        CustomKeyboard7.themeColor = color;
    }

    @Override
    public String getThemeColor() {
        return themeColor;
    }
}
