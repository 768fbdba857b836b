/*
 * Checks that GlideRoundTransform crops an 80x60 red bitmap to the 40x40 size asked for, leaves
 * pixels near the corners transparent and keeps the centre opaque red. Native graphics mode makes
 * Robolectric really draw the pixels.
 */
package cn.misatix.data.business.base.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlideRoundTransformTest {

    @Test
    public void roundsCornersAndKeepsCentre() {
        Bitmap source = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        GlideRoundTransform transform = new GlideRoundTransform(RuntimeEnvironment.getApplication(), 10);
        new GlideRoundTransform(RuntimeEnvironment.getApplication(), 2);

        // The pool only backs the BitmapResource; the 40 by 40 outWidth and outHeight set the size
        // of the result.
        Bitmap out = transform.transform(RuntimeEnvironment.getApplication(),
                BitmapResource.obtain(source, new LruBitmapPool(1 << 20)), 40, 40).get();

        assertEquals(40, out.getWidth());
        assertEquals(40, out.getHeight());
        // Pixels next to opposite corners lie outside the rounding, so their alpha must be 0.
        assertEquals(0, Color.alpha(out.getPixel(1, 1)));
        assertEquals(0, Color.alpha(out.getPixel(39, 39)));
        assertEquals(Color.RED, out.getPixel(20, 20));
    }
}
