/*
 * Reacts to a tap on one cell of the effect picker. It gives the preview pager a fresh
 * EffectPagerAdapter and records the cell's number on the owning picker as selectedEffect, with
 * selectionPending set. It saves that number under the pager-animation preference, applies the
 * matching page transformer and recolors the grid. Last, it resets the picker's shared page
 * counter and starts a timer for the preview.
 */
package ui.pager;

import android.view.View;

import com.alvaria.devicefull.launcher.R;

import java.util.Timer;

import app.util.ViewUtils;

public final class EffectClickListener implements View.OnClickListener {
    public final PageEffectPicker owner;
    public final int effectIndex;

    public EffectClickListener(PageEffectPicker owner, int effectIndex) {
        this.owner = owner;
        this.effectIndex = effectIndex;
    }

    @Override
    public final void onClick(View view) {
        owner.pagerAdapter = owner.new EffectPagerAdapter();
        PageEffectPicker.pager.setAdapter(owner.pagerAdapter);
        owner.selectedEffect = effectIndex;
        owner.selectionPending = true;
        owner.prefs.putInt(R.string.pref_key__pager_animation_number, effectIndex);
        if (PageEffectPicker.pager != null) {
            PageEffectPicker.pager.setAdapter(null);
            PageEffectPicker.pager.setAdapter(owner.pagerAdapter);
        }
        // Gives the preview pager the page transformer of the saved effect.
        PageEffectPicker.pager.setPageTransformer(true, ViewUtils.getPageTransformer(owner.prefs.getPagerAnimationNumber()));
        owner.updateEffectColors(effectIndex);

        PageEffectPicker.pageCounter = 0;
        // Periodically flips the preview pager so the chosen effect is shown
        PagerAutoSwitchTask switchTask = new PagerAutoSwitchTask();
        Timer timer = new Timer();
        // The first run comes 200 ms after the tap and then one every 1000 ms; each tap creates
        // another Timer.
        timer.schedule(new PagerAutoSwitchTimerTask(switchTask, timer), 200L, 1000L);
    }
}
