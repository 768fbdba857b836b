/*
 * Compresses a list of photo files: compress runs compressOne for each path in turn inside an
 * Observable and emits the count done after each, and the observer passes progress, the collected
 * results or a failure to the CompressContract view. compressOne reads the header, works out the
 * target size and format, picks an unused file name, decodes with a sample size, redraws at the
 * exact size and writes the file, deleting it on any failure. getImageSize and bounds read only
 * the header, so no pixels are loaded.
 */
package cn.belvotor.pic.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.belvotor.pic.compress.bean.CompressResult;
import cn.misatix.data.business.base.base.BasePresenter;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;
import io.reactivex.Observable;

/**
 * Decodes, scales and encodes photos on the io scheduler; progress and results reach the screen
 * on the main thread.
 */
public class CompressPresenter extends BasePresenter<CompressContract.View> {

    /** {width, height} from the file's bounds, or null when it can't be decoded. */
    public int[] getImageSize(String path) {
        BitmapFactory.Options bounds = bounds(path);
        // A failed header decode leaves both sizes at -1, so the positive check catches it.
        return bounds.outWidth > 0 && bounds.outHeight > 0 ? new int[]{bounds.outWidth, bounds.outHeight} : null;
    }

    public void compress(List<String> paths, CompressOptions options) {
        // The copy means later changes to the caller's list can't alter this run or the total
        // reported with each progress step.
        List<String> sources = new ArrayList<>(paths);
        // Filled on the io thread and handed to the view only in onComplete, after every add has
        // happened.
        List<CompressResult> results = new ArrayList<>();
        // The application context is used, so the background loop holds no Activity.
        Context context = AppContextProvider.getContext();
        // Detaching the screen disposes this run, so the view kept here gets no late calls.
        CompressContract.View view = mView;
        addSubscribe(Observable.<Integer>create(emitter -> {
            // isDisposed is checked before each photo, so disposing stops the run at the next
            // photo boundary; the photo in progress still finishes.
            for (int i = 0; i < sources.size() && !emitter.isDisposed(); i++) {
                // An IOException from compressOne leaves the lambda and reaches onError, so one
                // bad file ends the whole run and the results so far are not delivered.
                results.add(compressOne(context, sources.get(i), options));
                // i + 1 is the count done: after the first of three photos the view gets (1, 3).
                emitter.onNext(i + 1);
            }
            emitter.onComplete();
        }).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseObserver<Integer>(view) {
            @Override
            public void onNext(Integer done) {
                if (view != null) {
                    view.onCompressProgress(done, sources.size());
                }
            }

            @Override
            public void onComplete() {
                if (view != null) {
                    view.onCompressFinished(results);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base handling runs first, then the view is told the run stopped.
                super.onError(e);
                if (view != null) {
                    view.onCompressCancelled();
                }
            }
        }));
    }

    public static BitmapFactory.Options bounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only outWidth, outHeight and outMimeType are filled and no bitmap is returned, so large
        // files cost little to probe.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }

