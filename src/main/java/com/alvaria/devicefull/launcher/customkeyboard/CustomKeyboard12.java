package com.alvaria.devicefull.launcher.customkeyboard;

/**
 * Keyboard style 12: a solid panel in its own colour, edged in the theme colour set for this style.
 */
public class CustomKeyboard12 extends SolidKeyboard {
    /**
     * Hex colour without the leading '#', shared by every instance of this style.
     */
    public static String themeColor = "FFFFFF";

    public CustomKeyboard12(boolean filled) {
        // Opaque panel colour; the top byte FF is full alpha. filled is passed on unchanged.
        super(0xFF7C3F8C, filled);
    }

    /**
     * Hex without '#'. This also changes instances already made, since getThemeColor reads the
     * static field.
     */
    public static void setColor(String color) {
        CustomKeyboard12.themeColor = color;
    }

    @Override
    public String getThemeColor() {
        return themeColor;
    }
}
