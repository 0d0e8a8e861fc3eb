package app.util;

import util.LauncherPrefStore;

/**
 * Where the shared preferences and the app repository are found.
 */
public final class PrefStore {
    /**
     * Set once per process by Launcher.onCreate, and only when the package check passes.
     */
    public static LauncherPrefStore repository;

    public static AppPrefs getPrefs() { return AppPrefs.INSTANCE; }

    /**
     * Null until Launcher.onCreate sets it, and stays null when the package check fails.
     */
    public static LauncherPrefStore getRepository() { return repository; }
}
