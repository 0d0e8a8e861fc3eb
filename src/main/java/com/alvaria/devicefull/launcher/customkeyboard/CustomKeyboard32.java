package com.alvaria.devicefull.launcher.customkeyboard;

/**
 * Keyboard style 32: a solid panel in its own colour.
 */
public class CustomKeyboard32 extends SolidKeyboard {
    /**
     * No edge is drawn, as getThemeColor stays null here.
     */
    public CustomKeyboard32(boolean filled) {
        super(0xFF8C8723, filled);
    }
}
