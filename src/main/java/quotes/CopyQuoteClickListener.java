/*
 * Copies the text from QuotesController.getQuoteText, which is the quote at the stored index
 * followed by " - " and its author. It goes in as plain text labelled "quote" and replaces the
 * clipboard's primary clip.
 */
package quotes;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

/**
 * Puts the shown quote and its author on the clipboard.
 */
public final class CopyQuoteClickListener implements View.OnClickListener {
    public final QuotesController controller;

    public CopyQuoteClickListener(QuotesController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        // The service is looked up on each tap through the controller's context.
        ClipboardManager clipboard = (ClipboardManager) controller.context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("quote", controller.getQuoteText()));
    }
}
