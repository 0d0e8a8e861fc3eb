package results;

import androidx.activity.result.ActivityResultCallback;

import com.alvaria.devicefull.launcher.Launcher;

/**
 * Receives the answer to the permission asked through Launcher.permissionLauncher. The launcher's
 * run-time permission is the audio read permission, so a grant loads the songs, as
 * Launcher.onRequestPermissionsResult does for request 23.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final Launcher.AppContextHolder contextHolder;
    public final int requestType;

    public PermissionResultCallback(Launcher.AppContextHolder contextHolder, int requestType) {
        this.contextHolder = contextHolder;
        this.requestType = requestType;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        if (granted) {
            // The task is an inner class of the music controller, so it is built through that
            // instance. It takes the theme colour current at the time of the grant. A refusal
            // loads nothing.
            Launcher.instance.musicController.new LoadSongsTask(contextHolder.context, Launcher.instance.getThemeColor())
                    .execute();
        }
    }
}
