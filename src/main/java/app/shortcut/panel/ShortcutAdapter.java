package app.shortcut.panel;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.devicefull.launcher.Launcher;

import java.util.ArrayList;

import app.util.AppPrefs;
import app.util.ViewUtils;

/**
 * The actions of the shortcut list, one row each. The action stored under the gesture's key is
 * shown in the theme colour; choosing a row stores it there, where Launcher.triggerGesture reads
 * it, and goes back to the gestures.
 */
public final class ShortcutAdapter extends RecyclerView.Adapter<ShortcutAdapter.OptionViewHolder> {
    public final Launcher launcher;
    public final int width;
    public final String themeColor;
    public final int fontSize;
    public final ArrayList<String> options;
    public final AppPrefs prefs;
    public final Typeface typeface;
    /** The gesture's preference key, e.g. pref_key__swipe_up_shortcut. */
    public final String key;

    public ShortcutAdapter(Launcher launcher, int width, String themeColor, int fontSize, ArrayList<String> options,
                           AppPrefs prefs, Typeface typeface, String key) {
        this.launcher = launcher;
        this.width = width;
        this.themeColor = themeColor;
        this.fontSize = fontSize;
        this.options = options;
        this.prefs = prefs;
        this.typeface = typeface;
        this.key = key;
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(launcher);
        // Each row is a sixth of the given width tall: a width of 1080 gives 180 px rows.
        row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, width / 6));
        row.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        // Side padding is a twentieth of the width, 54 px at 1080.
        row.setPadding(width / 20, 0, width / 20, 0);
        return new OptionViewHolder(row);
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        String option = options.get(position);
        // A gesture with nothing stored counts as OPEN_SETTING, so that row is in the theme colour
        // until another is chosen; all other rows are white.
        String color = option.equals(prefs.getPreferences().getString(key, "OPEN_SETTING")) ? themeColor : "FFFFFF";
        // Underscores become spaces only on screen; options keeps the underscored names, so the
        // comparison above and the stored value still match.
        holder.label.setText(option.replace('_', ' '));
        ViewUtils.styleText(holder.label, 14, fontSize, color, typeface, Typeface.NORMAL);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    /**
     * An inner class, so each row reaches the adapter's options, prefs and key.
     */
    public final class OptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView label;

        public OptionViewHolder(TextView label) {
            super(label);
            this.label = label;
            label.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is the row's current place in options. apply writes to disk in
            // the background, but the new value is already readable when the gestures screen is
            // rebuilt.
            prefs.getPreferences().edit().putString(key, options.get(getAdapterPosition())).apply();
            // Popping the list rebuilds the gestures screen with the new choice.
            Launcher.instance.popScreen();
        }
    }
}
