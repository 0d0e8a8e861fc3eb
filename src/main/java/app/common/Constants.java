package app.common;

/** Shared constant values. */
public final class Constants
{
    /** The empty default text value. */
    public static final String VALUE = "";

    /**
     * Holds only constants; the private constructor keeps it from being instantiated.
     */
    private Constants() { }
}
