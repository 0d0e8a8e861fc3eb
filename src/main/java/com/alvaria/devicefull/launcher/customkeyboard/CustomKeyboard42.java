package com.alvaria.devicefull.launcher.customkeyboard;

/**
 * Keyboard style 42: a solid panel in its own colour.
 */
public class CustomKeyboard42 extends SolidKeyboard {
    /**
     * No edge is drawn, as getThemeColor stays null here.
     */
    public CustomKeyboard42(boolean filled) {
        super(0xFF3F8C42, filled);
    }
}
