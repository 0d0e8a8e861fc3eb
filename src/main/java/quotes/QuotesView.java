/*
 * A RelativeLayout subclass that carries nine public RelativeLayout references for the quotes
 * page, each paired with a getter ending in BV that returns the field as it stands. The
 * constructor only passes the context up, so every field stays null until other code assigns it.
 */
package quotes;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Holds the quotes page's layouts, which Launcher creates and page 0 fills: the heading, the
 * author's portrait and name, the quote's text and the previous, next, share and copy buttons.
 */
public final class QuotesView extends RelativeLayout {
    /**
     * These fields are public and are assigned from outside, so a getter hands back whatever was
     * last stored here, null included.
     */
    public RelativeLayout quotesFullScreenLayout;
    public RelativeLayout quoteHeadingLayout;
    public RelativeLayout authorImageLayout;
    public RelativeLayout quoteDataLayout;
    public RelativeLayout authorNameLayout;
    public RelativeLayout previousButtonLayout;
    public RelativeLayout nextButtonLayout;
    public RelativeLayout shareButtonLayout;
    public RelativeLayout copyButtonLayout;

    public QuotesView(Context context) {
        super(context);
    }

    /**
     * The getters create nothing, so reading one before its field is set returns null.
     */
    public final RelativeLayout getQuotesFullScreenBV() {
        return quotesFullScreenLayout;
    }

    public final RelativeLayout getQuoteHeadingBV() {
        return quoteHeadingLayout;
    }

    public final RelativeLayout getAuthorImageBV() {
        return authorImageLayout;
    }

    public final RelativeLayout getQuoteDataBV() {
        return quoteDataLayout;
    }

    public final RelativeLayout getAuthorNameBV() {
        return authorNameLayout;
    }

    public final RelativeLayout getPreviousButtonBV() {
        return previousButtonLayout;
    }

    public final RelativeLayout getNextButtonBV() {
        return nextButtonLayout;
    }

    public final RelativeLayout getShareButtonBV() {
        return shareButtonLayout;
    }

    public final RelativeLayout getCopyButtonBV() {
        return copyButtonLayout;
    }
}
