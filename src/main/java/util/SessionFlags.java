package util;

/**
 * The icon pack state of this run.
 */
public final class SessionFlags {
    /**
     * Static, so both start false and null with each new process.
     */
    public static boolean iconPackApplied;
    public static String iconPackPackage;
}
