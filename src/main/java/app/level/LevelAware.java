package app.level;

/**
 * Marks the brightness gauge that QuickToggles holds as levelAware.
 */
public interface LevelAware {
}
