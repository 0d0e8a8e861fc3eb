package com.alvaria.devicefull.launcher.customkeyboard;

/**
 * Keyboard style 47: a solid panel in its own colour.
 */
public class CustomKeyboard47 extends SolidKeyboard {
    /**
     * No edge is drawn, as getThemeColor stays null here.
     */
    public CustomKeyboard47(boolean filled) {
        super(0xFF33CC8B, filled);
    }
}
