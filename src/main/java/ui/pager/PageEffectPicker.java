/*
 * Builds a full-screen dialog for choosing the page-switch animation: a two-page preview pager at
 * the top and a three-by-three grid of effect cells numbered 1 to 9 at the bottom. createView must
 * run first, because it creates the pager, its adapter and, through createEffectItem, every icon
 * and label field that updateEffectColors later recolors. Tapping a cell hands control to
 * EffectClickListener, which stores the number, sets selectedEffect and selectionPending and
 * rebuilds the preview. Back, home and the back arrow then either pass selectedEffect to the
 * launcher or close the screen. The pager is held in a static field, which is how
 * EffectClickListener and PagerAutoSwitchTask reach it.
 */
package ui.pager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.R;

import java.util.ArrayList;

import adapter.BasePagerAdapter;
import app.launcher.folder.FolderOutlineView;
import dialog.BaseDialog;
import util.LauncherUtils;
import app.util.BackHandler;
import app.util.ViewUtils;

public final class PageEffectPicker extends BaseDialog implements BackHandler {
    public static final Handler handler = new Handler();
    public static int pageCounter = 0;
    /**
     * Number from 1 to 9 of the last tapped cell, set by EffectClickListener and read only while
     * selectionPending is true.
     */
    public int selectedEffect;
    /**
     * True after an item is tapped and before the dialog is left. Back, home and the back arrow
     * all check it so the launcher can switch pages with the chosen effect instead of just
     * closing.
     */
    public boolean selectionPending = false;
    /**
     * One icon and one label per effect, assigned by createEffectItem for numbers 1 to 9.
     * updateEffectColors dereferences all eighteen, so it must not run before all nine cells are
     * built.
     */
    public TextView clockLabel;
    public TextView cubeLabel;
    public TextView depthLabel;
    public TextView gateLabel;
    public TextView horizontalFlipLabel;
    public ImageView clockIcon;
    public ImageView cubeIcon;
    public ImageView depthIcon;
    public ImageView gateIcon;
    public ImageView horizontalFlipIcon;
    public ImageView noneIcon;
    /**
     * Adapter on the preview pager; createView sets the first one and EffectClickListener replaces
     * it on each tap.
     */
    public EffectPagerAdapter pagerAdapter;
    public ImageView popIcon;
    public TextView noneLabel;
    public TextView popLabel;
    /**
     * Static, so there is one preview pager per process; each createView call overwrites it, and
     * PagerAutoSwitchTask reads it directly.
     */
    public static EffectPager pager;
    public TextView verticalFlipLabel;
    public TextView zoomLabel;
    public ImageView verticalFlipIcon;
    public ImageView zoomIcon;

    /**
     * Consumes back only when a selection is pending. The flag is cleared first, so a repeated
     * press takes the plain path; then the launcher utilities are reset and selectedEffect goes to
     * switchPageRestart. Without a pending selection it still calls LauncherUtils.reset but
     * returns false, leaving the press to the caller.
     */
    @Override
    public final boolean handleBackPress() {
        if (selectionPending) {
            selectionPending = false;
            LauncherUtils.reset();
            Launcher.instance.switchPageRestart(selectedEffect);
            return true;
        }
        LauncherUtils.reset();
        return false;
    }

    /**
     * Unlike back, home is always consumed: a pending selection is applied the same way, and
     * otherwise the picker screen is popped.
     */
    @Override
    public final boolean handleHomePress() {
        if (selectionPending) {
            selectionPending = false;
            LauncherUtils.reset();
            Launcher.instance.switchPageRestart(selectedEffect);
        } else {
            Launcher.instance.popScreen();
        }
        return true;
    }

