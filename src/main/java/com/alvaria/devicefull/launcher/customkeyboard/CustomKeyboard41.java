package com.alvaria.devicefull.launcher.customkeyboard;

/**
 * Keyboard style 41: a solid panel in its own colour.
 */
public class CustomKeyboard41 extends SolidKeyboard {
    /**
     * No edge is drawn, as getThemeColor stays null here.
     */
    public CustomKeyboard41(boolean filled) {
        super(0xFF6533CC, filled);
    }
}
