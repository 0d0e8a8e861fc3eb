package app.time;

/**
 * Marks the clock widget that QuickToggles holds as timeAware; the launcher refreshes it each
 * minute.
 */
public interface TimeAware {
}
