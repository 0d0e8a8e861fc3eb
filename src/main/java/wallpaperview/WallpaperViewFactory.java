/*
 * Turns a wallpaper number into one pattern view. Each view is drawn at the given size, in either
 * a fixed hex colour or a palette entry. The single method reduces the number to a slot and passes
 * the context, size, colour index and hex straight to that view's constructor. No state is kept
 * between calls, so each call builds a fresh view.
 */
package wallpaperview;

import android.content.Context;

import app.pattern.BaseColorView;
import app.pattern.BinaryGridView;
import app.pattern.DialView;
import app.pattern.DiamondGridWallpaperView;
import app.pattern.DigitHexView;
import app.pattern.DoodleView;
import app.pattern.DotGridView;
import app.pattern.GlowBubbleView;
import app.pattern.GlowPatternView;
import app.pattern.GlowShapeView;
import app.pattern.NestedSquareView;
import app.pattern.PatternDrawingView;
import app.pattern.PatternIconView;
import app.pattern.PatternPreview;
import app.pattern.PatternView;
import app.pattern.PulseDotWallpaperView;
import app.pattern.RadialBurstView;
import app.pattern.RainView;
import app.pattern.RingColorView;
import app.pattern.RingIconView;
import app.pattern.ScribbleView;
import app.pattern.SpiralView;
import app.pattern.StripeGridView;
import app.pattern.StripeIconView;
import app.pattern.StrokeIconView;
import app.pattern.TilePatternView;
import app.pattern.WaveLinesView;
import app.pattern.ZigzagPatternView;

/**
 * Builds the wallpaper pattern view for a wallpaper number, both for the full-screen wallpaper and
 * for the previews.
 */
public final class WallpaperViewFactory {
    /**
     * The pattern views, numbered 0 to 26; higher numbers wrap round, so 27 is view 0 again.
     */
    public static final int VIEW_COUNT = 27;

    /**
     * colorIndex -1 draws in the colour hex (six hex digits, no "#"), any other index picks an
     * entry of the view's palette list. preview asks for the brighter shades the previews use.
     */
    public static BaseColorView createWallpaperView(int number, Context context, int width, int height,
                                                    String hex, int colorIndex, boolean preview) {
        // Java's % keeps the sign of the left operand. A number of 30 gives slot 3 (DigitHexView),
        // but a negative number such as -1 yields -1, which matches no case label and falls
        // through to the default branch.
        switch (number % VIEW_COUNT) {
            case 0:
                return new BinaryGridView(context, width, height, colorIndex, hex, preview);
            case 1:
                return new DialView(context, width, height, colorIndex, hex, preview);
            case 2:
                // This view takes no preview argument, so the preview flag passed in does not
                // reach it. The same holds for cases 6, 7, 8, 12, 14, 15, 17, 18, 19, 22, 24 and
                // 25 and for the default branch.
                return new DiamondGridWallpaperView(context, width, height, colorIndex, hex);
            case 3:
                return new DigitHexView(context, width, height, colorIndex, hex, preview);
            case 4:
                return new DoodleView(context, width, height, colorIndex, hex, preview);
            case 5:
                return new DotGridView(context, width, height, colorIndex, hex, preview);
            case 6:
                return new GlowBubbleView(context, width, height, colorIndex, hex);
            case 7:
                return new GlowPatternView(context, width, height, colorIndex, hex);
            case 8:
                return new GlowShapeView(context, width, height, colorIndex, hex);
            case 9:
                return new NestedSquareView(context, width, height, colorIndex, hex, preview);
            case 10:
                return new PatternDrawingView(context, width, height, colorIndex, hex, preview);
            case 11:
                return new PatternIconView(context, width, height, colorIndex, hex, preview);
            case 12:
                return new PatternPreview(context, width, height, colorIndex, hex);
            case 13:
                return new PatternView(context, width, height, colorIndex, hex, preview);
            case 14:
                return new PulseDotWallpaperView(context, width, height, colorIndex, hex);
            case 15:
                return new RadialBurstView(context, width, height, colorIndex, hex);
            case 16:
                return new RainView(context, width, height, colorIndex, hex, preview);
            case 17:
                return new RingColorView(context, width, height, colorIndex, hex);
            case 18:
                return new RingIconView(context, width, height, colorIndex, hex);
            case 19:
                return new ScribbleView(context, width, height, colorIndex, hex);
            case 20:
                return new SpiralView(context, width, height, colorIndex, hex, preview);
            case 21:
                return new StripeGridView(context, width, height, colorIndex, hex, preview);
            case 22:
                return new StripeIconView(context, width, height, colorIndex, hex);
            case 23:
                return new StrokeIconView(context, width, height, colorIndex, hex, preview);
            case 24:
                // TilePatternView receives only the width, with no height and no preview flag, so
                // the height argument is unused on this path.
                return new TilePatternView(context, width, colorIndex, hex);
            case 25:
                return new WaveLinesView(context, width, height, colorIndex, hex);
            // Covers slot 26, which has no case label of its own, and any negative remainder.
            default:
                return new ZigzagPatternView(context, width, height, colorIndex, hex);
        }
    }
}
