/*
 * Runs as an AsyncTask that builds a wallpaper preview view from a key whose first
 * underscore-separated field is a wallpaper number. It draws that view into a rounded,
 * white-bordered ARGB_4444 bitmap. On the UI thread, onPostExecute puts the bitmap into
 * MusicController's LruCache under the same key and tells the adapter to rebind. When the cache
 * already holds the key, doInBackground renders nothing and returns null, so onPostExecute does
 * nothing. The constructor sets the inputs; key and result are filled in while the task runs.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.util.LruCache;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import wallpaperview.WallpaperViewFactory;

// Renders a rounded preview thumbnail in the background and stores it in the shared bitmap cache.
public final class IconThumbTask  extends AsyncTask{

    /**
     * Set from params[0] in doInBackground and read again in onPostExecute as the cache key.
     */
    public String key;

    public RecyclerView.Adapter listener;

    /**
     * The shared MusicController instance, whose memoryCache holds the rendered thumbnails.
     */
    public final MusicController cache;

    public final int width;

    public final int height;

    public Context context;

    public String iconName;

    public Activity activity;

    public IconThumbTask(RecyclerView.Adapter listener, int width, int height, Context context, Activity activity, String iconName) {
        super();
        this.listener = listener;
        this.cache = MusicController.getInstance();
        this.width = width;
        this.height = height;
        this.context = context;
        this.activity = activity;
        this.iconName = iconName;
    }

    public Bitmap result = null;

    /**
     * Measures and lays out the view at exactly width by height, takes its drawing cache, and
     * composites it into a new bitmap of that size.
     */
    public final Bitmap renderView(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);

        Canvas canvas = new Canvas(bitmap);
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect canvasRect = new Rect(0, 0, width, height);
        RectF viewRect = new RectF(canvasRect);
        // The integer division happens before the conversion to float: width 280 gives 20, and
        // width 100 gives 7 rather than 7.14.
        float cornerRadius = width / 14;
        paint.setAntiAlias(true);
        paint.setColor(-12434878);
        canvas.drawRoundRect(viewRect, cornerRadius, cornerRadius, paint);

        // Only keep the drawn view where the rounded background was painted
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(view.getDrawingCache(), canvasRect, canvasRect, paint);

        // The paint still uses SRC_IN, so only the inner half of the 4 px white stroke, the part
        // over the filled background, appears.
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4.0F);
        canvas.drawRoundRect(viewRect, cornerRadius, cornerRadius, paint);
        return bitmap;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // params must be a String[] whose first element is the key; for example, "12_..." renders
        // wallpaper number 12.
        key = ((String[])params)[0];
        // On a cache hit, result stays null, so onPostExecute skips both the caching and the
        // adapter refresh.
        if (cache.getBitmap(key) == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 0;
            try {
                String[] nameArray = key.split("_");
                // A non-numeric first field throws NumberFormatException, which the catch below
                // handles.
                View v = WallpaperViewFactory.createWallpaperView(Integer.parseInt(nameArray[0]), context, width
                        , height, iconName, -1, true);
                v.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
                v.setBackgroundColor(Color.TRANSPARENT);
                result = renderView(v, width, height);
                return result;
            } catch (Exception e) {
                // No thumbnail: the failure is logged and the next bind tries again.
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public final void onPostExecute(Object bitmap) {
        super.onPostExecute((Bitmap)bitmap);
        // A null bitmap means rendering was skipped or failed.
        if (bitmap != null) {
            MusicController bitmapCache = this.cache;
            String cacheKey = this.key;
            LruCache memoryCache = bitmapCache.memoryCache;
            // With no cache, nothing is stored but the adapter is still notified. An entry already
            // present for the key is kept, not replaced.
            if (memoryCache != null && memoryCache.get(cacheKey) == null) {
                bitmapCache.memoryCache.put(cacheKey, (Bitmap)bitmap);
            }
            RecyclerView.Adapter adapter = this.listener;
            if (adapter != null) {
                // Rebinds every item, not only the one whose thumbnail arrived.
                adapter.notifyDataSetChanged();
            }
        }

    }

}
