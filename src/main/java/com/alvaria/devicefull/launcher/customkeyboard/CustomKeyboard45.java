package com.alvaria.devicefull.launcher.customkeyboard;

/**
 * Keyboard style 45: a solid panel in its own colour.
 */
public class CustomKeyboard45 extends SolidKeyboard {
    /**
     * No edge is drawn, as getThemeColor stays null here.
     */
    public CustomKeyboard45(boolean filled) {
        super(0xFFBACC5C, filled);
    }
}
