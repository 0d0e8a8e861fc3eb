package com.alvaria.devicefull.launcher.customkeyboard;

/**
 * Keyboard style 38: a solid panel in its own colour.
 */
public class CustomKeyboard38 extends SolidKeyboard {
    /**
     * No edge is drawn, as getThemeColor stays null here.
     */
    public CustomKeyboard38(boolean filled) {
        super(0xFF8C2377, filled);
    }
}
