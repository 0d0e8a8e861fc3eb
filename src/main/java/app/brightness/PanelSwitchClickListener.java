/*
 * Swaps the dial view for the quick panel: dialLayout goes GONE, quickPanel becomes visible, and
 * quickPanelInner is animated in through HomePanelBuilder.animateIn.
 */
package app.brightness;

import android.view.View;

public final class PanelSwitchClickListener implements View.OnClickListener {
    public final HomePanelBuilder panel;

    public PanelSwitchClickListener(HomePanelBuilder panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        panel.dialLayout.setVisibility(View.GONE);
        panel.quickPanel.setVisibility(View.VISIBLE);
        HomePanelBuilder.animateIn(panel, panel.quickPanelInner);
    }
}
