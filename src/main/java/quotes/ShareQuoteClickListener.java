package quotes;

import android.content.Intent;
import android.view.View;

/**
 * Hands the shown quote and its author to a text SEND intent, through the system chooser.
 */
public final class ShareQuoteClickListener implements View.OnClickListener {
    public final QuotesController controller;

    public ShareQuoteClickListener(QuotesController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, controller.getQuoteText());
        // The chooser makes the system ask for a target every time, even when a default share app
        // is set. A null title leaves the chooser's heading to the system.
        controller.context.startActivity(Intent.createChooser(intent, null));
    }
}
