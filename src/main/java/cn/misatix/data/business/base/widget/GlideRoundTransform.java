/*
 * A Glide bitmap transformation that center-crops an image to the requested size and then draws it
 * with rounded corners. The radius is fixed in the constructor by converting dp with the system
 * display density. The cache key, equals and hashCode all come from the rounded radius, so Glide
 * treats two instances with the same whole-pixel radius as the same transformation for both memory
 * and disk caching.
 */
package cn.misatix.data.business.base.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * 圆角图片
 */
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Each instance keeps its own radius, which getCacheKey reads.
     */
    public float radius = 0f;

    /**
     * 图片圆角的大小，默认是4dp
     */
    public GlideRoundTransform(Context context) {
        this(context, 4);//这里设置默认圆角的大小
    }

    /**
     * @param dp      自定义圆角的大小
     */
    public GlideRoundTransform(Context context, int dp) {
        // The density comes from Resources.getSystem(), not from the context that is passed in.
        // For example, 4dp at density 2.75 gives a radius of 11px.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundBitmap(pool, bitmap);
    }

    public Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Reuses a pooled bitmap of the same size when one is available, and otherwise allocates a
        // new one.
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The CLAMP shader paints the source pixels inside the round rect, so only the rounded
        // shape is drawn onto the ARGB_8888 result and the corners outside it are left undrawn.
        paint.setShader(new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(getCacheKey().getBytes(CHARSET));
    }

    public String getCacheKey() {
        // For example, a radius of 11.0 gives the class name followed by "11". Radii of 10.6 and
        // 11.4 both round to 11 and so share cache entries.
        return GlideRoundTransform.class.getName() + Math.round(radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && getCacheKey().equals(((GlideRoundTransform) o).getCacheKey());
    }

    @Override
    public int hashCode() {
        return getCacheKey().hashCode();
    }
}
