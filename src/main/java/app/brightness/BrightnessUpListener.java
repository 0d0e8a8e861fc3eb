/*
 * Raises screen brightness by 25 per click and keeps the shared panel.brightness on
 * HomePanelBuilder, the system brightness setting and this window's brightness equal. Each branch
 * that writes follows the same order: manual mode, adjust and clamp, write the setting, apply to
 * the window, refresh the gauge.
 */
package app.brightness;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.widget.BatteryGaugeView;

public final class BrightnessUpListener implements View.OnClickListener {
    public final HomePanelBuilder panel;
    public final Context context;
    public final ContentResolver resolver;
    public final Window window;
    public final BatteryGaugeView gauge;

    public BrightnessUpListener(HomePanelBuilder panel, Context context, ContentResolver resolver, Window window, BatteryGaugeView gauge) {
        this.panel = panel;
        this.context = context;
        this.resolver = resolver;
        this.window = window;
        this.gauge = gauge;
    }

    @Override
    public void onClick(View v) {
        // From API 23, writing system settings needs a runtime grant, which canWrite checks; older
        // versions skip that check and write directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(context)) {
                // Mode 0 is the platform's manual brightness mode, set before the brightness value
                // is written.
                Settings.System.putInt(resolver, "screen_brightness_mode", 0);
                // Steps up and clamps at the 255 maximum: for example, 240 becomes 265 and is then
                // cut to 255.
                panel.brightness += 25;
                if (panel.brightness > 255) {
                    panel.brightness = 255;
                }
                Settings.System.putInt(resolver, "screen_brightness", panel.brightness);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // Window brightness is a 0 to 1 fraction, so 255 gives 1.0 for this window.
                layoutParams.screenBrightness = panel.brightness / 255.0F;
                window.setAttributes(layoutParams);
                // The gauge is optional and may be null.
                if (gauge != null) gauge.refreshLevel();
            } else {
                // Without the grant, the brightness is left unchanged and the write-settings
                // screen for this package opens; the user must click again after granting.
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                context.startActivity(intent);
            }
        } else {
            Settings.System.putInt(resolver, "screen_brightness_mode", 0);
            panel.brightness += 25;
            if (panel.brightness > 255) {
                panel.brightness = 255;
            }
            Settings.System.putInt(resolver, "screen_brightness", panel.brightness);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.screenBrightness = panel.brightness / 255.0F;
            window.setAttributes(layoutParams);
            if (gauge != null) gauge.refreshLevel();
        }
    }
}
