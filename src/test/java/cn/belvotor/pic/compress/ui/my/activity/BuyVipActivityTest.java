/*
 * Covers the VIP purchase screen: goods and combo selection, pay taps by guests and users, and
 * WeChat and Alipay results. It also covers the gift offered on back and how isBack is read from
 * the launch intent. start builds one screen at a time and idles a simulated second so its data
 * has loaded. tearDown idles again, destroys the last screen and resets RxJava. login goes through
 * the DataManager singleton and saves the user, whose details the screen then shows.
 */
package cn.belvotor.pic.compress.ui.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import cn.belvotor.pic.compress.R;
import cn.belvotor.pic.compress.ui.login.AccountActivity;
import cn.belvotor.pic.compress.wxapi.WXPayEntryActivity;
import cn.misatix.data.http.core.DataManager;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class BuyVipActivityTest {
    /**
     * The controller from the latest start; tearDown destroys it, so each test must call start at
     * least once.
     */
    public ActivityController<BuyVipActivity> controller;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        idle(); // lets ButterKnife's debouncer enable clicks again for later tests
        controller.destroy();
        RxJavaPlugins.reset();
    }

    private BuyVipActivity start(Intent intent) {
        // Destroys the previous screen first, so a test can start several in a row.
        if (controller != null) {
            controller.destroy();
        }
        controller = Robolectric.buildActivity(BuyVipActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    private static void idle() {
        // Advances the main looper one simulated second, running everything due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void login() {
        // blockingFirst runs the login inline under the trampoline scheduler, and save stores the
        // returned user.
        DataManager.getInstance().login("小明", "123456").blockingFirst().save();
    }

    @Test
    public void goodsShownAndComboSelectionWithOldPriceRules() {
        BuyVipActivity activity = start(null);
        assertEquals("游客模式", activity.tvNilkname.getText().toString());
        // Three combos and four descriptions load; the first combo starts selected at 18, with 30
        // struck through as its old price.
        assertEquals(3, activity.comboVipAdapter.getItemCount());
        assertEquals(4, activity.comboDesAdapter.getItemCount());
        assertTrue(activity.goodsPriceList.get(0).isSelec());
        assertEquals("18", activity.tvSubmitPrice.getText().toString());
        assertEquals("30", activity.tvOldPrice.getText().toString());
        assertTrue((activity.tvOldPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        activity.rvCombo.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertFalse(activity.goodsPriceList.get(0).isSelec());
        assertTrue(activity.goodsPriceList.get(1).isSelec());
        // Selecting the second combo moves the selection and sets goodsId to 2; its old-price
        // field shows a promo label without strike-through.
        assertEquals("2", activity.goodsId);
        assertEquals("限时特惠", activity.tvOldPrice.getText().toString());
        assertEquals(0, activity.tvOldPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);

        activity.selectCombo(2);
        // The third combo costs 98 and shows no old price.
        assertEquals("98", activity.tvSubmitPrice.getText().toString());
        assertEquals("", activity.tvOldPrice.getText().toString());
    }

    @Test
    public void guestPayTapGoesToLogin() {
        BuyVipActivity activity = start(null);
        activity.llContainerPay.performClick();
        assertEquals(AccountActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A guest's pay tap opens login and creates no order.
        assertNull(activity.orderSn);
    }

    @Test
    public void wechatOrderSendsThePayRequestToWechat() throws Exception {
        // A WeChat app with WeChat's signature, so that the real SDK sends the request.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        // Reads the SDK's private expected signature so the fake package below matches it.
        signature.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature((String) signature.get(null))};
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = "com.tencent.mm";
        wx.applicationInfo.metaData = new Bundle();
        wx.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "PayEntry");
        // Registers the fake package so the SDK finds WeChat installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        login();
        BuyVipActivity activity = start(null);
        activity.llContainerPay.performClick();
        idle();

        // The request is read from the application's shadow, where the SDK's start lands.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        // The prepay id is wx plus the order number, and the package value is fixed.
        assertEquals("wx" + activity.orderSn, sent.getStringExtra("_wxapi_payreq_prepayid"));
        assertEquals("WECHAT_APP_ID_PLACEHOLDER", sent.getStringExtra("_wxapi_payreq_appid"));
        assertEquals("Sign=WXPay", sent.getStringExtra("_wxapi_payreq_packagevalue"));
    }

    @Test
    public void alipayStatusesShowTheirMessages() {
        BuyVipActivity activity = start(null);
        String[][] cases = {{"4000", "订单支付失败"}, {"4001", "重复请求"}, {"6002", "网络连接出错"}};
        for (String[] c : cases) {
            // Each status inside resultStatus={...} maps to its own toast.
            activity.handleAlipayResult("resultStatus={" + c[0] + "};result={{\"a\":{\"b\":1}}};memo={}");
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // Status 6001 shows no toast at all, so earlier toasts are cleared first to make the null
        // check mean something.
        ShadowToast.reset();
        activity.handleAlipayResult("resultStatus={6001};result={};memo={用户中途取消}");
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wechatPayResponsesReachThePurchaseScreenWhichStaysUnpaid() {
        login();
        BuyVipActivity activity = start(new Intent().putExtra(BuyVipActivity.KEY_IS_BACK, true));
        activity.llContainerPay.performClick();
        idle();
        // The overwritten nickname reveals whether user details are fetched again after the
        // response.
        SPUserUitl.set("nick_name", "旧名");

        PayResp resp = new PayResp();
        // With errCode 0 the entry screen finishes and the user is reloaded, yet the order stays
        // unpaid and the purchase screen stays open.
        resp.errCode = 0;
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        wx.onResp(resp);
        idle();
        assertTrue(wx.isFinishing());
        // order detail (unpaid) -> user detail -> UpdataUserInfoEvent -> the screen shows the user again
        assertEquals("小明", activity.tvNilkname.getText().toString());
        assertEquals("未获得会员", activity.tvDate.getText().toString());
        assertFalse(activity.isFinishing());

        SPUserUitl.set("nick_name", "旧名");
        // With errCode -1 there is a failure toast and no user reload (the overwritten name
        // survives), and the purchase screen again stays open.
        resp.errCode = -1;
        wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        wx.onResp(resp);
        idle();
        assertTrue(wx.isFinishing());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("旧名", SPUserUitl.get("nick_name", ""));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backOffersTheGiftWhichTheServerRefuses() {
        BuyVipActivity activity = start(null);
        activity.onBackPressed();
        // For a guest, back shows the gift dialog; confirming closes it, toasts that login is
        // needed and opens login.
        assertTrue(activity.sendVipDialog.isShowing());
        activity.sendVipDialog.findViewById(R.id.tv_dialog_confirm).performClick();
        assertFalse(activity.sendVipDialog.isShowing());
        assertEquals("请先登录再领取会员", ShadowToast.getTextOfLatestToast());
        assertEquals(AccountActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        login();
        // Once logged in, confirming asks the server, which offers nothing, so is_vip stays 0 and
        // the screen stays open.
        activity.onBackPressed();
        activity.sendVipDialog.findViewById(R.id.tv_dialog_confirm).performClick();
        idle();
        assertEquals("暂无可领取的会员", ShadowToast.getTextOfLatestToast());
        assertEquals(0, (int) SPUserUitl.get("is_vip", 0));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // Cancelling the dialog leaves the screen.
        activity.sendVipDialog.findViewById(R.id.tv_dialog_cancel).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backLeavesAtOnceWhenNoGiftIsOffered() {
        // Each common flag set to true, or a member user, makes back finish at once without
        // creating the dialog; the common flag is cleared after its round.
        for (String flag : new String[]{"praise_close", "check_mode", "is_try_goh", "is_vip"}) {
            if (flag.equals("is_vip")) {
                login();
                SPUserUitl.set("is_vip", 1);
            } else {
                SPCommonUtil.set(flag, true);
            }
            BuyVipActivity activity = start(null);
            activity.onBackPressed();
            assertTrue(flag, activity.isFinishing());
            assertNull(activity.sendVipDialog);
            SPCommonUtil.set(flag, false);
        }
    }

    @Test
    public void isBackFromADataUriOverridesTheExtras() {
        // An extra alone sets isBack. A data URI overrides the extra: is_back=TRUE gives true, and
        // a missing parameter gives false even when the extra is true.
        assertTrue(start(new Intent().putExtra(BuyVipActivity.KEY_IS_BACK, true)).isBack);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("compress://buy?is_back=TRUE")).putExtra(BuyVipActivity.KEY_IS_BACK, false);
        assertTrue(start(link).isBack);
        link = new Intent(Intent.ACTION_VIEW, Uri.parse("compress://buy")).putExtra(BuyVipActivity.KEY_IS_BACK, true);
        assertFalse(start(link).isBack);
    }
}
