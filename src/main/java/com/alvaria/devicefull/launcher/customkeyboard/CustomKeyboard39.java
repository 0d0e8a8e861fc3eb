package com.alvaria.devicefull.launcher.customkeyboard;

/**
 * Keyboard style 39: a solid panel in its own colour.
 */
public class CustomKeyboard39 extends SolidKeyboard {
    /**
     * No edge is drawn, as getThemeColor stays null here.
     */
    public CustomKeyboard39(boolean filled) {
        super(0xFF5CCCC2, filled);
    }
}
