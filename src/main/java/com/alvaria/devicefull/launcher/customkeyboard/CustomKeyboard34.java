package com.alvaria.devicefull.launcher.customkeyboard;

/**
 * Keyboard style 34: a solid panel in its own colour.
 */
public class CustomKeyboard34 extends SolidKeyboard {
    /**
     * No edge is drawn, as getThemeColor stays null here.
     */
    public CustomKeyboard34(boolean filled) {
        super(0xFF238C4A, filled);
    }
}
