// Decodes nothing: build hands its input back unchanged, so the hidden links stay hidden.
package urls;

public final class UrlBuilder {
    /**
     * Returns the very reference it is given, so null in gives null out.
     */
    public static String build(String value) { return value; }
}
