package com.alvaria.devicefull.launcher.customkeyboard;

/**
 * Keyboard style 48: a solid panel in its own colour.
 */
public class CustomKeyboard48 extends SolidKeyboard {
    /**
     * No edge is drawn, as getThemeColor stays null here.
     */
    public CustomKeyboard48(boolean filled) {
        super(0xFF8C553F, filled);
    }
}
