package com.alvaria.devicefull.launcher.customkeyboard;

/**
 * Keyboard style 31: a solid panel in its own colour.
 */
public class CustomKeyboard31 extends SolidKeyboard {
    /**
     * No edge is drawn, as getThemeColor stays null here.
     */
    public CustomKeyboard31(boolean filled) {
        super(0xFF33A6CC, filled);
    }
}
