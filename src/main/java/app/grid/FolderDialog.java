package app.grid;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.devicefull.launcher.Launcher;

import app.util.ViewUtils;

/**
 * The long-press overlay of an app grid. AppGridAdapter builds the overlay into this holder;
 * the holder builds its option buttons and closes it.
 */
public final class FolderDialog {
    public RelativeLayout overlay;

    /**
     * One option row: the icon on the left and the text beside it, buttonWidth by buttonHeight,
     * centred across a panel dialogWidth wide on a translucent tint of the theme colour. The
     * caller places it vertically.
     */
    public final View createOptionButton(Context context, int padding, int dialogWidth, int buttonWidth, int buttonHeight,
                                         int iconRes, String text) {
        LinearLayout button = new LinearLayout(context);
        button.setLayoutParams(new RelativeLayout.LayoutParams(buttonWidth, buttonHeight));
        button.setOrientation(LinearLayout.HORIZONTAL);
        button.setGravity(Gravity.CENTER_VERTICAL);
        button.setPadding(padding, padding, padding, padding);
        // "4D" is an alpha prefix: the theme colour must be bare hex digits or parseColor throws.
        button.setBackgroundColor(Color.parseColor("#4D" + Launcher.instance.getThemeColor()));
        // Centres the row: a panel 600 wide with a 500 wide button gives x = 50.
        button.setX((dialogWidth - buttonWidth) / 2);
        ImageView icon = new ImageView(context);
        // The square icon fills the height inside the padding: height 100 with padding 10 gives
        // 80.
        int iconSize = buttonHeight - padding * 2;
        icon.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
        icon.setImageResource(iconRes);
        button.addView(icon);
        TextView label = new TextView(context);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelParams.setMargins(padding, 0, 0, 0);
        label.setLayoutParams(labelParams);
        label.setText(text);
        label.setTextColor(Color.WHITE);
        label.setTypeface(Launcher.instance.getAppTypeface());
        button.addView(label);
        return button;
    }

    /** Takes the overlay off the screen and gives the system bars their usual colours back. */
    public final void close() {
        // Removing the views is skipped when there is no overlay or it is already off screen. The
        // bars are reset in every case.
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
        ViewUtils.resetStatusBar();
    }
}
