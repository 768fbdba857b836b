/*
 * Exercises the main screen's tabs, update dialog, insert ad timing, login refresh, share popup
 * and picker routing. start makes io work synchronous, builds and resumes the activity, records
 * its controller for tearDown and idles once. Probe subclasses the screen to record the ad-dismiss
 * and refresh callbacks instead of acting on them. Timed behaviour is driven by idle, which moves
 * the paused main looper's clock forward. tearDown destroys every started screen and resets shared
 * singleton state.
 */
package cn.belvotor.pic.compress.ui.main.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.belvotor.pic.compress.R;
import cn.belvotor.pic.compress.UpdateDialog;
import cn.belvotor.pic.compress.ui.login.AccountActivity;
import cn.belvotor.pic.compress.ui.main.fragment.HomeFragment;
import cn.belvotor.pic.compress.ui.my.activity.BuyVipActivity;
import cn.misatix.data.http.core.DataManager;
import cn.misatix.data.http.core.event.auth.UpdataUserInfoEvent;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * adClosed keeps the activity passed on dismissal and refreshed counts refreshes, so tests can
     * check timing and counts directly.
     */
    public static class Probe extends MainActivity {
        Activity adClosed;
        int refreshed;

        @Override public void onAdDismissed(Activity a) { adClosed = a; }
        @Override public void onDataRefreshed() { refreshed++; }
    }

    /**
     * Every controller built by start, kept so tearDown can pause, stop and destroy each one,
     * including one that was recreated.
     */
    List<ActivityController<?>> started = new ArrayList<>();

    <T extends MainActivity> T start(Class<T> cls) {
        // This class has no setUp, so each start makes the io scheduler synchronous itself.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        ActivityController<T> c = Robolectric.buildActivity(cls).setup();
        started.add(c);
        idle(0);
        return c.get();
    }

    /**
     * Advances the main looper's clock by ms and runs what falls due; 0 runs only tasks already
     * due.
     */
    static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        // The update test leaves status 5 on the DataManager singleton, which outlives the test,
        // so status 1 with an empty remark is put back.
        DataManager.getInstance().setSoftUpdate(1, "");
        RxJavaPlugins.reset();
    }

    @Test
    public void startShowsHomeAndTabsSwitchWithBackKey() {
        MainActivity a = start(MainActivity.class);
        // Home starts visible, with two tab views in the container and the home tab selected.
        assertTrue(a.homeFragment.isVisible());
        assertEquals(2, a.llContainerTab.getChildCount());
        assertTrue(a.ivTabHome.isSelected());
        assertEquals("首页", a.tvTabHome.getText().toString());

        a.llTabMy.performClick();
        idle(0);
        // Switching tabs hides home rather than removing it.
        assertTrue(a.myFragment.isVisible());
        assertTrue(a.homeFragment.isHidden());
        assertTrue(a.tvTabMy.isSelected());
        assertFalse(a.tvTabHome.isSelected());

        // A recreation drops the restored tabs: only the new home tab fills the container.
        started.get(0).recreate();
        idle(0);
        // recreate yields a new instance, so the reference is fetched again from the same
        // controller.
        a = (MainActivity) started.get(0).get();
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.fl_container)).getChildCount());
        assertTrue(a.homeFragment.isVisible());
        a.selectTab(1);
        idle(0);

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Back on the my tab is consumed and returns home without finishing; a second back, now on
        // home, finishes the screen.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        idle(0);
        assertTrue(a.homeFragment.isVisible());
        assertTrue(a.myFragment.isHidden());
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        idle(0);
        assertTrue(a.isFinishing());
    }

    @Test
    public void updateStatusesShowDialogWithButtonRules() {
        for (int status : new int[]{2, 3, 4, 5}) {
            DataManager.getInstance().setSoftUpdate(status, "新版本" + status);
            MainActivity a = start(MainActivity.class);
            // The reported status is stored under update_status whether or not a dialog follows.
            assertEquals(status, (int) SPCommonUtil.get("update_status", 0));
            // Status 2 comes first in the array, so a null latest dialog proves it showed none; 3,
            // 4 and 5 each show their remark.
            Dialog d = ShadowDialog.getLatestDialog();
            if (status == 2) {
                assertNull(d);
                continue;
            }
            assertTrue(d instanceof UpdateDialog && d.isShowing());
            assertEquals("新版本" + status, ((TextView) d.findViewById(R.id.tv_update_remark)).getText().toString());
            d.findViewById(R.id.tv_update_cancel).performClick();
            // Cancel closes the dialog only for 3. Confirm opens this package's store page for 3
            // and 4, starts nothing for 5, and closes the dialog only for 3.
            assertEquals(status == 3, !d.isShowing());
            d.findViewById(R.id.tv_update_confirm).performClick();
            Intent market = shadowOf(a).getNextStartedActivity();
            assertEquals(status == 5 ? null : Uri.parse("market://details?id=cn.belvotor.pic.compress"),
                    market == null ? null : market.getData());
            assertEquals(status != 3, d.isShowing());
        }
    }

    @Test
    public void guestGetsInsertAdAndLoginLoadsAccount() {
        Probe a = start(Probe.class);
        // For a guest, the ad is not yet dismissed at 1400 ms; by 1600 ms it is, and this activity
        // is the one passed to the callback.
        idle(1400);
        assertNull(a.adClosed);
        idle(200);
        assertSame(a, a.adClosed);

        DataManager.getInstance().login("tom", "pw").blockingFirst().save();
        EventBus.getDefault().post(new UpdataUserInfoEvent());
        idle(0);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // A second user-info event adds no toast, so the success toast is shown only once.
        EventBus.getDefault().post(new UpdataUserInfoEvent());
        idle(0);
        assertEquals(1, ShadowToast.shownToastCount());

        // A later start: the backend knows the stored user by its id and its record now has a new name.
        a.getSharedPreferences(DataManager.USERS_FILE, 0).edit().putString((String) SPUserUitl.get("user_id", ""), "Tommy").commit();
        Probe b = start(Probe.class);
        // With a stored user, the later start shows no ad within 2000 ms, refreshes exactly once,
        // and the my tab shows the name read back for that id.
        idle(2000);
        assertNull(b.adClosed);
        assertEquals(1, b.refreshed);
        assertEquals(1, ShadowToast.shownToastCount());
        b.findViewById(R.id.ll_tab_my).performClick();
        idle(0);
        assertEquals("Tommy", ((TextView) b.findViewById(R.id.tv_my_name)).getText().toString());
    }

    @Test
    public void shareMoreFiresChooserWithFile() throws Exception {
        MainActivity a = start(MainActivity.class);
        // An empty file under the files directory, which the provider maps to files/p.jpg.
        File f = new File(a.getFilesDir(), "p.jpg");
        assertTrue(f.createNewFile());
        a.shareFile(a, f.getPath());
        assertTrue(a.sharePopup.window.isShowing());
        ((ViewGroup) a.sharePopup.window.getContentView()).getChildAt(4).performClick();
        // Tapping the fifth child of the popup's content closes the popup and starts a chooser.
        assertFalse(a.sharePopup.window.isShowing());
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND intent whose stream is the provider's content URI for
        // the file.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.parse("content://cn.belvotor.pic.compress.fileprovider/files/p.jpg"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void pickedPhotosStartCompressScreens() {
        MainActivity a = start(MainActivity.class);
        a.findViewById(R.id.tv_home_batch).performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getComponent().getClassName().endsWith("PictureSelectorActivity"));

        List<LocalMedia> list = new ArrayList<>();
        for (String p : new String[]{"/sdcard/a.jpg", "/sdcard/b.png"}) {
            LocalMedia m = new LocalMedia();
            m.setRealPath(p);
            list.add(m);
        }
        // The same two picked paths are sent with different request and result codes.
        Intent data = PictureSelector.putIntentResult(list);
        a.onActivityResult(7, Activity.RESULT_OK, data);
        a.onActivityResult(HomeFragment.REQUEST_BATCH, Activity.RESULT_CANCELED, data);
        // Neither request code 7 nor a cancelled batch result starts anything.
        assertNull(shadowOf(a).getNextStartedActivity());
        a.onActivityResult(HomeFragment.REQUEST_BATCH, Activity.RESULT_OK, data);
        // A successful batch result passes every path in order; a successful size result passes
        // only the first path.
        Intent batch = shadowOf(a).getNextStartedActivity();
        assertEquals(AiBitchCompressActivity.class.getName(), batch.getComponent().getClassName());
        assertEquals(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.png"), batch.getStringArrayListExtra(AiBitchCompressActivity.EXTRA_PHOTO_INFO));
        a.onActivityResult(HomeFragment.REQUEST_SIZE, Activity.RESULT_OK, data);
        Intent size = shadowOf(a).getNextStartedActivity();
        assertEquals(PhotoSizeCompressActivity.class.getName(), size.getComponent().getClassName());
        assertEquals("/sdcard/a.jpg", size.getStringExtra(PhotoSizeCompressActivity.photoInfoKey));
    }

    @Test
    public void myTabShowsGuestOrUser() {
        MainActivity a = start(MainActivity.class);
        a.llTabMy.performClick();
        idle(0);
        TextView name = a.findViewById(R.id.tv_my_name);
        // A guest sees the guest label; the user row opens login and the VIP label opens the
        // purchase screen.
        assertEquals("游客模式", name.getText().toString());
        a.findViewById(R.id.ll_my_user).performClick();
        assertEquals(AccountActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.tv_my_vip).performClick();
        assertEquals(BuyVipActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        SPUserUitl.set("user_id", "1");
        SPUserUitl.set("nick_name", "小明");
        // refreshStatus(true) rereads the stored user into the same view, and the user row then
        // starts nothing.
        a.refreshStatus(true);
        assertEquals("小明", name.getText().toString());
        a.findViewById(R.id.ll_my_user).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
