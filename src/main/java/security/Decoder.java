// Decodes nothing: decode hands its input back unchanged. The app's hidden strings stay hidden,
// so the package check in Launcher.onCreate fails here as it would for a tampered copy.
package security;

public final class Decoder {
    /**
     * Returns the very reference it is given, so null in gives null out.
     */
    public static String decode(String value) { return value; }
}
