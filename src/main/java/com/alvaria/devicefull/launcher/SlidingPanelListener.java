/*
 * Ties the launcher's all-apps sliding panel to a covering overlay. While the panel slides, the
 * all-apps layout fades in as the overlay fades out. When the panel settles, each end state fixes
 * the alphas, scaleFactor, pager paging and panel touch. Other states keep whatever the last slide
 * set.
 */
package com.alvaria.devicefull.launcher;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.devicefull.launcher.utils.CustomViewPager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.util.MusicPanelHolder;

public final class SlidingPanelListener implements SlidingUpPanelLayout.PanelSlideListener {
    public final Launcher launcher;
    public final RelativeLayout overlay;

    @Override
    public final void onPanelSlide(View panel, float slideOffset) {
        Log.d("touchtest", "onPanelSlide");
        this.launcher.allAppsLayout.setAlpha(slideOffset);
        // Cross-fade: at offset 0.25 the all-apps layout has alpha 0.25 and the overlay 0.75.
        this.overlay.setAlpha(1.0f - slideOffset);
        this.overlay.setClickable(true);
        // Made visible on every slide because the expanded state sets it to GONE.
        this.overlay.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState,
            SlidingUpPanelLayout.PanelState panelState) {
        if (panelState.equals(SlidingUpPanelLayout.PanelState.COLLAPSED)) {
            this.launcher.allAppsLayout.setAlpha(0.0f);
            this.overlay.setAlpha(1.0f);
            this.overlay.setClickable(true);
            this.overlay.setVisibility(View.VISIBLE);
            this.launcher.scaleFactor = 0.0f;
            // Paging is changed only when music models exist and the pager is present; otherwise
            // the pager keeps its last setting.
            if (MusicPanelHolder.models != null) {
                CustomViewPager pager = Launcher.instance.pager;
                if (pager != null)
                    pager.setPagingEnabled(true);
            }
            this.launcher.setPanelTouchEnabled(true);
        }

        else if (panelState.equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
            this.launcher.allAppsLayout.setAlpha(1.0f);
            // GONE and not clickable, so touches reach the expanded all-apps layout rather than
            // the overlay.
            this.overlay.setVisibility(View.GONE);
            this.overlay.setAlpha(0.0f);
            this.overlay.setClickable(false);
            this.launcher.scaleFactor = 1.0f;
            if (MusicPanelHolder.models != null) {
                CustomViewPager pager = Launcher.instance.pager;
                if (pager != null)
                    pager.setPagingEnabled(false);
            }
            this.launcher.setPanelTouchEnabled(false);
        }
    }

    public SlidingPanelListener(Launcher launcher, RelativeLayout overlay) {
        this.launcher = launcher;
        this.overlay = overlay;
    }
}
