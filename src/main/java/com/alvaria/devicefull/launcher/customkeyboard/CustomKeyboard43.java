package com.alvaria.devicefull.launcher.customkeyboard;

/**
 * Keyboard style 43: a solid panel in its own colour.
 */
public class CustomKeyboard43 extends SolidKeyboard {
    /**
     * No edge is drawn, as getThemeColor stays null here.
     */
    public CustomKeyboard43(boolean filled) {
        super(0xFFCC335A, filled);
    }
}
