/*
 * Builds the notification settings screen inside a NotificationColorDialog and returns that
 * dialog's root layout. createLayout prepares the dialog and makes it Launcher's current dialog
 * first. It then adds a vertical column holding the switch row and the swatch row, and last the
 * hidden overlay on top. Switch changes go straight to Launcher. A swatch tap pulses the swatch,
 * keeps the animation in the dialog's pendingTask and starts an ApplyColorTask for that colour.
 */
package notification;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.R;

import anim.AnimationHandle;
import app.notificationcolor.NotificationColorDialog;
import app.util.ViewUtils;

/**
 * The notification badge screen (NOTIFICATION): the badge switch and a row of badge colours.
 * Choosing a colour applies it through NotificationColorDialog, whose progress and confirmation
 * cards show in the overlay above the screen.
 */
public final class NotificationSettingsPage {
    /** The badge colours offered, hex without '#'. */
    public static final String[] COLORS = {"FF0000", "FF9800", "FFEB3B", "4CAF50", "00BCD4", "2196F3", "9C27B0", "FFFFFF"};

    public final View createLayout() {
        final NotificationColorDialog dialog = new NotificationColorDialog();
        // prepare runs before any of the dialog's sizes, fonts, layouts or back button are read
        // below.
        dialog.prepare();
        // Back and home go to the dialog, which holds them while a colour is being applied.
        Launcher.instance.currentDialog = dialog;
        dialog.setTitle(dialog.launcher.getResources().getString(R.string.notification));
        // The header's back button takes the same path as the system back key.
        dialog.backButton.setOnClickListener(view -> Launcher.instance.onBackPressed());
        // Example: on a 1080-pixel-wide screen the margin is 27, so the content sits 54 in from
        // each side.
        int margin = dialog.screenWidth / 40;
        LinearLayout content = new LinearLayout(dialog.launcher);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.setMargins(margin * 2, dialog.topMargin, margin * 2, 0);
        content.setLayoutParams(contentParams);
        content.setOrientation(LinearLayout.VERTICAL);
        dialog.rootLayout.addView(content);

        LinearLayout switchRow = new LinearLayout(dialog.launcher);
        // The row is as tall as the content's top offset.
        switchRow.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dialog.topMargin));
        switchRow.setGravity(Gravity.CENTER_VERTICAL);
        content.addView(switchRow);
        TextView label = new TextView(dialog.launcher);
        // A zero width with weight 1 lets the label fill the space left over, which pushes the
        // status text and the switch to the right end.
        label.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
        label.setText(dialog.launcher.getResources().getString(R.string.notification));
        ViewUtils.styleText(label, 16, dialog.fontSize, dialog.textColor, dialog.typeface, Typeface.NORMAL);
        switchRow.addView(label);
        final TextView status = new TextView(dialog.launcher);
        status.setPadding(margin, 0, margin, 0);
        ViewUtils.styleText(status, 12, dialog.fontSize, dialog.textColor, dialog.typeface, Typeface.NORMAL);
        switchRow.addView(status);
        SwitchCompat badgeSwitch = new SwitchCompat(dialog.launcher);
        badgeSwitch.setChecked(Launcher.instance.notificationEnabled);
        status.setText(dialog.launcher.getResources().getString(badgeSwitch.isChecked() ? R.string.enabled : R.string.disabled));
        // The listener is attached after the initial state, so building the row stores nothing.
        badgeSwitch.setOnCheckedChangeListener((button, isChecked) -> {
            // This runs only on a user toggle. The status text follows the switch's new state.
            Launcher.instance.setNotificationType(isChecked);
            Launcher.instance.refreshAppViews();
            status.setText(dialog.launcher.getResources().getString(isChecked ? R.string.enabled : R.string.disabled));
        });
        switchRow.addView(badgeSwitch);

        // One row of round swatches; the badge colour in use has a ring in the text colour.
        LinearLayout colorRow = new LinearLayout(dialog.launcher);
        // Example: at 1080 wide with a margin of 27, (1080 - 108) / 8 gives 121. Each swatch is 94
        // square with margins of 13, so it fits in its 121 share, and the ring is 9 wide.
        int swatchSize = (dialog.screenWidth - margin * 4) / COLORS.length;
        colorRow.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, swatchSize));
        content.addView(colorRow);
        String current = Launcher.instance.getNotificationColor();
        for (final String color : COLORS) {
            // The dialog's items get the colours in COLORS order, one per swatch.
            dialog.items.add(color);
            final View swatch = new View(dialog.launcher);
            LinearLayout.LayoutParams swatchParams = new LinearLayout.LayoutParams(swatchSize - margin, swatchSize - margin);
            swatchParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
            swatch.setLayoutParams(swatchParams);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.parseColor("#" + color));
            // The hex case does not matter. A stored colour that matches no entry leaves every
            // swatch without a ring.
            if (color.equalsIgnoreCase(current)) {
                circle.setStroke(margin / 3, Color.parseColor("#" + dialog.textColor));
            }
            swatch.setBackground(circle);
            swatch.setOnClickListener(view -> {
                ObjectAnimator pulse = ObjectAnimator.ofPropertyValuesHolder(swatch,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0F, 1.3F, 1.0F),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0F, 1.3F, 1.0F));
                pulse.setDuration(400L);
                // This replaces any earlier handle, so the dialog holds only the latest pulse.
                dialog.pendingTask = new AnimationHandle(pulse);
                pulse.start();
                // Each tap starts a new task for that swatch's colour, built on this dialog.
                dialog.new ApplyColorTask(color).execute();
            });
            colorRow.addView(swatch);
        }

        // The cards go in this overlay, which covers the screen only while it shows one.
        dialog.overlay = new RelativeLayout(dialog.launcher);
        dialog.overlay.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Black at alpha 0xB9 (185 of 255), about 73 percent opaque.
        dialog.overlay.setBackgroundColor(Color.parseColor("#B9000000"));
        // Being clickable, the overlay stops taps on the dim area from reaching the switch and
        // swatches beneath it.
        dialog.overlay.setClickable(true);
        dialog.overlay.setVisibility(View.GONE);
        // It is added after the content, so it draws above it.
        dialog.rootLayout.addView(dialog.overlay);
        return dialog.rootLayout;
    }
}
