/*
 * Runs the "apply notification color" flow as a fragment whose overlay shows a progress card, then
 * a confirmation card. ApplyColorTask drives it: onPreExecute builds the progress card and only
 * then sets applying; doInBackground waits two seconds before writing the color to the launcher
 * and its preferences; onPostExecute clears applying, tells the registered views, and swaps in the
 * confirmation card with an OK button. While applying is true, both back and home presses are
 * consumed, so the user cannot leave mid-apply.
 */
package app.notificationcolor;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.R;

import java.util.ArrayList;
import java.util.Objects;

import app.util.BackHandler;
import app.util.ColorListHolder;
import app.util.QuickToggles;
import app.util.ViewUtils;
import anim.AnimationHandle;
import app.views.ColorHandleView;
import app.views.ColorSwatchLayout;
import menu.BaseFragment;
import allapps.ColorListAdapter;
import homeicon.ColorChangeListener;

public final class NotificationColorDialog extends BaseFragment implements BackHandler {
    public final ArrayList items = new ArrayList();

    /**
     * True from the end of onPreExecute until the start of onPostExecute; both press handlers
     * return true (consume the press) while it is set.
     */
    public boolean applying = false;

    /**
     * Container that each task phase empties and refills with its own card, so at most one card is
     * shown at a time.
     */
    public RelativeLayout overlay;
    public AnimationHandle pendingTask;

    @Override
    public final boolean handleBackPress() {
        // The animation is cancelled before the applying check, so it stops even when the press is
        // then swallowed.
        AnimationHandle pending = this.pendingTask;
        if (pending != null) {
            pending.animator.cancel();
        }
        if (this.applying) {
            return true;
        }

        // The overlay cards hid the banner; leaving shows it again, and the launcher pops this
        // screen.
        Launcher.instance.refreshBanner();
        return false;
    }

    @Override
    public final boolean handleHomePress() {
        // Same rule as the back press, but without cancelling pendingTask.
        if (this.applying) {
            return true;
        }
        Launcher.instance.refreshBanner();
        return false;
    }

    public final class ApplyColorTask extends AsyncTask<Void, Void, Void> {
        public String hexColor;

        public ApplyColorTask(String hexColor) {
            this.hexColor = hexColor;
        }

