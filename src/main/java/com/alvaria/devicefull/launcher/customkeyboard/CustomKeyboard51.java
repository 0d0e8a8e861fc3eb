package com.alvaria.devicefull.launcher.customkeyboard;

/**
 * Keyboard style 51: a solid panel in its own colour.
 */
public class CustomKeyboard51 extends SolidKeyboard {
    /**
     * No edge is drawn, as getThemeColor stays null here.
     */
    public CustomKeyboard51(boolean filled) {
        super(0xFFCC5C9E, filled);
    }
}
