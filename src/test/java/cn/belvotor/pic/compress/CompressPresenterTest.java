/*
 * Robolectric tests for CompressPresenter with native graphics, so real bitmaps are encoded and
 * decoded. Each test writes a random-pixel photo into the cache dir and runs compress through
 * run(). It then checks the output's format by its leading bytes, its size through getImageSize
 * and the sizes in CompressResult. setUp attaches a view that records finished results and
 * cancellation and shows errors as toasts.
 */
package cn.belvotor.pic.compress;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import cn.belvotor.pic.compress.bean.CompressResult;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompressPresenterTest {
    CompressPresenter presenter = new CompressPresenter();
    /**
     * Set by onCompressFinished; it stays null when compress never finishes, as
     * brokenFileIsRefused checks.
     */
    List<CompressResult> results;
    boolean cancelled;

    @Before
    public void setUp() {
        // io work runs on the calling thread, so compress finishes its work before returning;
        // results still arrive through the main looper.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        presenter.attachView(new CompressContract.View() {
            public void showLoading() {}
            public void hideLoading() {}
            public void showErrorMsg(String msg) { ToastUtil.show(msg); }
            public void onCompressProgress(int done, int total) {}
            public void onCompressFinished(List<CompressResult> r) { results = r; }
            public void onCompressCancelled() { cancelled = true; }
        });
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Seed 7 makes the pixels the same on every run, and OR with 0xFF000000 makes them opaque.
     * Noise barely compresses, so quality changes show up in file sizes.
     */
    public static File photo(String name, int w, int h, Bitmap.CompressFormat format) throws IOException {
        int[] pixels = new int[w * h];
        Random random = new Random(7);
        for (int i = 0; i < pixels.length; i++) pixels[i] = random.nextInt() | 0xFF000000;
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888).compress(format, 95, out);
        }
        return file;
    }

    static String kind(String path) throws IOException {
        byte[] b = new byte[12];
        try (FileInputStream in = new FileInputStream(path)) { in.read(b); }
        // ISO-8859-1 maps each byte to one char of the same value, so the signatures compare byte
        // for byte. WebP needs RIFF at the start and WEBP in bytes 8 to 11.
        String s = new String(b, "ISO-8859-1");
        return s.startsWith("\u0089PNG") ? "png" : s.startsWith("\u00FF\u00D8") ? "jpg" : s.startsWith("RIFF") && s.endsWith("WEBP") ? "webp" : "?";
    }

    CompressResult run(File source, CompressOptions options) {
        presenter.compress(Collections.singletonList(source.getPath()), options);
        // Runs the main-thread callbacks queued by compress, which fill results.
        shadowOf(Looper.getMainLooper()).idle();
        return results.get(0);
    }

    @Test
    public void percentScalesBothSidesAndKeepsPng() throws IOException {
        File source = photo("a.png", 200, 100, Bitmap.CompressFormat.PNG);
        // Format 0 keeps the source format here (png in, png out). 50 with a target of 0,0 halves
        // both sides, so 200 x 100 becomes 100 x 50.
        CompressResult r = run(source, new CompressOptions(1, 80, 50, new int[]{0, 0}, 0));
        assertEquals("png", kind(r.getPath()));
        assertTrue(r.getPath().endsWith("/PicCompress/a.png"));
        assertArrayEquals(new int[]{100, 50}, presenter.getImageSize(r.getPath()));
        assertEquals(new File(r.getPath()).length(), r.getCompressedSize());
        assertEquals(source.length(), r.getOriginalSize());
    }

    @Test
    public void exactSizeInEachFormat() throws IOException {
        File source = photo("b.jpg", 120, 80, Bitmap.CompressFormat.JPEG);
        // Indexed by format code; code 3 is never run.
        String[] kinds = {"jpg", "png", "jpg", "", "webp"};
        for (int format : new int[]{0, 1, 4, 2}) {
            CompressResult r = run(source, new CompressOptions(1, 70, 0, new int[]{30, 40}, format));
            assertEquals(kinds[format], kind(r.getPath()));
            assertArrayEquals(new int[]{30, 40}, presenter.getImageSize(r.getPath()));
        }
        // The last run (code 2, jpeg) comes after code 0 already wrote a jpeg, so the test expects
        // the new file to end in b_1.jpg.
        assertTrue(results.get(0).getPath().endsWith("b_1.jpg"));
    }

    @Test
    public void lowerQualityWritesLessBytes() throws IOException {
        File source = photo("c.jpg", 100, 100, Bitmap.CompressFormat.JPEG);
        // Same source and settings except the second argument. The test's name and assertion treat
        // it as quality, so 10 must write fewer bytes than 95.
        long low = run(source, new CompressOptions(1, 10, 100, new int[]{0, 0}, 2)).getCompressedSize();
        long high = run(source, new CompressOptions(1, 95, 100, new int[]{0, 0}, 2)).getCompressedSize();
        assertTrue(low + " < " + high, low < high);
    }

    @Test
    public void brokenFileIsRefused() throws IOException {
        File broken = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.jpg");
        try (FileOutputStream out = new FileOutputStream(broken)) { out.write("not a photo".getBytes()); }
        // getImageSize returns null for a file that does not decode.
        assertNull(presenter.getImageSize(broken.getPath()));
        presenter.compress(Collections.singletonList(broken.getPath()), new CompressOptions(0, 76, 100, new int[]{0, 0}, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // compress reports cancellation instead of a finished list. The error reaches the toast
        // through showErrorMsg, together with the file name.
        assertTrue(cancelled);
        assertNull(results);
        assertEquals("图像文件损坏或不存在：broken.jpg", ShadowToast.getTextOfLatestToast());
    }
}
