package com.alvaria.devicefull.launcher.customkeyboard;

/**
 * Keyboard style 35: a solid panel in its own colour.
 */
public class CustomKeyboard35 extends SolidKeyboard {
    /**
     * No edge is drawn, as getThemeColor stays null here.
     */
    public CustomKeyboard35(boolean filled) {
        super(0xFFCC3F33, filled);
    }
}