    public static CompressResult compressOne(Context context, String path, CompressOptions options) throws IOException {
        File source = new File(path);
        BitmapFactory.Options bounds = bounds(path);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("图像文件损坏或不存在：" + source.getName());
        }
        int width;
        int height;
        // The exact size wins only when outputSize is 0 or less and size holds two positive sides;
        // outputSize 0 with size {800, 600} gives 800 x 600 whatever the source's aspect ratio.
        if (options.outputSize <= 0 && options.size != null && options.size.length == 2 && options.size[0] > 0 && options.size[1] > 0) {
            width = options.size[0];
            height = options.size[1];
        } else {
            // The percent is clamped to 1..100 and each side kept at 1 or more: 4000 x 3000 at 50
            // gives 2000 x 1500, and 3 x 3 at 10 rounds 0.3 to 0, which becomes 1.
            int percent = Math.max(1, Math.min(100, options.outputSize));
            width = Math.max(1, Math.round(bounds.outWidth * percent / 100f));
            height = Math.max(1, Math.round(bounds.outHeight * percent / 100f));
        }
        Bitmap.CompressFormat format;
        String ext;
        // Format 0 keeps PNG only for PNG sources; every other source and every unknown code is
        // written as JPEG.
        if (options.format == 1 || (options.format == 0 && "image/png".equals(bounds.outMimeType))) {
            format = Bitmap.CompressFormat.PNG;
            ext = ".png";
        } else if (options.format == 4) {
            // From API 30 the plain WEBP constant is deprecated, so WEBP_LOSSY is used there.
            format = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Bitmap.CompressFormat.WEBP_LOSSY : Bitmap.CompressFormat.WEBP;
            ext = ".webp";
        } else {
            format = Bitmap.CompressFormat.JPEG;
            ext = ".jpg";
        }
        // Preview output goes to internal TempCompressDir; saved output goes to PicCompress in
        // app-specific external storage, or in internal storage when external is unavailable.
        File dir = options.preview ? new File(context.getFilesDir(), "TempCompressDir")
                : context.getExternalFilesDir(null) != null ? new File(context.getExternalFilesDir(null), "PicCompress")
                : new File(context.getFilesDir(), "PicCompress");
        // The folder is created only when missing; a failed mkdirs ends this photo with an
        // IOException.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("无法创建目录：" + dir);
        }
        // Only the last extension is stripped: "a.b.jpg" becomes "a.b", and a name with no dot
        // stays whole.
        String name = source.getName().replaceFirst("\\.[^.]*$", "");
        File out = new File(dir, name + ext);
        // Existing files are never overwritten: if photo.jpg exists, photo_1.jpg and then
        // photo_2.jpg are tried until one is free.
        for (int n = 1; out.exists(); n++) {
            out = new File(dir, name + "_" + n + ext);
        }
        // Stays false until the file is fully written, so the finally block deletes partial or
        // empty output on any exception or error.
        boolean written = false;
        try {
            // Decode no larger than needed (power-of-two steps), then draw at the exact size.
            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inSampleSize = 1;
            // The sample size doubles while the halved image still covers the target: 4000 x 3000
            // to 1000 x 750 tests 2000 (yes, 2), then 1000 (yes, 4), then 500 (no), so it decodes
            // at 1000 x 750.
            while (bounds.outWidth / (decode.inSampleSize * 2) >= width && bounds.outHeight / (decode.inSampleSize * 2) >= height) {
                decode.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path, decode);
            if (bitmap == null) {
                throw new IOException("图像文件损坏或不存在：" + source.getName());
            }
            // A fresh ARGB_8888 bitmap of the exact target size; drawing into it scales the
            // decoded image, stretching it when an exact size was given.
            Bitmap scaled = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(scaled);
            if (format == Bitmap.CompressFormat.JPEG) {
                // JPEG has no alpha, so the canvas is filled white first and transparent areas
                // come out white.
                canvas.drawColor(Color.WHITE);
            }
            // A null source rect draws the whole bitmap; FILTER_BITMAP_FLAG smooths the scaling.
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
            // Freed as soon as it is drawn, so the decoded and scaled bitmaps exist together only
            // during the draw.
            bitmap.recycle();
            try (OutputStream stream = new FileOutputStream(out)) {
                // Quality is clamped to 1..100; PNG output ignores it.
                if (!scaled.compress(format, Math.max(1, Math.min(100, options.quality)), stream)) {
                    throw new IOException("压缩失败：" + source.getName());
                }
            } finally {
                scaled.recycle();
            }
            written = true;
        } catch (OutOfMemoryError e) {
            // OutOfMemoryError becomes an IOException, so it ends the run through onError like
            // other failures.
            throw new IOException("内存不足：" + source.getName());
        } finally {
            if (!written) {
                out.delete();
            }
        }
        // Sizes are read after writing: source.length() is the original's byte count and
        // out.length() the new file's.
        return new CompressResult(out.getAbsolutePath(), source.length(), out.length(), width, height);
    }
}
