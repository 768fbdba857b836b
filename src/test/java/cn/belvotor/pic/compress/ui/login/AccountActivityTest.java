/*
 * Robolectric tests of AccountActivity's login dialog. They cover the checks the login button
 * makes in order, a good login that stores the user and posts UpdataUserInfoEvent, and the close
 * button and privacy link. The test object itself subscribes to EventBus to count those events.
 */
package cn.belvotor.pic.compress.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.belvotor.pic.compress.R;
import cn.misatix.data.business.base.mvp.webview.CommonStaticLoadWebviewActivity;
import cn.misatix.data.business.base.widget.LoginNewDialog;
import cn.misatix.data.http.core.event.auth.UpdataUserInfoEvent;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {
    /**
     * Number of UpdataUserInfoEvent posts received while this test runs.
     */
    public int events;

    @Subscribe
    public void onUserEvent(UpdataUserInfoEvent event) {
        events++;
    }

    @Before
    public void setUp() {
        // io work runs inline, so the login request completes during the click.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering keeps this instance from receiving events in later tests.
        EventBus.getDefault().unregister(this);
        RxJavaPlugins.reset();
    }

    /**
     * Clicks login, runs main-thread work, then expects the toast for the first check that still
     * fails.
     */
    private void tapLogin(LoginNewDialog dialog, String expectedToast) {
        dialog.dialog.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(expectedToast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checksInOrderThenGoodLoginStoresUserAndTellsTheApp() {
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        LoginNewDialog dialog = activity.loginDialog;
        assertTrue(dialog.dialog.isShowing());
        // Checks come in order: agreement box first, then user name, then password. Each step
        // fixes one and expects the next message.
        tapLogin(dialog, "请先阅读并同意用户协议和隐私政策");
        dialog.agreementCheckBox.setChecked(true);
        tapLogin(dialog, "请输入用户名");
        dialog.userNameInput.setText("小明");
        tapLogin(dialog, "请输入密码");
        dialog.passwordInput.setText("123456");
        // All checks pass now, so the login goes through.
        dialog.dialog.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(SimplifyUtil.checkLogin());
        assertEquals("小明", SimplifyUtil.getNickName());
        // A default of -1 tells a stored 0 apart from a missing key.
        assertEquals(0, (int) SPUserUitl.get("is_vip", -1));
        // Exactly one event, so the login posts it once.
        assertEquals(1, events);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeLeavesAndLinksOpenLocalPages() {
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // The privacy link opens a local asset page in the web view activity.
        activity.loginDialog.dialog.findViewById(R.id.tv_privacy_policy).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonStaticLoadWebviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("file:///android_asset/privacy.html", intent.getStringExtra(CommonStaticLoadWebviewActivity.KEY_LINK));
        // Closing the dialog finishes the activity without logging in.
        activity.loginDialog.dialog.findViewById(R.id.iv_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
