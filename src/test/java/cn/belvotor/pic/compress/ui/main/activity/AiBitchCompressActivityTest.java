/*
 * Drives the batch compress screen and checks where each kind of user lands after tapping start. A
 * guest goes to login and a member goes to the batch results. A non-member gets a dialog or,
 * within the trial limit, a single result. Tests first seed login and trial counters, then call
 * open. open writes real PNGs, launches the screen with their paths, taps start and idles the main
 * looper. Because the trampoline scheduler runs the compression inline, the work has finished
 * before any assertion runs.
 */
package cn.belvotor.pic.compress.ui.main.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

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
import java.util.ArrayList;

import cn.belvotor.pic.compress.CompressPresenterTest;
import cn.belvotor.pic.compress.R;
import cn.belvotor.pic.compress.bean.CompressResult;
import cn.belvotor.pic.compress.ui.login.AccountActivity;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiBitchCompressActivityTest {

    @Before
    public void setUp() {
        // Runs io work synchronously, so results already exist once the main looper idles.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Keeps the scheduler override from leaking into other test classes.
        RxJavaPlugins.reset();
    }

    /**
     * Writes photos 60x40 PNGs named p0.png, p1.png and so on, and returns only after the start
     * tap has been fully processed.
     */
    AiBitchCompressActivity open(int photos) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < photos; i++) {
            paths.add(CompressPresenterTest.photo("p" + i + ".png", 60, 40, Bitmap.CompressFormat.PNG).getPath());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiBitchCompressActivity.class)
                .putStringArrayListExtra(AiBitchCompressActivity.EXTRA_PHOTO_INFO, paths);
        AiBitchCompressActivity activity = Robolectric.buildActivity(AiBitchCompressActivity.class, intent).setup().get();
        activity.findViewById(R.id.mStartCompressTv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void login(int vip) {
        SPUserUitl.set("user_id", "u1");
        SPUserUitl.set("is_vip", vip);
    }

    /**
     * Fails unless the next started intent targets screen, then reads the list under key; a key
     * the intent lacks yields null.
     */
    static ArrayList<CompressResult> started(AiBitchCompressActivity activity, Class<?> screen, String key) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next.getParcelableArrayListExtra(key);
    }

    /**
     * Returns the view of the fragment tagged NiceDialog, or null when no such dialog is shown.
     */
    static android.view.View dialog(AiBitchCompressActivity activity) {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("NiceDialog");
        return dialog == null ? null : dialog.requireView();
    }

    @Test
    public void guestIsSentToLoginAndEmptyListRefused() throws Exception {
        AiBitchCompressActivity activity = open(1);
        started(activity, AccountActivity.class, "x");
        // After moving the size bar and switching from AI back to common mode, the label must read
        // 原图 again.
        activity.mOutputSizeSb.setProgress(40);
        activity.findViewById(R.id.mAICompressRb).performClick();
        activity.findViewById(R.id.mCommonCompressRb).performClick();
        assertEquals("原图", activity.mOutputSizeTv.getText().toString());
        // Emptying the list the activity holds makes the next tap hit the empty-list toast instead
        // of starting anything.
        activity.photoPaths.clear();
        activity.findViewById(R.id.mStartCompressTv).performClick();
        // ButterKnife re-enables clicks (a static flag) only when the main looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请添加照片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void memberCompressesTwoIntoBatchResult() throws Exception {
        login(1);
        AiBitchCompressActivity activity = open(2);
        ArrayList<CompressResult> results = started(activity, BitchResultActivity.class, BitchResultActivity.resultKey);
        assertEquals(2, results.size());
        // The second output path must exist on disk, not only be listed.
        assertTrue(new File(results.get(1).getPath()).isFile());
        assertEquals("正在压缩...", activity.wheelProgressDialog.messageView.getText().toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noTrialLeftShowsVipDialog() throws Exception {
        // No free uses are stored here, so a non-member gets the VIP purchase dialog.
        login(0);
        assertNotNull(dialog(open(1)).findViewById(R.id.mBuyVipCl));
    }

    @Test
    public void moreThanTrialLimitShowsLimitDialog() throws Exception {
        // Three uses but only one photo per trial run: two photos show the limit dialog and no use
        // is spent.
        login(0);
        SPCommonUtil.set("free_use_num", 3);
        SPCommonUtil.set("once_trial_max_choose_count", 1);
        TextView desc = dialog(open(2)).findViewById(R.id.mLimitDescTv);
        assertTrue(desc.getText().toString().contains("一次只能压缩 1 张"));
        assertEquals(3, SPCommonUtil.get("free_use_num", 0));
    }

    @Test
    public void trialWithinLimitSpendsOneUseAndShowsSingleResult() throws Exception {
        login(0);
        SPCommonUtil.set("free_use_num", 3);
        SPCommonUtil.set("once_trial_max_choose_count", 5);
        AiBitchCompressActivity activity = open(1);
        // A limit of 5 covers one photo, so the run proceeds, spends one use (3 to 2) and goes to
        // the single result screen rather than the batch one.
        assertEquals(2, SPCommonUtil.get("free_use_num", 0));
        assertEquals(1, started(activity, SingleResultActivity.class, SingleResultActivity.resultKey).size());
    }
}
