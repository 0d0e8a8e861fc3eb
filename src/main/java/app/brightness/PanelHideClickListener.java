/*
 * Leaves the dial view: hides dialLayout, shows upperPanel and musicLayout, and animates arcLayout
 * and musicLayout in through HomePanelBuilder.animateIn.
 */
package app.brightness;

import android.view.View;

public final class PanelHideClickListener implements View.OnClickListener {
    public final HomePanelBuilder panel;

    public PanelHideClickListener(HomePanelBuilder panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        panel.dialLayout.setVisibility(View.GONE);
        panel.upperPanel.setVisibility(View.VISIBLE);
        panel.musicLayout.setVisibility(View.VISIBLE);
        HomePanelBuilder.animateIn(panel, panel.arcLayout);
        HomePanelBuilder.animateIn(panel, panel.musicLayout);
    }
}
