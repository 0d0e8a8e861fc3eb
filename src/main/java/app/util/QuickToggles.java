/*
 * A shared singleton holding references to launcher widgets and listener lists, through which
 * system state changes reach the UI. Each connectivity setter casts toggleView to
 * ConnectivityWidget, loads the matching drawable on first use and tints it by the enabled flag.
 * It redraws only when the widget is attached, and does nothing when toggleView is null. The
 * listener lists are created on the first add, and nothing in this class removes entries.
 */
package app.util;

import app.bottombar.BottomBarView;
import app.theme.DialStyleListener;
import app.layout.Layoutable;
import app.level.LevelAware;
import panel.PanelUpdater;
import app.time.TimeAware;
import app.widget.ConnectivityWidget;

import com.alvaria.devicefull.launcher.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class QuickToggles
{
    public TimeAware timeAware;
    public BottomBarView bottomBarView;
    public LevelAware levelAware;
    public Layoutable toggleView;
    public ArrayList homeIcons;
    public ArrayList powerListeners;
    public ArrayList dials;
    public ColorListHolder colorListHolder;

    public QuickToggles() {}

    /**
     * The single shared instance; its fields stay null until other code assigns them.
     */
    public static final QuickToggles INSTANCE = new QuickToggles();

    /**
     * powerListeners stays null until the first call, and the same listener added twice is stored
     * twice.
     */
    public final void addPowerListener(PanelUpdater listener) {
        if(powerListeners == null) powerListeners = new ArrayList();
        powerListeners.add(listener);
    }

    /**
     * Dials are kept after a refresh; each call to refreshDials refreshes every dial again.
     */
    public final void addDial(DialStyleListener dial) {
        if(dials == null) dials = new ArrayList();
        dials.add(dial);
    }

    /**
     * toggleView must be a ConnectivityWidget, otherwise the cast throws ClassCastException.
     */
    public final void setAirplaneMode( boolean enabled)  {
        Layoutable view = toggleView;
        if(view != null) {
            ConnectivityWidget widget = (ConnectivityWidget) view;
            // The icon is loaded lazily on first use
            if (widget.airplaneIcon == null) {
                widget.airplaneIcon = widget.context.getResources().getDrawable(R.drawable.airplane);
            }
            widget.tintIcon(enabled, widget.airplaneIcon);
            // A detached widget gets the new tint but is not invalidated.
            if (widget.attached) {
                widget.invalidate();
            }
        }
    }

    /**
     * Follows the same steps as setAirplaneMode, using the bluetooth icon.
     */
    public final void setBluetoothEnabled( boolean enabled) {
        Layoutable view = toggleView;
        if(view != null) {
            ConnectivityWidget widget = (ConnectivityWidget) view;
            if (widget.bluetoothIcon == null) {
                widget.bluetoothIcon = widget.context.getResources().getDrawable(R.drawable.bluetooth);
            }
            widget.tintIcon(enabled, widget.bluetoothIcon);
            if (widget.attached) {
                widget.invalidate();
            }
        }
    }

    /**
     * Dials are refreshed in insertion order, and a dial added twice is refreshed twice. Before
     * the first addDial, dials is null and nothing happens.
     */
    public final void refreshDials() {
        ArrayList tasks = dials;
        if (tasks != null) {
            Iterator iterator = tasks.iterator();
            while(iterator.hasNext()) {
                final Object element = iterator.next();
                ((DialStyleListener) element).onRefresh();
            }
        }
    }

    /**
     * Follows the same steps as setAirplaneMode, using the wifi icon.
     */
    public final void setWifiEnabled( boolean enabled) {
        Layoutable view = this.toggleView;
        if (view != null) {
            ConnectivityWidget widget = (ConnectivityWidget) view;
            if (widget.wifiIcon == null) {
                widget.wifiIcon = widget.context.getResources().getDrawable(R.drawable.wifi);
            }
            widget.tintIcon(enabled, widget.wifiIcon);
            if (widget.attached) {
                widget.invalidate();
            }
        }

    }
}
