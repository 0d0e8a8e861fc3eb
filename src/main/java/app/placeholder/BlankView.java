/*
 * A plain View subclass that adds nothing beyond the context constructor.
 */
package app.placeholder;

import android.content.Context;
import android.view.View;

public final class BlankView extends View {

    public BlankView(final Context context) {
        super(context);
    }
}
