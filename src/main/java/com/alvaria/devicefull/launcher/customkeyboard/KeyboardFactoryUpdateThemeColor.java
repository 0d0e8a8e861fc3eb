/*
 * Passes a color string to the static setColor of the CustomKeyboard class whose number matches
 * the type. Because the call is made on the class rather than on an object, it changes class-level
 * state and not a drawable returned by KeyboardFactory. Types 1 through 30 each have a branch, and
 * any other type falls through without effect or error.
 */
package com.alvaria.devicefull.launcher.customkeyboard;

public class KeyboardFactoryUpdateThemeColor {
    /**
     * The string is passed on unchanged, so its format must suit what the target class's setColor
     * expects. Example: updateKeyboard(5, c) calls CustomKeyboard5.setColor(c), and
     * updateKeyboard(40, c) does nothing.
     */
    public static void updateKeyboard(int type, String color){
        // Each case ends in break, so exactly one class is updated per call. There is no default
        // branch, so types outside 1 to 30 leave every class as it was.
        switch (type){
            case 1:
                CustomKeyboard1.setColor(color);
                break;
            case 2:
                CustomKeyboard2.setColor(color);
                break;
            case 3:
                CustomKeyboard3.setColor(color);
                break;
            case 4:
                CustomKeyboard4.setColor(color);
                break;
            case 5:
                CustomKeyboard5.setColor(color);
                break;
            case 6:
                CustomKeyboard6.setColor(color);
                break;
            case 7:
                CustomKeyboard7.setColor(color);
                break;
            case 8:
                CustomKeyboard8.setColor(color);
                break;
            case 9:
                CustomKeyboard9.setColor(color);
                break;
            case 10:
                CustomKeyboard10.setColor(color);
                break;
            case 11:
                CustomKeyboard11.setColor(color);
                break;
            case 12:
                CustomKeyboard12.setColor(color);
                break;
            case 13:
                CustomKeyboard13.setColor(color);
                break;
            case 14:
                CustomKeyboard14.setColor(color);
                break;
            case 15:
                CustomKeyboard15.setColor(color);
                break;
            case 16:
                CustomKeyboard16.setColor(color);
                break;
            case 17:
                CustomKeyboard17.setColor(color);
                break;
            case 18:
                CustomKeyboard18.setColor(color);
                break;
            case 19:
                CustomKeyboard19.setColor(color);
                break;
            case 20:
                CustomKeyboard20.setColor(color);
                break;
            case 21:
                CustomKeyboard21.setColor(color);
                break;
            case 22:
                CustomKeyboard22.setColor(color);
                break;
            case 23:
                CustomKeyboard23.setColor(color);
                break;
            case 24:
                CustomKeyboard24.setColor(color);
                break;
            case 25:
                CustomKeyboard25.setColor(color);
                break;
            case 26:
                CustomKeyboard26.setColor(color);
                break;
            case 27:
                CustomKeyboard27.setColor(color);
                break;
            case 28:
                CustomKeyboard28.setColor(color);
                break;
            case 29:
                CustomKeyboard29.setColor(color);
                break;
            case 30:
                // The highest type handled. Keyboards 31 through 51 from KeyboardFactory keep
                // whatever color they already have.
                CustomKeyboard30.setColor(color);
                break;
        }
    }
}
