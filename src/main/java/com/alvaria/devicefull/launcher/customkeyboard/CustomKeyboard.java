package com.alvaria.devicefull.launcher.customkeyboard;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.alvaria.devicefull.launcher.R;

import app.util.PrefStore;

/**
 * The in-app keyboard: a platform KeyboardView over a key layout, shown at the bottom of the
 * activity while a registered field has focus, and typing into that field. Its background is the
 * keyboard style chosen in the settings. With the system keyboard chosen instead, registered
 * fields are left to the system keyboard.
 */
public class CustomKeyboard {
    public final Activity activity;
    public final Context context;
    public final KeyboardView keyboardView;
    /**
     * The registered field that last took focus; the keys type into it.
     */
    public EditText editText;

    public CustomKeyboard(Activity activity, Context context, int layoutId) {
        this.activity = activity;
        this.context = context;
        // The view's layout names CustomPreview as the key preview.
        keyboardView = (KeyboardView) LayoutInflater.from(context).inflate(R.layout.custom_keyboard, null);
        keyboardView.setKeyboard(new Keyboard(context, layoutId));
        keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                // editText is set in show(); it keeps the last field even after hide().
                Editable text = editText.getText();
                // A backward selection gives start after end, so the two are ordered; with no
                // selection they are equal.
                int start = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
                int end = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());
                switch (primaryCode) {
                    case Keyboard.KEYCODE_DELETE:
                        // Deletes the selection, or else the character before the cursor.
                        if (start != end) {
                            text.delete(start, end);
                        } else if (start > 0) {
                            text.delete(start - 1, start);
                        }
                        break;
                    case Keyboard.KEYCODE_SHIFT:
                        // Shift only toggles; typing never clears it, so it stays on until pressed
                        // again.
                        keyboardView.setShifted(!keyboardView.isShifted());
                        break;
                    case Keyboard.KEYCODE_DONE:
                        hide();
                        break;
                    default:
                        String key = String.valueOf((char) primaryCode);
                        // This replaces the selection, or inserts at the cursor when start equals
                        // end.
                        text.replace(start, end, keyboardView.isShifted() ? key.toUpperCase() : key);
                        break;
                }
            }

            @Override
            public void onPress(int primaryCode) {
            }

            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onText(CharSequence text) {
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void swipeUp() {
            }
        });
    }

    /**
     * The keyboard opens when the field takes focus or is tapped, and closes when it loses focus.
     * A field already focused opens it at once.
     */
    public void registerEditText(EditText edit) {
        // With the system keyboard chosen, no listeners are set, so the field keeps any it had.
        if (PrefStore.getPrefs().isUseDefaultKeyboard()) {
            return;
        }
        // The system keyboard stays closed for this field.
        edit.setShowSoftInputOnFocus(false);
        // This replaces any focus listener the field already had.
        edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    show((EditText) view);
                } else {
                    hide();
                }
            }
        });
        // A tap on a field that already has focus brings no focus change, so the click reopens the
        // keyboard after DONE closed it.
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show((EditText) view);
            }
        });
        // A listener set now does not fire for focus already held.
        if (edit.isFocused()) {
            show(edit);
        }
    }

    /**
     * Adds the keyboard at the bottom of the activity's content, with the chosen style as its
     * background, and puts away the system keyboard if it is open.
     */
    private void show(EditText edit) {
        editText = edit;
        // The style is read on every show, so a change in the settings takes effect the next time
        // the keyboard opens.
        keyboardView.setBackground(KeyboardFactory.getKeyboard(PrefStore.getPrefs().getKeyboardNumber()));
        // Added only once; showing it for another field only changes which field the keys type
        // into.
        if (keyboardView.getParent() == null) {
            // The content view is a FrameLayout, so the Gravity.BOTTOM params apply.
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(keyboardView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes the system keyboard in case it opened before this field took focus.
        manager.hideSoftInputFromWindow(edit.getWindowToken(), 0);
    }

    /**
     * Does nothing when the keyboard is not shown, so focus loss and DONE can both call it.
     */
    private void hide() {
        if (keyboardView.getParent() != null) {
            ((ViewGroup) keyboardView.getParent()).removeView(keyboardView);
        }
    }
}
