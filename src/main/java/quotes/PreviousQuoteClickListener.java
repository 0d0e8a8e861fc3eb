/*
 * Forwards a tap to QuotesController.showQuote with a step of minus one. It passes the three
 * layouts it was given, so the portrait, the text and the author change together.
 */
package quotes;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Shows the previous quote, wrapping around the list, and stores its index.
 */
public final class PreviousQuoteClickListener implements View.OnClickListener {
    public final QuotesController controller;
    public final RelativeLayout authorImage;
    public final RelativeLayout quoteData;
    public final RelativeLayout authorName;

    public PreviousQuoteClickListener(QuotesController controller, RelativeLayout authorImage, RelativeLayout quoteData,
            RelativeLayout authorName) {
        this.controller = controller;
        this.authorImage = authorImage;
        this.quoteData = quoteData;
        this.authorName = authorName;
    }

    @Override
    public void onClick(View view) {
        // Example: with 10 quotes and stored index 0, ((0 - 1) % 10 + 10) % 10 gives 9, the last
        // quote. Adding the count keeps Java's negative remainder in range.
        controller.showQuote(-1, authorImage, quoteData, authorName);
    }
}
