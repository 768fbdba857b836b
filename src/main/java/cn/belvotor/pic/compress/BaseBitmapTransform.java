package cn.belvotor.pic.compress;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public abstract class BaseBitmapTransform extends BitmapTransformation {

    public abstract Bitmap transform(ReusableBitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);

    public abstract void updateDigest(MessageDigest messageDigest);

    public abstract String getCacheKey();

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return transform(new ReusableBitmapPool(pool), toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(getCacheKey().getBytes(CHARSET));
        updateDigest(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BaseBitmapTransform && getCacheKey().equals(((BaseBitmapTransform) o).getCacheKey());
    }

    @Override
    public int hashCode() {
        return getCacheKey().hashCode();
    }
}
