package com.alvaria.devicefull.launcher.customkeyboard;

/**
 * Keyboard style 10: a solid panel in its own colour, edged in the theme colour set for this style.
 */
public class CustomKeyboard10 extends SolidKeyboard {
    /**
     * Hex colour without the leading '#', shared by every instance of this style.
     */
    public static String themeColor = "FFFFFF";

    public CustomKeyboard10(boolean filled) {
        // Opaque panel colour; the top byte FF is full alpha. filled is passed on unchanged.
        super(0xFF23658C, filled);
    }

    /**
     * Hex without '#'. This also changes instances already made, since getThemeColor reads the
     * static field.
     */
    public static void setColor(String color) {
        CustomKeyboard10.themeColor = color;
    }

    @Override
    public String getThemeColor() {
        return themeColor;
    }
}