    /**
     * Builds one grid cell at horizontal offset x: a black cell, a transparent preview area
     * holding a centered outline square and the effect's icon, and a label below. effectNumber
     * picks which icon and label fields are filled and which text is shown, and the click listener
     * receives the same number. A number outside 1 to 9 gives a cell with only the outline and no
     * label that is still clickable.
     */
    public final RelativeLayout createEffectItem(Context context, int itemWidth, int itemHeight, int x, int unitSize, int effectNumber) {
        RelativeLayout itemLayout = new RelativeLayout(context);
        itemLayout.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, itemHeight));
        itemLayout.setBackgroundColor(Color.BLACK);
        itemLayout.setX(x);
        itemLayout.setY(0);
        // Worked example for itemHeight 300: thirdHeight is 100 and labelHeight is 30 + 100 = 130,
        // so the preview area is 300 - 130 = 170 high.
        int thirdHeight = itemHeight / 3;
        int labelHeight = itemHeight / 10 + thirdHeight;
        RelativeLayout previewArea = new RelativeLayout(context);
        int previewAreaHeight = itemHeight - labelHeight;
        previewArea.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, previewAreaHeight));
        previewArea.setBackgroundColor(Color.TRANSPARENT);
        itemLayout.addView(previewArea);
        // With unitSize 40, padding is 20 and the outline square is 170 - 20 = 150 on each side,
        // centered in the preview area.
        int padding = unitSize / 2;
        int previewSize = previewAreaHeight - padding;
        // hexColor is inherited and is assigned in createView before any cell is built, so every
        // outline takes the unselected color.
        View effectPreviewView = new FolderOutlineView(context, previewSize, previewSize, hexColor);
        RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(previewSize, previewSize);
        effectPreviewView.setLayoutParams(previewParams);
        effectPreviewView.setBackgroundColor(Color.TRANSPARENT);
        previewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        previewArea.addView(effectPreviewView);
        // The nine branches build the same views; they differ only in the fields they assign and
        // in the label string.
        if (effectNumber == 1) {
            zoomIcon = new ImageView(context);
            // The icon is a third of the cell width wide and half of it high, for example 120 by
            // 180 in a 360-wide cell, centered over the outline.
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(itemWidth / 3, itemWidth / 2);
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            zoomIcon.setLayoutParams(iconParams);
            zoomIcon.setPadding(padding, padding, padding, padding);
            zoomIcon.setBackgroundColor(Color.TRANSPARENT);
            zoomIcon.setImageResource(R.drawable.ic_icon_pack);
            // Light gray is only the initial tint; updateEffectColors repaints every icon and
            // label once all cells exist.
            zoomIcon.setColorFilter(Color.LTGRAY);
            previewArea.addView(zoomIcon);
            zoomLabel = new TextView(context);
            RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(itemWidth, labelHeight);
            zoomLabel.setLayoutParams(labelParams);
            zoomLabel.setTextColor(Color.LTGRAY);
            // Top padding is four times the side padding, which pushes the text down inside the
            // label box.
            zoomLabel.setPadding(padding, padding * 4, padding, padding);
            zoomLabel.setGravity(Gravity.CENTER);
            // The label box starts labelHeight down the cell. In the example it spans 130 to 260,
            // and with a top padding of 80 the text begins at 210, below the 170-high preview
            // area.
            zoomLabel.setY(labelHeight);
            // fontSize and typeface are not declared in this class and come from the dialog it
            // extends.
            ViewUtils.styleText(zoomLabel, 12, fontSize, "FFFFFF", typeface, Typeface.NORMAL);
            itemLayout.addView(zoomLabel);
            zoomLabel.setText(context.getResources().getString(R.string.zoom_effect));
        } else if (effectNumber == 2) {
            gateIcon = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(itemWidth / 3, itemWidth / 2);
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            gateIcon.setLayoutParams(iconParams);
            gateIcon.setPadding(padding, padding, padding, padding);
            gateIcon.setBackgroundColor(Color.TRANSPARENT);
            gateIcon.setImageResource(R.drawable.ic_icon_pack);
            gateIcon.setColorFilter(Color.LTGRAY);
            previewArea.addView(gateIcon);
            gateLabel = new TextView(context);
            RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(itemWidth, labelHeight);
            gateLabel.setLayoutParams(labelParams);
            gateLabel.setTextColor(Color.LTGRAY);
            gateLabel.setPadding(padding, padding * 4, padding, padding);
            gateLabel.setGravity(Gravity.CENTER);
            gateLabel.setY(labelHeight);
            ViewUtils.styleText(gateLabel, 12, fontSize, "FFFFFF", typeface, Typeface.NORMAL);
            itemLayout.addView(gateLabel);
            gateLabel.setText(context.getResources().getString(R.string.gate_effect));
        } else if (effectNumber == 3) {
            depthIcon = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(itemWidth / 3, itemWidth / 2);
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            depthIcon.setLayoutParams(iconParams);
            depthIcon.setPadding(padding, padding, padding, padding);
            depthIcon.setBackgroundColor(Color.TRANSPARENT);
            depthIcon.setImageResource(R.drawable.ic_icon_pack);
            depthIcon.setColorFilter(Color.LTGRAY);
            previewArea.addView(depthIcon);
            depthLabel = new TextView(context);
            RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(itemWidth, labelHeight);
            depthLabel.setLayoutParams(labelParams);
            depthLabel.setTextColor(Color.LTGRAY);
            depthLabel.setPadding(padding, padding * 4, padding, padding);
            depthLabel.setGravity(Gravity.CENTER);
            depthLabel.setY(labelHeight);
            ViewUtils.styleText(depthLabel, 12, fontSize, "FFFFFF", typeface, Typeface.NORMAL);
            itemLayout.addView(depthLabel);
            depthLabel.setText(context.getResources().getString(R.string.depth_effect));
        } else if (effectNumber == 4) {
            popIcon = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(itemWidth / 3, itemWidth / 2);
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            popIcon.setLayoutParams(iconParams);
            popIcon.setPadding(padding, padding, padding, padding);
            popIcon.setBackgroundColor(Color.TRANSPARENT);
            popIcon.setImageResource(R.drawable.ic_icon_pack);
            popIcon.setColorFilter(Color.LTGRAY);
            previewArea.addView(popIcon);
            popLabel = new TextView(context);
            RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(itemWidth, labelHeight);
            popLabel.setLayoutParams(labelParams);
            popLabel.setTextColor(Color.LTGRAY);
            popLabel.setPadding(padding, padding * 4, padding, padding);
            popLabel.setGravity(Gravity.CENTER);
            popLabel.setY(labelHeight);
            ViewUtils.styleText(popLabel, 12, fontSize, "FFFFFF", typeface, Typeface.NORMAL);
            itemLayout.addView(popLabel);
            popLabel.setText(context.getResources().getString(R.string.pop_effect));
        } else if (effectNumber == 5) {
            verticalFlipIcon = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(itemWidth / 3, itemWidth / 2);
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            verticalFlipIcon.setLayoutParams(iconParams);
            verticalFlipIcon.setPadding(padding, padding, padding, padding);
            verticalFlipIcon.setBackgroundColor(Color.TRANSPARENT);
            verticalFlipIcon.setImageResource(R.drawable.ic_icon_pack);
            verticalFlipIcon.setColorFilter(Color.LTGRAY);
            previewArea.addView(verticalFlipIcon);
            verticalFlipLabel = new TextView(context);
            RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(itemWidth, labelHeight);
            verticalFlipLabel.setLayoutParams(labelParams);
            verticalFlipLabel.setY(labelHeight);
            verticalFlipLabel.setTextColor(Color.LTGRAY);
            verticalFlipLabel.setPadding(padding, padding * 4, padding, padding);
            verticalFlipLabel.setGravity(Gravity.CENTER);
            ViewUtils.styleText(verticalFlipLabel, 12, fontSize, "FFFFFF", typeface, Typeface.NORMAL);
            itemLayout.addView(verticalFlipLabel);
            verticalFlipLabel.setText(context.getResources().getString(R.string.vertical_flip_effect));
        } else if (effectNumber == 6) {
            horizontalFlipIcon = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(itemWidth / 3, itemWidth / 2);
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            horizontalFlipIcon.setLayoutParams(iconParams);
            horizontalFlipIcon.setPadding(padding, padding, padding, padding);
            horizontalFlipIcon.setBackgroundColor(Color.TRANSPARENT);
            horizontalFlipIcon.setImageResource(R.drawable.ic_icon_pack);
            horizontalFlipIcon.setColorFilter(Color.LTGRAY);
            previewArea.addView(horizontalFlipIcon);
            horizontalFlipLabel = new TextView(context);
            RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(itemWidth, labelHeight);
            horizontalFlipLabel.setLayoutParams(labelParams);
            horizontalFlipLabel.setY(labelHeight);
            horizontalFlipLabel.setTextColor(Color.LTGRAY);
            horizontalFlipLabel.setPadding(padding, padding * 4, padding, padding);
            horizontalFlipLabel.setGravity(Gravity.CENTER);
            ViewUtils.styleText(horizontalFlipLabel, 12, fontSize, "FFFFFF", typeface, Typeface.NORMAL);
            itemLayout.addView(horizontalFlipLabel);
            horizontalFlipLabel.setText(context.getResources().getString(R.string.horizontal_flip_effect));
        } else if (effectNumber == 7) {
            clockIcon = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(itemWidth / 3, itemWidth / 2);
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            clockIcon.setLayoutParams(iconParams);
            clockIcon.setPadding(padding, padding, padding, padding);
            clockIcon.setBackgroundColor(Color.TRANSPARENT);
            clockIcon.setImageResource(R.drawable.ic_icon_pack);
            clockIcon.setColorFilter(Color.LTGRAY);
            previewArea.addView(clockIcon);
            clockLabel = new TextView(context);
            RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(itemWidth, labelHeight);
            clockLabel.setLayoutParams(labelParams);
            clockLabel.setY(labelHeight);
            clockLabel.setTextColor(Color.LTGRAY);
            clockLabel.setPadding(padding, padding * 4, padding, padding);
            clockLabel.setGravity(Gravity.CENTER);
            ViewUtils.styleText(clockLabel, 12, fontSize, "FFFFFF", typeface, Typeface.NORMAL);
            itemLayout.addView(clockLabel);
            clockLabel.setText(context.getResources().getString(R.string.clock_effect));
        } else if (effectNumber == 8) {
            cubeIcon = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(itemWidth / 3, itemWidth / 2);
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            cubeIcon.setLayoutParams(iconParams);
            cubeIcon.setPadding(padding, padding, padding, padding);
            cubeIcon.setBackgroundColor(Color.TRANSPARENT);
            cubeIcon.setImageResource(R.drawable.ic_icon_pack);
            cubeIcon.setColorFilter(Color.LTGRAY);
            previewArea.addView(cubeIcon);
            cubeLabel = new TextView(context);
            RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(itemWidth, labelHeight);
            cubeLabel.setLayoutParams(labelParams);
            cubeLabel.setY(labelHeight);
            cubeLabel.setTextColor(Color.LTGRAY);
            cubeLabel.setPadding(padding, padding * 4, padding, padding);
            cubeLabel.setGravity(Gravity.CENTER);
            ViewUtils.styleText(cubeLabel, 12, fontSize, "FFFFFF", typeface, Typeface.NORMAL);
            itemLayout.addView(cubeLabel);
            cubeLabel.setText(context.getResources().getString(R.string.cube_effect));
        } else if (effectNumber == 9) {
            noneIcon = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(itemWidth / 3, itemWidth / 2);
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            noneIcon.setLayoutParams(iconParams);
            noneIcon.setPadding(padding, padding, padding, padding);
            noneIcon.setBackgroundColor(Color.TRANSPARENT);
            noneIcon.setImageResource(R.drawable.ic_icon_pack);
            noneIcon.setColorFilter(Color.LTGRAY);
            previewArea.addView(noneIcon);
            noneLabel = new TextView(context);
            RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(itemWidth, labelHeight);
            noneLabel.setLayoutParams(labelParams);
            noneLabel.setY(labelHeight);
            noneLabel.setTextColor(Color.LTGRAY);
            noneLabel.setPadding(padding, padding * 4, padding, padding);
            noneLabel.setGravity(Gravity.CENTER);
            ViewUtils.styleText(noneLabel, 12, fontSize, "FFFFFF", typeface, Typeface.NORMAL);
            itemLayout.addView(noneLabel);
            noneLabel.setText(context.getResources().getString(R.string.none));
        }
        // Every cell gets a listener carrying its own number, including a cell with a number
        // outside 1 to 9.
        itemLayout.setOnClickListener(new EffectClickListener(this, effectNumber));
        return itemLayout;
    }

    /**
     * Lays out the pager strip across the top and three rows of three effect cells at the bottom.
     * Then it colors the saved effect, sets the title, wires the back arrow and shows an
     * interstitial ad.
     */
    public final View createView() {
        // prepare() comes first; the sizes, context and rootLayout used below are inherited and
        // are not assigned in this class.
        prepare();
        // Set before any cell is built, because each outline view takes hexColor when it is
        // constructed and updateEffectColors uses it as the unselected color.
        this.hexColor = "787878";
        // Worked example for a 1080 by 2000 screen with pagerItemWidth 90: twoThirdsWidth is 720,
        // pagerExtra is 135 + 720 = 855 and pagerWidth is 30 + 855 = 885. The pager is 1100 high,
        // the bottom grid is 800 high and each cell is 360 wide.
        int twoThirdsWidth = screenWidth * 2 / 3;
        int unitSize = this.pagerItemWidth;
        int pagerExtra = unitSize * 3 / 2 + twoThirdsWidth;
        int pagerWidth = unitSize / 3 + pagerExtra;
        int pagerHeight = screenHeight * 55 / 100;
        int bottomHeight = screenHeight * 40 / 100;
        int itemWidth = screenWidth / 3;
        // The launcher's currentDialog points at this picker before any view is built.
        Launcher.instance.currentDialog = this;
        RelativeLayout pagerArea = new RelativeLayout(context);
        // The container is 110 pager widths wide and is centered horizontally, so the
        // pager sits in the middle.
        int containerWidth = pagerWidth * 110;
        RelativeLayout.LayoutParams pagerAreaParams = new RelativeLayout.LayoutParams(containerWidth, pagerHeight);
        pagerArea.setLayoutParams(pagerAreaParams);
        pagerAreaParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        pagerArea.setBackgroundColor(Color.TRANSPARENT);
        rootLayout.addView(pagerArea);
        RelativeLayout pagerContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(containerWidth, pagerHeight);
        pagerContainer.setLayoutParams(containerParams);
        pagerContainer.setBackgroundColor(Color.TRANSPARENT);
        containerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The container is moved down by topMargin, and the pager inside it is moved down by a
        // further quarter of topMargin.
        pagerContainer.setY(topMargin);
        pagerArea.addView(pagerContainer);
        // A new pager replaces the static one, so EffectClickListener and PagerAutoSwitchTask act
        // on the pager of the most recently built view.
        pager = new EffectPager(context);
        RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(pagerWidth, pagerHeight);
        pager.setLayoutParams(pagerParams);
        pagerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        pager.setY(topMargin / 4.0F);
        pager.setId(View.generateViewId());
        pager.setScrollDurationFactor(6.0);
        pagerContainer.addView(pager);
        EffectPagerAdapter adapter = this.pagerAdapter = new EffectPagerAdapter();
        pager.setAdapter(adapter);
        // The separator is a hundredth of the container, which is 1.1 pager widths: 885 × 110 /
        // 100 = 973 in the example, centered across the pager.
        int separatorWidth = containerWidth / 100;
        View separatorView = new SeparatorView(context, separatorWidth);
        RelativeLayout.LayoutParams separatorParams = new RelativeLayout.LayoutParams(separatorWidth, pagerHeight);
        separatorView.setLayoutParams(separatorParams);
        separatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        separatorView.setBackgroundColor(Color.TRANSPARENT);
        // The offset is topMargin × 1.1 as a float, for example 110 for a topMargin of 100.
        separatorView.setY(topMargin * 110 / 100.0F);
        pagerArea.addView(separatorView);
        RelativeLayout bottomLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bottomHeight);
        bottomLayout.setLayoutParams(bottomParams);
        bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The theme color is parsed and then overwritten with transparent. The parse still runs,
        // so themeName must be a valid hex color string or parseColor throws.
        bottomLayout.setBackgroundColor(Color.parseColor("#" + themeName));
        bottomLayout.setBackgroundColor(Color.TRANSPARENT);
        bottomLayout.setGravity(Gravity.CENTER);
        rootLayout.addView(bottomLayout);
        RelativeLayout topRow = new RelativeLayout(context);
        // Each of the three rows gets one third of the bottom area. They are pinned to top,
        // vertical center and bottom respectively.
        int rowHeight = bottomHeight / 3;
        topRow.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, rowHeight));
        bottomLayout.addView(topRow);
        RelativeLayout middleRow = new RelativeLayout(context);
        RelativeLayout.LayoutParams middleParams = new RelativeLayout.LayoutParams(screenWidth, rowHeight);
        middleRow.setLayoutParams(middleParams);
        bottomLayout.addView(middleRow);
        middleRow.setBackgroundColor(Color.TRANSPARENT);
        // With an 800-high bottom area, rows are 266 high, and the three rows start at 0, (800 -
        // 266) / 2 = 267 and 800 - 266 = 534.
        middleParams.addRule(RelativeLayout.CENTER_VERTICAL);
        RelativeLayout bottomRow = new RelativeLayout(context);
        RelativeLayout.LayoutParams bottomRowParams = new RelativeLayout.LayoutParams(screenWidth, rowHeight);
        bottomRow.setLayoutParams(bottomRowParams);
        bottomLayout.addView(bottomRow);
        bottomRow.setBackgroundColor(Color.TRANSPARENT);
        bottomRowParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Cells are numbered row by row, 1 to 3 on top, 4 to 6 in the middle and 7 to 9 at the
        // bottom, at x = 0, itemWidth and 2 × itemWidth (0, 360 and 720 in the example).
        topRow.addView(createEffectItem(context, itemWidth, rowHeight, 0, this.pagerItemWidth, 1));
        topRow.addView(createEffectItem(context, itemWidth, rowHeight, itemWidth, this.pagerItemWidth, 2));
        int thirdColumnX = itemWidth * 2;
        topRow.addView(createEffectItem(launcher, itemWidth, rowHeight, thirdColumnX, this.pagerItemWidth, 3));
        middleRow.addView(createEffectItem(context, itemWidth, rowHeight, 0, this.pagerItemWidth, 4));
        middleRow.addView(createEffectItem(context, itemWidth, rowHeight, itemWidth, this.pagerItemWidth, 5));
        middleRow.addView(createEffectItem(context, itemWidth, rowHeight, thirdColumnX, this.pagerItemWidth, 6));
        bottomRow.addView(createEffectItem(context, itemWidth, rowHeight, 0, this.pagerItemWidth, 7));
        bottomRow.addView(createEffectItem(context, itemWidth, rowHeight, itemWidth, this.pagerItemWidth, 8));
        bottomRow.addView(createEffectItem(context, itemWidth, rowHeight, thirdColumnX, this.pagerItemWidth, 9));
        // This call must follow the nine createEffectItem calls, since updateEffectColors touches
        // every icon and label. On opening, it highlights the saved effect.
        updateEffectColors(prefs.getPagerAnimationNumber());
        setTitle(context.getResources().getString(R.string.pager_animation));
        // The back arrow behaves like back: it applies a pending selection, or otherwise closes.
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (selectionPending) {
                    selectionPending = false;
                    LauncherUtils.reset();
                    Launcher.instance.switchPageRestart(selectedEffect);
                    return;
                }
                // Without a pending selection the arrow only pops the screen; unlike back, it does
                // not call LauncherUtils.reset on this path.
                Launcher.instance.popScreen();
            }
        });
        Launcher.instance.showInterstitialAd();
        // The root now holds the pager area and the bottom grid added above.
        return this.rootLayout;
    }

    // Paints every effect in the normal color, then highlights the selected one.
    public final void updateEffectColors(int effectId) {
        // All eighteen views are first reset to hexColor. hexColor and selectedHex hold hex digits
        // without the leading '#', which is prepended here for parseColor.
        zoomIcon.setColorFilter(Color.parseColor("#" + hexColor));
        zoomLabel.setTextColor(Color.parseColor("#" + hexColor));
        gateIcon.setColorFilter(Color.parseColor("#" + hexColor));
        gateLabel.setTextColor(Color.parseColor("#" + hexColor));
        depthIcon.setColorFilter(Color.parseColor("#" + hexColor));
        depthLabel.setTextColor(Color.parseColor("#" + hexColor));
        popIcon.setColorFilter(Color.parseColor("#" + hexColor));
        popLabel.setTextColor(Color.parseColor("#" + hexColor));
        verticalFlipIcon.setColorFilter(Color.parseColor("#" + hexColor));
        verticalFlipLabel.setTextColor(Color.parseColor("#" + hexColor));
        horizontalFlipIcon.setColorFilter(Color.parseColor("#" + hexColor));
        horizontalFlipLabel.setTextColor(Color.parseColor("#" + hexColor));
        clockIcon.setColorFilter(Color.parseColor("#" + hexColor));
        clockLabel.setTextColor(Color.parseColor("#" + hexColor));
        cubeIcon.setColorFilter(Color.parseColor("#" + hexColor));
        cubeLabel.setTextColor(Color.parseColor("#" + hexColor));
        noneIcon.setColorFilter(Color.parseColor("#" + hexColor));
        noneLabel.setTextColor(Color.parseColor("#" + hexColor));
        // Example: effectId 5 leaves eight cells in hexColor and tints the vertical flip icon and
        // label with selectedHex. Any number outside 1 to 9 leaves every cell in the unselected
        // color.
        switch (effectId) {
            case 1:
                zoomIcon.setColorFilter(Color.parseColor("#" + selectedHex));
                zoomLabel.setTextColor(Color.parseColor("#" + selectedHex));
                return;
            case 2:
                gateIcon.setColorFilter(Color.parseColor("#" + selectedHex));
                gateLabel.setTextColor(Color.parseColor("#" + selectedHex));
                return;
            case 3:
                depthIcon.setColorFilter(Color.parseColor("#" + selectedHex));
                depthLabel.setTextColor(Color.parseColor("#" + selectedHex));
                return;
            case 4:
                popIcon.setColorFilter(Color.parseColor("#" + selectedHex));
                popLabel.setTextColor(Color.parseColor("#" + selectedHex));
                return;
            case 5:
                verticalFlipIcon.setColorFilter(Color.parseColor("#" + selectedHex));
                verticalFlipLabel.setTextColor(Color.parseColor("#" + selectedHex));
                return;
            case 6:
                horizontalFlipIcon.setColorFilter(Color.parseColor("#" + selectedHex));
                horizontalFlipLabel.setTextColor(Color.parseColor("#" + selectedHex));
                return;
            case 7:
                clockIcon.setColorFilter(Color.parseColor("#" + selectedHex));
                clockLabel.setTextColor(Color.parseColor("#" + selectedHex));
                return;
            case 8:
                cubeIcon.setColorFilter(Color.parseColor("#" + selectedHex));
                cubeLabel.setTextColor(Color.parseColor("#" + selectedHex));
                return;
            case 9:
                noneIcon.setColorFilter(Color.parseColor("#" + selectedHex));
                noneLabel.setTextColor(Color.parseColor("#" + selectedHex));
                return;
            default:
                return;
        }
    }

    /**
     * Fixed two-page adapter for the preview. Both pages are built once in the constructor and
     * reused, so instantiateItem hands back the same views every time.
     */
    public final class EffectPagerAdapter extends BasePagerAdapter {
        public final ArrayList<RelativeLayout> pages = new ArrayList<>();

        public EffectPagerAdapter() {
            this.pages.clear();
            // Pages take Launcher.instance as their context, not the dialog's context.
            RelativeLayout page = new RelativeLayout(Launcher.instance);
            // In the #AARRGGBB form, the 00 alpha makes this background fully transparent, as it
            // does for the second page.
            page.setBackgroundColor(Color.parseColor("#00FF00FF"));
            RelativeLayout.LayoutParams pageParams = new RelativeLayout.LayoutParams(0, 0);
            page.setY(0.0f);
            page.setLayoutParams(pageParams);
            // Each page is a container filled by a single EffectPageView that matches its size.
            View effectPageView = new EffectPageView(Launcher.instance);
            effectPageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            effectPageView.setY(0.0f);
            effectPageView.setBackgroundColor(Color.TRANSPARENT);
            page.addView(effectPageView);
            this.pages.add(page);
            page = new RelativeLayout(Launcher.instance);
            page.setLayoutParams(new RelativeLayout.LayoutParams(0, 0));
            page.setBackgroundColor(Color.parseColor("#0000FF00"));
            page.setY(0.0f);
            effectPageView = new EffectPageView(Launcher.instance);
            effectPageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            effectPageView.setY(0.0f);
            effectPageView.setBackgroundColor(Color.TRANSPARENT);
            page.addView(effectPageView);
            this.pages.add(page);
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            RelativeLayout page = this.pages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public final int getCount() {
            // Must match the two pages built in the constructor; PagerAutoSwitchTask only moves
            // between 0 and 1.
            return 2;
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public final void finishUpdate() {
        }

        @Override
        public final void destroyItem(ViewGroup container, Object object) {
            container.removeView((View) object);
        }
    }
}
