package app.util;

/**
 * Marks the all-apps list that QuickToggles holds as colorListHolder.
 */
public interface ColorListHolder {
}
