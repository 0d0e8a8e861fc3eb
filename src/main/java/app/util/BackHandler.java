package app.util;

/**
 * The dialog or screen that gets back and home presses first (Launcher.currentDialog). Each
 * returns true when it has handled the press.
 */
public interface BackHandler {
    boolean handleBackPress();

    /**
     * Home has its own call, so a dialog can treat it differently from back.
     */
    boolean handleHomePress();
}
