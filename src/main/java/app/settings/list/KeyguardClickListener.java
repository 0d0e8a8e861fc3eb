/*
 * Handles a click that resets the launcher's preferences, asking for the device credential first
 * when the lock screen is secured.
 */
package app.settings.list;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alvaria.devicefull.launcher.Launcher;

import app.util.ViewUtils;

public final class KeyguardClickListener implements View.OnClickListener {
    public final SettingsMenuPage owner;

    public KeyguardClickListener(SettingsMenuPage owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        KeyguardManager keyguardManager = (KeyguardManager) this.owner.launcher.getSystemService(Context.KEYGUARD_SERVICE);
        // A null service means the click does nothing.
        if (keyguardManager != null) {
            if (keyguardManager.isKeyguardSecure()) {
                Intent intent = keyguardManager.createConfirmDeviceCredentialIntent("Authentication required", "password");
                // The outcome comes back to the launcher's activity result handling under request
                // code 1005, so any change to this code must be matched there.
                this.owner.launcher.startActivityForResult(intent, 1005);
            } else {
                // With no secure lock there is nothing to confirm, so the reset runs at once.
                ViewUtils.onUserAction();
                Launcher.instance.resetPreferences();
            }
        }
    }
}
