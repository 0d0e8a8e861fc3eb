/*
 * Turns a list of notes into rows for a RecyclerView. The rows are built in code rather than
 * inflated. onCreateViewHolder makes each layout with its two text views and attaches the static
 * listeners, NoteViewHolder finds the texts by child position, and onBindViewHolder fills and
 * styles them. The list is read directly on every count and bind, so any code that changes it must
 * then notify the adapter, as SaveNoteClickListener and NoteLongClickListener do.
 */
package notes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.devicefull.launcher.Launcher;

import app.util.ViewUtils;

import java.util.ArrayList;

/**
 * Adapter for the notes list; each row is a vertical LinearLayout built in code, holding the
 * note's title and description.
 */
public final class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.NoteViewHolder> {

    /** Static, so the last NotePanel built handles the taps of every row. */
    public static NoteClickListener onNoteClickListener;
    /**
     * Like the click listener, this is read only when a row is created; while it is null, new rows
     * get no long-press action.
     */
    public static NoteLongClickListener onNoteLongClickListener;

    public final Context context;
    /**
     * Kept as passed; getItemCount and onBindViewHolder read it each time, so a change to it shows
     * only after a notify call.
     */
    public ArrayList<Note> notes;
    /**
     * Sets the row spacing: a thirtieth of it is the unit for both margins and padding.
     */
    public final int panelWidth;
    public final String fontColor;
    public final int fontSize;
    public Typeface typeface;

    public NotesAdapter(Context context, ArrayList<Note> notes, int panelWidth, String fontColor, int fontSize,
            Typeface typeface) {
        this.context = context;
        this.notes = notes;
        this.panelWidth = panelWidth;
        this.fontColor = fontColor;
        this.fontSize = fontSize;
        this.typeface = typeface;
    }

    @Override
    public final NoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Example: a 900-pixel panel gives pad 30, so each row has 30 at the sides, 15 above and
        // below, and 30 of padding inside.
        int pad = panelWidth / 30;
        LinearLayout noteLayout = new LinearLayout(context);
        LinearLayout.LayoutParams noteParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        noteParams.setMargins(pad, pad / 2, pad, pad / 2);
        noteLayout.setLayoutParams(noteParams);
        noteLayout.setOrientation(LinearLayout.VERTICAL);
        noteLayout.setPadding(pad, pad, pad, pad);
        // The same translucent theme colour Launcher gives the rows when the theme changes.
        noteLayout.setBackgroundColor(Color.parseColor("#26" + Launcher.instance.getThemeColor()));
        // The title must be added first and the description second, because NoteViewHolder picks
        // them up as children 0 and 1.
        TextView titleView = new TextView(context);
        noteLayout.addView(titleView);
        TextView descriptionView = new TextView(context);
        noteLayout.addView(descriptionView);
        // Binding never sets the listeners again, so a recycled row keeps the ones it was given
        // here.
        noteLayout.setOnClickListener(onNoteClickListener);
        noteLayout.setOnLongClickListener(onNoteLongClickListener);
        return new NoteViewHolder(noteLayout);
    }

    @Override
    public final void onBindViewHolder(NoteViewHolder holder, int position) {
        // The style is applied on every bind, so a recycled row always takes this adapter's font
        // colour, size and typeface.
        Note note = notes.get(position);
        holder.titleView.setText(note.title);
        holder.descriptionView.setText(note.description);
        ViewUtils.styleText(holder.titleView, 18, fontSize, fontColor, typeface, Typeface.BOLD);
        ViewUtils.styleText(holder.descriptionView, 16, fontSize, fontColor, typeface, Typeface.BOLD);
    }

    @Override
    public final int getItemCount() {
        // Zero when there are no notes, and then the list shows no rows.
        return notes.size();
    }

    /** Holds one row: the layout built by onCreateViewHolder and its title and description. */
    public static final class NoteViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout noteLayout;
        public final TextView titleView;
        public final TextView descriptionView;

        public NoteViewHolder(LinearLayout noteLayout) {
            super(noteLayout);
            this.noteLayout = noteLayout;
            titleView = (TextView) noteLayout.getChildAt(0);
            descriptionView = (TextView) noteLayout.getChildAt(1);
        }
    }
}
