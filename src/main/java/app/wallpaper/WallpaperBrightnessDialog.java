/*
 * Builds a full-screen overlay with a centred card holding a title, a brightness slider and an OK
 * text, coloured black or white by dark mode. Nothing changes while the slider moves; releasing it
 * redraws the stored wallpaper number at the new brightness and then saves that brightness. The
 * dimmed area and OK share one click listener, so both leave the dialog the same way. The result
 * is only built here and returned, not attached to any window.
 */
package app.wallpaper;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.R;

import app.settings.list.SettingsOpenClickListener;
import app.util.AppPrefs;
import app.util.PrefStore;
import app.util.ViewUtils;
import wallpaper.WallpaperSettingsPage;

/**
 * A card over a dimmed screen with a slider for the wallpaper's brightness: letting go of the
 * slider redraws the wallpaper in use at that brightness and stores it.
 */
public final class WallpaperBrightnessDialog {

    public final View create() {
        Launcher launcher = Launcher.instance;
        final AppPrefs prefs = PrefStore.getPrefs();
        // Dark mode flips both colours together: a black card with white text, or a white card
        // with black text.
        String backgroundColor = prefs.isDarkMode() ? "000000" : "FFFFFF";
        String textColor = prefs.isDarkMode() ? "FFFFFF" : "000000";
        // The card is five-sixths of the screen width. For example, a 1080 px screen gives 1080 -
        // 180 = 900 px, and a margin of 1080 / 40 = 27 px, so the card's padding is 54 px.
        int cardWidth = launcher.screenWidth - launcher.screenWidth / 6;
        int margin = launcher.screenWidth / 40;
        RelativeLayout rootLayout = new RelativeLayout(launcher);
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // An eight-digit colour string puts alpha first, so this layer is a see-through black over
        // what lies beneath.
        rootLayout.setBackgroundColor(Color.parseColor("#B9000000"));
        // A tap on the dimmed area closes the dialog like back does.
        rootLayout.setOnClickListener(SettingsOpenClickListener.INSTANCE);
        LinearLayout card = new LinearLayout(launcher);
        // The height wraps its content, so the card grows to fit the title, slider and button.
        // CENTER_IN_PARENT keeps it in the middle of the root.
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(cardWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        card.setLayoutParams(cardParams);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(margin * 2, margin * 2, margin * 2, margin * 2);
        card.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        // The clickable card keeps its own taps from reaching the dimmed area.
        card.setClickable(true);
        rootLayout.addView(card);
        TextView title = new TextView(launcher);
        title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        title.setText(launcher.getResources().getString(R.string.wallpaper));
        ViewUtils.styleText(title, 16, launcher.getFontSize(), textColor, launcher.getAppTypeface(), Typeface.BOLD);
        card.addView(title);
        SeekBar brightnessBar = new SeekBar(launcher);
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        barParams.setMargins(0, margin * 2, 0, margin * 2);
        brightnessBar.setLayoutParams(barParams);
        // The slider runs from 0 to 100 and starts at the saved brightness, so reopening shows the
        // last stored value.
        brightnessBar.setMax(100);
        brightnessBar.setProgress(prefs.getWallpaperBrightness());
        brightnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // This is left empty so that dragging causes no redraw.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Drawing a full-screen wallpaper is slow, so it is done once, when the slider is
                // let go.
                WallpaperSettingsPage.applyWallpaper(prefs.getWallpaperNumber(), seekBar.getProgress());
                // The saved value is read from the same progress as the redraw, so the stored
                // brightness matches what is shown. The wallpaper number is not changed here.
                prefs.putInt(R.string.pref_key__wallpaper_brightness, seekBar.getProgress());
            }
        });
        card.addView(brightnessBar);
        TextView okButton = new TextView(launcher);
        LinearLayout.LayoutParams okParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // END gravity puts OK at the trailing edge of the vertical card, which is the right edge
        // in left-to-right layouts.
        okParams.gravity = Gravity.END;
        okButton.setLayoutParams(okParams);
        okButton.setPadding(margin, margin, margin, margin);
        okButton.setText(launcher.getResources().getString(R.string.ok));
        ViewUtils.styleText(okButton, 14, launcher.getFontSize(), textColor, launcher.getAppTypeface(), Typeface.BOLD);
        okButton.setOnClickListener(SettingsOpenClickListener.INSTANCE);
        card.addView(okButton);
        // The root holds the whole dialog, and the caller decides where it goes.
        return rootLayout;
    }
}
