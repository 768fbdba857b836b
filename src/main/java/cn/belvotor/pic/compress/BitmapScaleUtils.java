package cn.belvotor.pic.compress;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public class BitmapScaleUtils {

    /** Scales and centre-crops to exactly width x height. */
    public static Bitmap scaleToSize(ReusableBitmapPool pool, Bitmap bitmap, int width, int height) {
        return TransformationUtils.centerCrop(pool.pool, bitmap, width, height);
    }
}
