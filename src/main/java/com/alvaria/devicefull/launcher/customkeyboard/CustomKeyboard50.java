package com.alvaria.devicefull.launcher.customkeyboard;

/**
 * Keyboard style 50: a solid panel in its own colour.
 */
public class CustomKeyboard50 extends SolidKeyboard {
    /**
     * No edge is drawn, as getThemeColor stays null here.
     */
    public CustomKeyboard50(boolean filled) {
        super(0xFF428C23, filled);
    }
}
