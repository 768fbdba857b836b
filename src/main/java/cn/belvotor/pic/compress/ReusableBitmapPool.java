package cn.belvotor.pic.compress;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class ReusableBitmapPool {
    public BitmapPool pool;

    public ReusableBitmapPool(BitmapPool pool) {
        this.pool = pool;
    }

    /** A cleared (transparent) bitmap of that size, reused from Glide's pool when it has one. */
    public Bitmap obtain(int width, int height, Bitmap.Config config) {
        return pool.get(width, height, config);
    }
}
