package com.alvaria.devicefull.launcher.customkeyboard;

/**
 * Keyboard style 44: a solid panel in its own colour.
 */
public class CustomKeyboard44 extends SolidKeyboard {
    /**
     * No edge is drawn, as getThemeColor stays null here.
     */
    public CustomKeyboard44(boolean filled) {
        super(0xFF235D8C, filled);
    }
}
