/*
 * Tests the single-photo size screen and both result screens with native graphics, so real bitmaps
 * are decoded and resized. open writes a PNG of the given size and launches the size screen with
 * its path. It also selects custom size, which the typing tests need. Compression runs inline
 * through the trampoline io scheduler, and idling the main looper delivers its result. The started
 * intent is then read from the shadow and, in one test, used to build the result screen itself.
 */
package cn.belvotor.pic.compress.ui.main.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import cn.belvotor.pic.compress.CompressPresenterTest;
import cn.belvotor.pic.compress.R;
import cn.belvotor.pic.compress.bean.CompressResult;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoSizeAndResultScreensTest {

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    PhotoSizeCompressActivity open(int w, int h) throws Exception {
        File photo = CompressPresenterTest.photo("s.png", w, h, Bitmap.CompressFormat.PNG);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoSizeCompressActivity.class)
                .putExtra(PhotoSizeCompressActivity.photoInfoKey, photo.getPath());
        PhotoSizeCompressActivity activity = Robolectric.buildActivity(PhotoSizeCompressActivity.class, intent).setup().get();
        ((RadioButton) activity.findViewById(R.id.mCustomSizeCompressRb)).setChecked(true);
        return activity;
    }

    @Test
    public void ratioLockCapsAt9999AndBadSizeIsRefused() throws Exception {
        // With the ratio lock on a 100x300 photo, width 200 gives height 600. Width 4000 would
        // give height 12000, over the 9999 cap, so height stays 9999 and width becomes 9999/3 =
        // 3333.
        PhotoSizeCompressActivity activity = open(100, 300);
        activity.mWidthInputEt.setText("200");
        assertEquals("600", activity.mHeightInputEt.getText().toString());
        activity.mWidthInputEt.setText("4000");
        assertEquals("3333", activity.mWidthInputEt.getText().toString());
        assertEquals("9999", activity.mHeightInputEt.getText().toString());
        // An empty width is refused by toast before the loading dialog opens.
        activity.mWidthInputEt.setText("");
        activity.mStartCompressTv.performClick();
        assertEquals("请输入正确的尺寸", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.loadingDialog.isShowing());
        // With the lock off, both sides are set independently; 120x80 runs and opens the single
        // result screen.
        activity.mRateCb.setChecked(false);
        activity.mWidthInputEt.setText("120");
        activity.mHeightInputEt.setText("80");
        activity.mStartCompressTv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SingleResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void previewShowsNewSizeAndLeavesNoTempDir() throws Exception {
        PhotoSizeCompressActivity activity = open(200, 100);
        // A value of 50 on a 200x100 photo previews as 100X50, half of each side.
        activity.mOutputSizeSb.setProgress(50);
        // setProgress does not call onStopTrackingTouch, which is where the preview starts, so the
        // test calls it through the shadow's listener.
        shadowOf(activity.mOutputSizeSb).getOnSeekBarChangeListener().onStopTrackingTouch(activity.mOutputSizeSb);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.mInfoTv.getText().toString().contains("压缩后：100X50"));
        // The preview leaves no TempCompressDir behind in the files directory.
        assertFalse(new File(activity.getFilesDir(), "TempCompressDir").exists());
    }

    @Test
    public void customSizeRunShowsItsResult() throws Exception {
        PhotoSizeCompressActivity activity = open(200, 100);
        activity.mRateCb.setChecked(false);
        activity.mWidthInputEt.setText("64");
        activity.mHeightInputEt.setText("48");
        activity.mStartCompressTv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(activity.isFinishing());
        // The result screen is built from the exact intent the size screen sent, and two seconds
        // of idling let its bars settle.
        SingleResultActivity result = Robolectric.buildActivity(SingleResultActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The output keeps the source name under a PicCompress folder, and the info shows the
        // requested 64X48.
        assertTrue(result.mPathTv.getText().toString().endsWith("/PicCompress/s.png"));
        assertTrue(result.mCompressInfoTv.getText().toString().contains("64X48"));
        // The "after" bar grew from 0 to its share of the "before" bar (50 px at least).
        assertTrue(result.mCompressAfterIv.getLayoutParams().width >= 50);
    }

    @Test
    public void batchResultListsEachFile() throws Exception {
        ArrayList<CompressResult> results = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File file = CompressPresenterTest.photo("r" + i + ".jpg", 40, 30, Bitmap.CompressFormat.JPEG);
            // Each result claims 5000 bytes before and the real file length after, at 40x30.
            results.add(new CompressResult(file.getPath(), 5000, file.length(), 40, 30));
        }
        BitchResultActivity activity = Robolectric.buildActivity(BitchResultActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BitchResultActivity.class).putParcelableArrayListExtra(BitchResultActivity.resultKey, results)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) activity.findViewById(R.id.mCountTv)).getText().toString().startsWith("共压缩 2 张照片"));
        RecyclerView list = activity.findViewById(R.id.mResultRlv);
        assertEquals("r1.jpg", ((TextView) list.getChildAt(1).findViewById(R.id.mNameTv)).getText().toString());
        // Row 1 shows r1.jpg by name alone; 5000 bytes read as 4.88 KB (5000/1024 = 4.883, kept to
        // two decimals) before the arrow.
        assertTrue(((TextView) list.getChildAt(1).findViewById(R.id.mSizeTv)).getText().toString().startsWith("4.88 KB → "));
    }
}
