/*
 * Walks the language screen with the tap, back and restart helpers of SettingsTestCase. It opens
 * and leaves the screen, then chooses Czech and checks that the choice is stored, applied to the
 * configuration, announced and shown. A final restart replaces the launcher.
 */
package app.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.util.AppPrefs;
import app.util.MusicPanelHolder;
import app.util.PrefStore;
import settings.SettingsTestCase;

/** The language screen of the settings hub. */
public class LanguageSettingsTest extends SettingsTestCase {
    @Test
    public void choosingALanguageStoresItReloadsTheTextsAndRestarts() {
        tap(R.string.language);
        // screenStack lists the open screens from the hub outwards.
        assertEquals(List.of("SETTING", "LANGUAGE"), Launcher.screenStack);
        // Without a choice, back only returns to the settings.
        back();
        assertEquals(List.of("SETTING"), Launcher.screenStack);
        tap(R.string.language);

        // With the media-audio grant the song shown keeps its name.
        shadowOf(launcher.getApplication()).grantPermissions("android.permission.READ_MEDIA_AUDIO");
        TextView songName = MusicPanelHolder.models.musicPanel.getSongNameView();
        songName.setText("Alpha");
        tap("čeština (Czech)");
        assertEquals("Alpha", songName.getText().toString());
        AppPrefs prefs = PrefStore.getPrefs();
        // The language code and the shown name are each stored under their own key.
        assertEquals("cs", prefs.getString(R.string.pref_key__language_code, ""));
        assertEquals("čeština (Czech)", prefs.getString(R.string.pref_key__language_name, ""));
        assertEquals("cs", launcher.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(launcher.getString(R.string.languageset), ShadowToast.getTextOfLatestToast());
        // Texts already on screen are read again after the switch, so this view holds the settings
        // string as resolved in the new locale.
        assertEquals(launcher.getString(R.string.settings), launcher.editModeSettingView.getText().toString());
        // The choice alone does not finish the activity. The restart helper then destroys it, and
        // a new instance takes Launcher.instance.
        assertFalse(launcher.isFinishing());

        restart();
        assertTrue(launcher.isDestroyed());
        assertNotSame(launcher, Launcher.instance);
    }
}
