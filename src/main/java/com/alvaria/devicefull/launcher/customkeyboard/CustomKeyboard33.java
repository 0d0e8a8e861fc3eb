package com.alvaria.devicefull.launcher.customkeyboard;

/**
 * Keyboard style 33: a solid panel in its own colour.
 */
public class CustomKeyboard33 extends SolidKeyboard {
    /**
     * No edge is drawn, as getThemeColor stays null here.
     */
    public CustomKeyboard33(boolean filled) {
        super(0xFFA65CCC, filled);
    }
}
