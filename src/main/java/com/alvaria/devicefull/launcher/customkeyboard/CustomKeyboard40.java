package com.alvaria.devicefull.launcher.customkeyboard;

/**
 * Keyboard style 40: a solid panel in its own colour.
 */
public class CustomKeyboard40 extends SolidKeyboard {
    /**
     * No edge is drawn, as getThemeColor stays null here.
     */
    public CustomKeyboard40(boolean filled) {
        super(0xFF8C6423, filled);
    }
}
