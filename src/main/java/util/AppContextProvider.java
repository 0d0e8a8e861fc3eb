package util;

/**
 * Marks the holder of the launcher's context and prefs that the permission callback receives.
 */
public interface AppContextProvider {
}
