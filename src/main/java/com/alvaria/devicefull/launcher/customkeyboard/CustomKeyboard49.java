package com.alvaria.devicefull.launcher.customkeyboard;

/**
 * Keyboard style 49: a solid panel in its own colour.
 */
public class CustomKeyboard49 extends SolidKeyboard {
    /**
     * No edge is drawn, as getThemeColor stays null here.
     */
    public CustomKeyboard49(boolean filled) {
        super(0xFF3334CC, filled);
    }
}
