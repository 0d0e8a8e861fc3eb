/*
 * Draws three settings icons, wifi, bluetooth and airplane mode, on a layout worked out from the
 * view size: bluetooth at mid-height, the other two lower and to either side. refreshIcons tints
 * each icon in the theme colour when its state is on and white when it is off.
 * ConnectivityRefresher runs refreshIcons and a repaint once, 350ms after attach, and skips both
 * if the view is detached by then. A touch-down inside an icon's square opens the matching system
 * settings screen, and other gestures go to the launcher.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.core.graphics.drawable.DrawableCompat;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.R;

import app.layout.Layoutable;
import app.util.GestureListener;
import app.util.ViewUtils;

/**
 * Connectivity panel with wifi, bluetooth and airplane icons tinted by their
 * state; tapping an icon opens the matching settings screen.
 */
public final class ConnectivityWidget extends RelativeLayout implements Layoutable
{
    public final Context context;
    /**
     * This width is truncated to int for drawing, while the touch listener captures the float
     * constructor argument, so hit boxes use unrounded centres.
     */
    public final int width;
    public boolean attached = false;

    /**
     * This holds hex digits without the leading hash, because each use prepends "#" before
     * Color.parseColor, which throws on malformed input.
     */
    public String colorHex;
    public float touchX, touchY;
    public final int centerY, rowOffset, iconRadius;

    public final Paint paint;
    public Drawable wifiIcon, bluetoothIcon, airplaneIcon;

    public ConnectivityWidget(final Context context, final float width, final float height, final String color_hex)
    {
        super(context);
        this.context = context;
        this.width = (int)width;
        colorHex = color_hex;

        // Worked example, width 600 and height 200: stroke 10, centerY 100, rowOffset 50 and
        // iconRadius 40, so each icon fills an 80px square.
        final int stroke = (int)(width / 60);
        centerY = (int)(height / 2.0f);
        rowOffset = (int)(height / 4.0f);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke / 2);

        iconRadius = rowOffset - stroke;

        wifiIcon = context.getResources().getDrawable(R.drawable.wifi);
        bluetoothIcon = context.getResources().getDrawable(R.drawable.bluetooth);
        airplaneIcon = context.getResources().getDrawable(R.drawable.airplane);

        setOnTouchListener(new GestureListener(context)
        {
            @Override
            public void onLongPress() { Launcher.instance.showSettingsOverlay(); }
            @Override
            public void onDoubleTap() { Launcher.instance.triggerGesture(5); }
            @Override
            public void onSwipeDown() { Launcher.instance.triggerGesture(1); }
            @Override
            public void onSwipeRight() { Launcher.instance.triggerGesture(4); }
            @Override
            public void onSwipeUp() { Launcher.instance.triggerGesture(2); }
            @Override
            public void onSwipeLeft() { Launcher.instance.triggerGesture(3); }
            @Override
            public void onTouch(MotionEvent event)
            {
                // Only ACTION_DOWN is tested, so each tap starts at most one settings screen.
                if(event.getAction() != MotionEvent.ACTION_DOWN) return;

                touchX = event.getX();
                touchY = event.getY();

                // Each hit box is the square drawIcon fills, centre plus or minus iconRadius. With
                // the example sizes the wifi centre is 150 - 40/3 = 137, giving x 97 to 177 and y
                // 110 to 190. The else-if chain stops at the first icon that matches.
                if(touchX > (width / 4.0f) - (iconRadius / 3) - iconRadius &&
                    touchX < (width / 4.0f) - (iconRadius / 3) + iconRadius &&
                    touchY > centerY + rowOffset - iconRadius &&
                    touchY < centerY + rowOffset + iconRadius)
                {
                    try
                    {
                        final Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // resolveActivity skips devices without this screen, and the catch drops
                        // any other failure to start.
                        if(Launcher.instance.getPackageManager().resolveActivity(intent, 0) != null)
                            Launcher.instance.startActivity(intent);
                    }
                    catch(Exception ignored) { }
                }
                else if(touchX > (width / 2.0f) - iconRadius &&
                    touchX < (width / 2.0f) + iconRadius &&
                    touchY > centerY - iconRadius &&
                    touchY < centerY + iconRadius)
                {
                    try
                    {
                        final Intent intent = new Intent();
                        intent.setAction("android.settings.BLUETOOTH_SETTINGS");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if(Launcher.instance.getPackageManager().resolveActivity(intent, 0) != null)
                            Launcher.instance.startActivity(intent);
                    }
                    catch(Exception ignored) { }
                }
                else if(touchX > (width * 3.0f) / 4.0f + (iconRadius / 3) - iconRadius &&
                    touchX < (width * 3.0f) / 4.0f + (iconRadius / 3) + iconRadius &&
                    touchY > centerY + rowOffset - iconRadius &&
                    touchY < centerY + rowOffset + iconRadius)
                {
                    try
                    {
                        final Intent intent = new Intent("android.settings.AIRPLANE_MODE_SETTINGS");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if(Launcher.instance.getPackageManager().resolveActivity(intent, 0) != null)
                            Launcher.instance.startActivity(intent);
                    }
                    catch(Exception ignored) { }
                }
            }
        });
    }

    public void tintIcon(final boolean enabled, final Drawable icon)
    {
        if(icon == null) return;

        final Drawable wrapped = DrawableCompat.wrap(icon);
        // SRC_ATOP keeps the icon's alpha shape but replaces its colour, so the glyph becomes
        // solid theme colour when enabled or white when disabled.
        if(enabled) wrapped.setColorFilter(Color.parseColor("#" + colorHex), PorterDuff.Mode.SRC_ATOP);
        else wrapped.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
    }

    public void drawIcon(final Canvas canvas, final int cx, final int cy, final int size, final Drawable icon)
    {
        if(icon == null) return;

        // size is a half-width, so the icon fills a square of side 2 * size centred on (cx, cy).
        icon.setBounds(cx - size, cy - size, cx + size, cy + size);
        icon.draw(canvas);
    }

    public void refreshIcons()
    {
        // The new tint shows only after the next invalidate, which ConnectivityRefresher issues
        // right after this call.
        if(!ViewUtils.isWifiEnabled()) tintIcon(false, wifiIcon);
        else tintIcon(true, wifiIcon);

        if(!ViewUtils.isBluetoothEnabled()) tintIcon(false, bluetoothIcon);
        else tintIcon(true, bluetoothIcon);

        if(!ViewUtils.isAirplaneModeOn()) tintIcon(false, airplaneIcon);
        else tintIcon(true, airplaneIcon);
    }

    // Re-read radio state once, 350ms after the view is attached.
    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        attached = true;
        new Handler().postDelayed(new ConnectivityRefresher(this), 350);
    }

    @Override
    public void onDetachedFromWindow()
    {
        // The flag is cleared before super, so a refresh still queued from attach returns early.
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(final Canvas canvas)
    {
        super.onDraw(canvas);

        paint.setColor(Color.parseColor("#" + colorHex));

        // With the example sizes the centres are (137, 150), (300, 100) and (463, 150); the lower
        // pair's bottom edge is at 190, inside the 200px view.
        drawIcon(canvas, (width / 4) - (iconRadius / 3), centerY + rowOffset, iconRadius, wifiIcon);
        drawIcon(canvas, width / 2, centerY, iconRadius, bluetoothIcon);
        drawIcon(canvas, (width * 3) / 4 + (iconRadius / 3), centerY + rowOffset, iconRadius, airplaneIcon);
    }
}
