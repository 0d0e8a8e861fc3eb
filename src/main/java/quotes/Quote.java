package quotes;

/**
 * One row of TAB_QUOTES: the quote's text and its author.
 */
public final class Quote {
    /**
     * Matched against AUTHORS case-insensitively to pick a portrait.
     */
    public String author;
    public String text;
}
