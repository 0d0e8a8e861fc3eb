package com.alvaria.devicefull.launcher.customkeyboard;

/**
 * Keyboard style 36: a solid panel in its own colour.
 */
public class CustomKeyboard36 extends SolidKeyboard {
    /**
     * No edge is drawn, as getThemeColor stays null here.
     */
    public CustomKeyboard36(boolean filled) {
        super(0xFF3F508C, filled);
    }
}
