package com.alvaria.devicefull.launcher.customkeyboard;

/**
 * Keyboard style 37: a solid panel in its own colour.
 */
public class CustomKeyboard37 extends SolidKeyboard {
    /**
     * No edge is drawn, as getThemeColor stays null here.
     */
    public CustomKeyboard37(boolean filled) {
        super(0xFF80CC33, filled);
    }
}
