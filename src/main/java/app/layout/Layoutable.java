package app.layout;

/**
 * Marks the connectivity widget that QuickToggles holds as toggleView.
 */
public interface Layoutable {
}
