/*
 * Runs as an AsyncTask that builds a keyboard preview off the UI thread from a key whose first
 * underscore-separated field is a keyboard number. It nests a centred layout, whose background is
 * the keyboard drawable, inside a black parent, then renders the pair into a square-cornered,
 * white-bordered ARGB_4444 bitmap. On completion, the bitmap goes into MusicController's LruCache
 * under the key and the adapter is notified. A cache hit or any failure leaves the result null,
 * and then onPostExecute does nothing.
 */
package app.util;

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

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.customkeyboard.KeyboardFactory;
import com.alvaria.devicefull.launcher.customkeyboard.KeyboardFactoryUpdateThemeColor;

// Renders a keyboard preview thumbnail in the background and stores it in the shared bitmap cache.
public final class KeyboardThumbTask  extends AsyncTask{

    public final int width;

    public final int height;

    /**
     * The shared MusicController instance, whose memoryCache stores the finished thumbnails.
     */
    public final MusicController cache;

    public String key;

    public RecyclerView.Adapter listener;

    public Context context;

    public KeyboardThumbTask(RecyclerView.Adapter listener, int width, int height, Context context) {
        super();
        this.listener = listener;
        this.cache = MusicController.getInstance();
        this.width = width;
        this.height = height;
        this.context = context;
    }

    public Bitmap result = null;

    /**
     * Uses the same compositing steps as IconThumbTask.renderView but with square corners. It
     * fills the whole bitmap, draws the layout through SRC_IN, then strokes a white border.
     */
    public final Bitmap renderLayout(RelativeLayout layout, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);

        Canvas canvas = new Canvas(bitmap);
        layout.setDrawingCacheEnabled(true);
        layout.measure(View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect canvasRect = new Rect(0, 0, width, height);
        RectF viewRect = new RectF(canvasRect);
        int cornerRadius = width / 14;
        paint.setAntiAlias(true);
        // -12434878 is an opaque dark grey in ARGB int form.
        paint.setColor(-12434878);
        canvas.drawRect(viewRect, paint);

        // Only keep the drawn layout where the background rectangle was painted
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(layout.getDrawingCache(), canvasRect, canvasRect, paint);

        // SRC_IN is still set and the fill covers the whole bitmap, so only the 2 px of the stroke
        // inside the bitmap edge are visible.
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4.0F);
        canvas.drawRect(viewRect, paint);
        return bitmap;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // params must be a String[]; its first element is the cache key, and the key's first field
        // is the keyboard number.
        key = ((String[])params)[0];
        if (cache.getBitmap(key) == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 0;
            try {
                String[] nameArray = key.split("_");
                RelativeLayout itemlayout = new RelativeLayout(context);
                // The inner size is multiplied before dividing, so 200 by 100 gives 194 by 93.
                // Centred in the parent, it leaves a black frame visible around it.
                RelativeLayout.LayoutParams itemParams = new RelativeLayout.LayoutParams(width * 97/100
                        , height * 93/100);
                itemParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                itemlayout.setLayoutParams(itemParams);
                itemlayout.setBackgroundColor(Color.TRANSPARENT);

                RelativeLayout parent = new RelativeLayout(context);
                parent.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
                parent.setBackgroundColor(Color.BLACK);
                // The theme colour is applied for this keyboard number before the drawable for the
                // same number is fetched.
                KeyboardFactoryUpdateThemeColor.updateKeyboard(Integer.parseInt(nameArray[0]),Launcher.instance.getThemeColor());
                itemlayout.setBackground(KeyboardFactory.getKeyboard(Integer.parseInt(nameArray[0])));
                parent.addView(itemlayout);
                result = renderLayout(parent, width, height);
                return result;

            } catch (Exception ignored){}
        }
        return result;
    }

    @Override
    public final void onPostExecute(Object bitmap) {
        super.onPostExecute((Bitmap)bitmap);
        if (bitmap != null) {
            MusicController bitmapCache = this.cache;
            String cacheKey = this.key;
            LruCache memoryCache = bitmapCache.memoryCache;
            // An existing entry for the key is kept; with no cache at all, the adapter is still
            // notified.
            if (memoryCache != null && memoryCache.get(cacheKey) == null) {
                bitmapCache.memoryCache.put(cacheKey, (Bitmap)bitmap);
            }
            RecyclerView.Adapter adapter = this.listener;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

    }

}