        @Override
        public final Void doInBackground(Void[] params) {
            try {
                // Keeps the progress card on screen for at least two seconds; an interrupt is only
                // logged and the color is still written.
                Thread.sleep(2000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Any exception is logged and swallowed, so onPostExecute still runs and shows the
            // applied card; if the preference write throws, the in-memory field has already been
            // changed.
            try {
                Launcher launcher = Launcher.instance;
                String hex = this.hexColor;
                launcher.notificationColor = hex;
                launcher.prefs.putString(R.string.pref_key__notification_color, hex);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Cleared first so back and home work again once the confirmation card is up.
            applying = false;
            overlay.removeAllViews();
            overlay.setVisibility(View.VISIBLE);

            Objects.requireNonNull(Launcher.instance);
            QuickToggles quickToggles = Launcher.viewRegistry;
            // Listeners get the value read back from the launcher, not hexColor directly.
            String notificationColor = Launcher.instance.getNotificationColor();
            ArrayList<ColorChangeListener> arrayList = quickToggles.homeIcons;
            // With no home icon list registered, no listener is told of the change.
            if (arrayList != null) {
                for (ColorChangeListener listener : arrayList) {
                    listener.onColorChanged(notificationColor);
                }
            }
            ColorListHolder colorListHolder = quickToggles.colorListHolder;
            if (colorListHolder != null) {
                // Assumes the registered holder is a ColorListAdapter; any other implementation
                // would throw ClassCastException here.
                ColorListAdapter colorListAdapter = (ColorListAdapter) colorListHolder;
                colorListAdapter.refresh();
                RecyclerView.Adapter adapter = colorListAdapter.appsAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            NotificationColorDialog nc_dialog = NotificationColorDialog.this;
            ViewGroup viewGroup = nc_dialog.overlay;
            String appliedText =
                    nc_dialog.context.getResources().getString(R.string.notification_color_applied);
            Launcher.instance.hideAds();

            ViewUtils.setSystemBarColors("D9000000", "D9000000");
            // The panel is the screen width minus four 1/40 units. For example, with a width of
            // 1080: the unit is 27, panelWidth 972, panelHeight 486, handleHeight 121 (integer
            // division of 121.5) and handleWidth 365.
            int panelWidth =
                    (nc_dialog.screenWidth - ((nc_dialog.screenWidth / 40) * 4));
            int panelHeight = panelWidth / 2;
            int handleHeight = panelWidth / 8;
            int handleWidth = panelHeight - handleHeight;
            final ColorSwatchLayout colorSwatchLayout =
                    new ColorSwatchLayout(nc_dialog.context, panelWidth, panelHeight, nc_dialog.themeName);
            RelativeLayout.LayoutParams panelParams =
                    new RelativeLayout.LayoutParams(panelWidth, panelHeight);
            panelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            panelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            colorSwatchLayout.setLayoutParams(panelParams);

            colorSwatchLayout.setClickable(true);
            // The stored color is hex digits without '#'; Color.parseColor throws
            // IllegalArgumentException if the combined string is not a valid color.
            colorSwatchLayout.setBackgroundColor(Color.parseColor("#" + nc_dialog.dialogBackgroundColor));

            TextView textView = new TextView(nc_dialog.context);
            RelativeLayout.LayoutParams textParams =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The margins are 2 units at the sides, 4 at the top and 1 at the bottom; with width
            // 1080 that is 54, 108, 54, 27.
            textParams.setMargins(
                    ((nc_dialog.screenWidth / 40) * 2),
                    (nc_dialog.screenWidth / 40) * 4,
                    (nc_dialog.screenWidth / 40) * 2,
                    nc_dialog.screenWidth / 40);
            textView.setLayoutParams(textParams);
            textView.setText(appliedText);
            textView.setGravity(Gravity.CENTER);
            ViewUtils.styleText(
                    textView, 16,
                    nc_dialog.fontSize, nc_dialog.textColor, nc_dialog.typeface, 1);
            // Lets the applied message wrap to any number of lines instead of being cut off.
            textView.setMaxLines(Integer.MAX_VALUE);
            colorSwatchLayout.addView(textView);

            ColorHandleView colorHandleView =
                    new ColorHandleView(nc_dialog.context, handleWidth, handleHeight, nc_dialog.themeName);
            RelativeLayout.LayoutParams handleParams =
                    new RelativeLayout.LayoutParams(handleWidth, handleHeight);
            colorHandleView.setLayoutParams(handleParams);
            handleParams.addRule(RelativeLayout.CENTER_VERTICAL);
            colorHandleView.setBackgroundColor(Color.TRANSPARENT);
            // Centres the handle horizontally and places it a sixth of the way down; in the
            // example that is x 303.5, y 81.
            colorHandleView.setX((panelWidth / 2.0f) - (handleWidth / 2.0f));
            colorHandleView.setY(panelHeight / 6);
            colorSwatchLayout.addView(colorHandleView);

            TextView okButton = new TextView(nc_dialog.context);
            RelativeLayout.LayoutParams okParams =
                    new RelativeLayout.LayoutParams(handleWidth, handleWidth);
            okParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            okButton.setLayoutParams(okParams);
            okButton.setText(nc_dialog.context.getResources().getString(R.string.ok));
            okButton.setGravity(Gravity.CENTER);
            // The OK button is a square of side handleWidth, centred, then pushed down by 70% of
            // handleHeight (84 px in the example).
            okButton.setY((handleHeight * 70) / 100);
            okButton.setBackgroundColor(Color.TRANSPARENT);
            ViewUtils.styleText(
                    okButton, 15, nc_dialog.fontSize, "FFFFFF", nc_dialog.typeface, 1);
            colorSwatchLayout.addView(okButton);

            okButton.setOnClickListener(new DismissListener(nc_dialog));

            viewGroup.addView(colorSwatchLayout);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();

            NotificationColorDialog nc_dialog = NotificationColorDialog.this;
            nc_dialog.overlay.removeAllViews();
            nc_dialog.overlay.setVisibility(View.VISIBLE);
            ViewGroup viewGroup = nc_dialog.overlay;
            Launcher.instance.hideAds();
            ViewUtils.setSystemBarColors("D9000000", "D9000000");

            // The progress card is taller than the applied card: half the width plus a fifth, so
            // 972 gives 486 + 194 = 680.
            int panelWidth = nc_dialog.screenWidth - ((nc_dialog.screenWidth / 40) * 4);
            int halfWidth = panelWidth / 2;
            int panelHeight = halfWidth + (panelWidth / 5);
            final ColorSwatchLayout colorSwatchLayout =
                    new ColorSwatchLayout(nc_dialog.context, panelWidth, panelHeight, nc_dialog.themeName);
            RelativeLayout.LayoutParams panelParams =
                    new RelativeLayout.LayoutParams(panelWidth, panelHeight);
            panelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            panelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            colorSwatchLayout.setLayoutParams(panelParams);

            colorSwatchLayout.setClickable(true);
            colorSwatchLayout.setBackgroundColor(Color.parseColor("#" + nc_dialog.dialogBackgroundColor));

            ProgressBar progressBar = new ProgressBar(nc_dialog.context);
            RelativeLayout.LayoutParams progressParams =
                    new RelativeLayout.LayoutParams(
                            nc_dialog.screenWidth / 6, nc_dialog.screenWidth / 6);
            progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            // MULTIPLY tints the indeterminate spinner with the dialog's text color.
            progressBar.getIndeterminateDrawable().setColorFilter(
                    Color.parseColor("#" + nc_dialog.textColor),
                    PorterDuff.Mode.MULTIPLY);
            progressBar.setLayoutParams(progressParams);
            progressBar.setY(-nc_dialog.screenWidth / 12.0f);
            colorSwatchLayout.addView(progressBar);

            TextView textView = new TextView(nc_dialog.context);
            RelativeLayout.LayoutParams textParams =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            textView.setLayoutParams(textParams);
            textView.setText(nc_dialog.context.getResources().getString(R.string.applying_color));
            ViewUtils.styleText(
                    textView, 16, nc_dialog.fontSize, nc_dialog.textColor, nc_dialog.typeface, 1);
            textView.setGravity(Gravity.CENTER);
            textView.setY(nc_dialog.screenWidth / 12.0f);
            colorSwatchLayout.addView(textView);

            viewGroup.addView(colorSwatchLayout);

            // Set only after the card is attached, so a press during setup still goes through.
            NotificationColorDialog.this.applying = true;
        }
    }
}
