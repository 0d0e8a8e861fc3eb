/*
 * Keeps one private preferences file per name and reaches every value through a string resource
 * id, so callers never spell a key. Each put opens its own editor and calls apply, which changes
 * the in-memory value at once and writes to disk later without reporting failure.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Named SharedPreferences read and written by string-resource key: getKey turns the resource id
 * into the stored key.
 */
public class BasePrefs
{
    public final Context context;
    /**
     * Files opened with the same name share one instance, so a value put through one BasePrefs is
     * read at once through another.
     */
    public final SharedPreferences preferences;

    public BasePrefs(Context context, String name) {
        this.context = context;
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public final SharedPreferences getPreferences() { return preferences; }

    public final String getKey(int resId) { return context.getString(resId); }

    public final String getString(int resId, String defaultValue) { return preferences.getString(getKey(resId), defaultValue); }

    /**
     * The default comes back only when the key is absent; a key stored under another type throws
     * ClassCastException.
     */
    public final int getInt(int resId, int defaultValue) { return preferences.getInt(getKey(resId), defaultValue); }

    public final boolean getBoolean(int resId, boolean defaultValue) { return preferences.getBoolean(getKey(resId), defaultValue); }

    public final void putString(int resId, String value) { preferences.edit().putString(getKey(resId), value).apply(); }

    public final void putInt(int resId, int value) { preferences.edit().putInt(getKey(resId), value).apply(); }

    public final void putBoolean(int resId, boolean value) { preferences.edit().putBoolean(getKey(resId), value).apply(); }

    /**
     * Drops the stored value, so the getter's default applies again.
     */
    public final void remove(int resId) { preferences.edit().remove(getKey(resId)).apply(); }
}
