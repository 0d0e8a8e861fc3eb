package com.alvaria.devicefull.launcher.customkeyboard;

/**
 * Keyboard style 46: a solid panel in its own colour.
 */
public class CustomKeyboard46 extends SolidKeyboard {
    /**
     * No edge is drawn, as getThemeColor stays null here.
     */
    public CustomKeyboard46(boolean filled) {
        super(0xFF7E238C, filled);
    }
}
