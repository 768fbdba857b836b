/*
 * Runs the VIP package purchase screen. It loads goods through the presenter and shows price tiers
 * in a three-column grid and privilege descriptions in a two-column grid. It keeps the selected
 * tier's goods id and price. Tapping the pay container makes an order with the chosen pay type,
 * and onOrderMade sends the returned url either to Alipay's PayTask in an Rx chain or to a WeChat
 * PayReq built from a query string. Later view callbacks chain the refresh: queryOrderDetail asks
 * for the order by the stored orderSn, onOrderDetailLoaded requests user detail, and
 * onUserDetailLoaded posts an UpdataUserInfoEvent.
 */
package cn.belvotor.pic.compress.ui.my.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belvotor.pic.compress.R;
import cn.belvotor.pic.compress.TimeUtils;
import cn.belvotor.pic.compress.AppUpdateHelper;
import cn.belvotor.pic.compress.PayResult;
import cn.belvotor.pic.compress.LoginHelper;
import cn.belvotor.pic.compress.ui.login.AccountActivity;
import cn.belvotor.pic.compress.ui.my.adapter.ComboDesAdapter;
import cn.belvotor.pic.compress.ui.my.adapter.ComboVIPAdapter;
import cn.belvotor.pic.compress.BuyVipContract;
import cn.belvotor.pic.compress.BuyVipPresenter;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.business.base.dialog.SendVipDialog;
import cn.misatix.data.http.core.bean.auth.UserDetailBean;
import cn.misatix.data.http.core.bean.my.GoodListBean;
import cn.misatix.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.misatix.data.http.core.bean.order.MakeOrderBean;
import cn.misatix.data.http.core.event.auth.UpdataUserInfoEvent;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zld.inlandlib.ui.commom.popup.PayPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 套餐列表页.
 */
public class BuyVipActivity extends BaseActivity<BuyVipPresenter> implements BuyVipContract.BuyVipView {
    /**
     * Used both as the intent extra key and as the query parameter name of a launching data Uri.
     */
    public static final String KEY_IS_BACK = "is_back";
    @BindView(R.id.iv_header)
    public QMUIRadiusImageView ivHeader;
    @BindView(R.id.tv_nilkname)
    public TextView tvNilkname;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.iv_vip)
    public ImageView ivVip;
    @BindView(R.id.rl_container_userinfo)
    public RelativeLayout rlContainerUserinfo;
    @BindView(R.id.rv_combo)
    public RecyclerView rvCombo;
    @BindView(R.id.iv_wx)
    public ImageView ivWx;
    @BindView(R.id.ll_wx)
    public LinearLayout llWx;
    @BindView(R.id.iv_ali)
    public ImageView ivAli;
    @BindView(R.id.ll_ali)
    public LinearLayout llAli;
    @BindView(R.id.tv_old_price)
    public TextView tvOldPrice;
    @BindView(R.id.tv_submit_price)
    public TextView tvSubmitPrice;
    @BindView(R.id.tv_btn_submit)
    public TextView tvBtnSubmit;
    @BindView(R.id.ll_container_pay)
    public LinearLayout llContainerPay;
    @BindView(R.id.rv_privilege)
    public RecyclerView rvPrivilege;
    @BindView(R.id.ll_container_privilege)
    public LinearLayout llContainerPrivilege;
    @BindView(R.id.iv_navigation_bar_right)
    public ImageView ivNavigationBarRight;
    @BindView(R.id.iv_navigation_bar_left)
    public ImageView ivNavigationBarLeft;
    @BindView(R.id.rl_topBar)
    public RelativeLayout rlTopBar;
    @BindView(R.id.scrollview)
    public NestedScrollView scrollview;
    @BindView(R.id.ll_userinfo)
    public LinearLayout llUserInfo;

    /**
     * Built in initRecyclerViews, which must run before onGoodsLoaded or selectCombo touch it.
     */
    public ComboVIPAdapter comboVipAdapter;

    /**
     * goodsId and truePrice are written by selectCombo; orderSn is written by onOrderMade and read
     * by queryOrderDetail, and stays null until an order has been made.
     */
    public String goodsId, truePrice, orderSn;
    /**
     * Sent as a string to makeOrderOfVip, so these are the same "1"/"2" values that onOrderMade
     * compares against payWay.
     */
    public int payType = 1;//1微信 2支付宝

    /**
     * The adapter starts with this empty list; onGoodsLoaded swaps in the server list and hands it
     * over with replaceData.
     */
    public List<GoodListBean.GoodsPriceArrayBean> goodsPriceList = new ArrayList<>();

    public List<GoodListBean.GoodsDescribeArrayBean.DescribeArrayBean> describeList = new ArrayList<>();

    public ComboDesAdapter comboDesAdapter;
    /**
     * When true, the screen closes itself once refreshed user info shows the full version is
     * active.
     */
    public boolean isBack = false;
    /**
     * Both popups are created lazily on first use and reused; their listeners are set again on
     * every show.
     */
    public PayPopup payPopup;
    public SendVipDialog sendVipDialog;

    /**
     * 支付宝回调
     */
    public void handleAlipayResult(String result) {
        // PayResult gives the status code, and each code is compared as a string.
        PayResult payResult = new PayResult(result);
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            // Only a matching status reaches the presenter's success path. The next three codes
            // each show their own toast, 6001 is ignored silently, and any other code does
            // nothing.
            presenter.onPaySuccess();
        } else if (resultStatus.equals("4000")) {
            showToast(getString(R.string.toast_no_alipay));
        } else if (resultStatus.equals("4001")) {
            showToast(getString(R.string.toast_alipay_erro));
        } else if (resultStatus.equals("6001")) {
            // 6001 不提示
        } else if (resultStatus.equals("6002")) {
            showToast(getString(R.string.toast_network));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_combo;
    }

    @Override
    public void inject() {
        // Keeps an existing presenter instead of replacing it when inject runs again.
        if (presenter == null) {
            presenter = new BuyVipPresenter();
        }
    }

    @Override
    public void onDestroy() {
        // Disposing before super stops a pending Alipay result from calling handleAlipayResult or
        // showToast on a destroyed activity.
        releaseDisposable();
        super.onDestroy();
    }

    @Override
    public void initEventAndData() {
        // Adapters must exist before loadData, because onGoodsLoaded calls replaceData on them.
        initRecyclerViews();
        presenter.loadData();
    }

    @Override
    public void onBackPressed() {
        // System back goes through the same check as the toolbar back button instead of finishing
        // directly.
        handleBack();
    }

    @Override
    public void initView() {
        LoginHelper.setStatusBar(this, getWindow());
        // isBack must be read here so onUserInfoRefreshed can rely on it later.
        readIsBackArg();
        updateUserInfoView();
    }

    public Disposable payDisposable;

    private void releaseDisposable() {
        if (payDisposable != null && !payDisposable.isDisposed()) {
            payDisposable.dispose();
        }
    }

    private void readIsBackArg() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isBack = extras.getBoolean(KEY_IS_BACK, false);
        }
        // A data Uri, when present, overrides the extra. A missing query parameter yields false,
        // because Boolean.parseBoolean returns false for null or anything other than "true" in any
        // case.
        Uri data = getIntent().getData();
        if (data != null) {
            String is_back = data.getQueryParameter(KEY_IS_BACK);
            try {
                isBack = Boolean.parseBoolean(is_back);
            } catch (Exception e) {
                isBack = false;
            }
        }
    }

    @Override
    public void onPayResult(int code) {
        // Only code 0 counts as success; every other code is ignored here.
        if (code == 0) {
            presenter.onPaySuccess();
        }
    }

    @Override
    public void onUserInfoRefreshed() {
        updateUserInfoView();
        if (isBack && SimplifyUtil.checkIsGoh()) { // 由外部跳转进入且已开通完整版时关闭页面。
            finish();
        }
    }

    @Override
    public void copyToClipboard(String orderSn) {
        // Loading is hidden on both paths so an empty order number doesn't leave the loading state
        // showing.
        if (TextUtils.isEmpty(orderSn)) {
            AppUpdateHelper.hideLoading(mActivity);
            return;
        }
        // 获取系统剪贴板
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The clip label is left empty; only the order number text matters.
        ClipData clipData = ClipData.newPlainText("", orderSn);
        clipboard.setPrimaryClip(clipData);
        AppUpdateHelper.hideLoading(mActivity);

    }

    @Override
    public void queryOrderDetail() {
        // Uses orderSn from the most recent onOrderMade.
        presenter.callbackGetOrderDetail(orderSn);
    }

    /**
     * 更新用户信息显示视图
     */
    private void updateUserInfoView() {
        // The avatar loads whether or not the user is logged in, falling back to the default
        // header image.
        Glide.with(this).load(SimplifyUtil.getHeaderUrl()).placeholder(R.mipmap.def_header).circleCrop().into(ivHeader);
        if (SimplifyUtil.checkLogin()) {
            tvNilkname.setText(SimplifyUtil.getNickName());
            tvDate.setVisibility(View.VISIBLE);
            if (SimplifyUtil.checkIsGoh()) { // 已经开通完整版。
                ivVip.setVisibility(View.VISIBLE);
                tvBtnSubmit.setText("立即续费");
                // Stored values are cast back to their saved types, int here and long for the end
                // time below.
                int is_all_lift_vip = (int) SPUserUitl.get("is_all_lift_vip", 0);
                if (is_all_lift_vip == 1) { // 永久
                    tvDate.setText("会员有效期至永久");
                } else { // 非永久
                    long vip_end_time = (long) SPUserUitl.get("vip_end_time", 0L);
                    // The end time is kept in seconds and formatTime receives milliseconds, so
                    // 86400 becomes 86400000.
                    tvDate.setText(TimeUtils.formatTime(vip_end_time * 1000) + "到期，购买后有效期将顺延");
                }
            } else {
                tvBtnSubmit.setText("立即开通");
                ivVip.setVisibility(View.GONE);
                tvDate.setText("未获得会员");

            }
        } else {
            // Guests still see the pay container; tapping it sends them to login instead of making
            // an order.
            llContainerPay.setVisibility(View.VISIBLE);
            tvNilkname.setText("游客模式");
            tvDate.setText("登录可体验");
        }
    }

    @Override
    public void onUserDetailLoaded(UserDetailBean data) {
        EventBus.getDefault().post(new UpdataUserInfoEvent());
    }

    @Override
    public void onGoodsLoaded(GoodListBean data) {
        goodsPriceList = data.getGoods_price_array();
        comboVipAdapter.replaceData(goodsPriceList);

        describeList = data.getGoods_describe_array().getDescribe_array();
        comboDesAdapter.replaceData(describeList);

        // Preselects the first tier so goodsId and the price text are filled at once; an empty
        // list leaves them unchanged.
        selectCombo(0);
    }

    @Override
    public void onOrderMade(MakeOrderBean data, String payWay) {
        // orderSn is stored before payment starts so a later queryOrderDetail looks up this order.
        orderSn = data.getOrder_sn();
        // "2" hands the url to Alipay as its order string and "1" parses it as WeChat parameters;
        // any other payWay does nothing.
        if (payWay.equals("2")) {
            payByAlipay(data.getUrl());
        } else if (payWay.equals("1")) {
            launchWechatPay(data.getUrl());
        }
    }

    @Override
    public void onOrderDetailLoaded(CallbackGetOrderDetailBean data) {
        presenter.userDetail();
    }

    /**
     * 处理返回事件。满足任一条件时直接关闭页面，否则弹出赠送会员弹窗。
     */
    private void handleBack() {
        // Meeting any one of these four checks closes the screen; only when all are false does
        // back offer the send-VIP dialog.
        if (SimplifyUtil.isPraiseClose() || SimplifyUtil.checkMode()
                || SimplifyUtil.isTryGoh() || SimplifyUtil.checkIsGoh()) {
            finish();
        } else {
            showSendVipDialog();
        }
    }

    /**
     * 发送vip
     */
    private void showSendVipDialog() {
        if (sendVipDialog == null) {
            sendVipDialog = new SendVipDialog(mActivity);
        }
        sendVipDialog.setOnDialogClickListener(new SendVipDialog.OnDialogClickListener() {
            @Override
            public void confirm() {
                sendVipDialog.dismiss();
                // Guests get a toast and the login screen instead of the send request.
                if (!SimplifyUtil.checkLogin()) {
                    showToast(getString(R.string.toast_login_send_vip));
                    startActivity(AccountActivity.class);
                } else {
                    // Requests the gift, sets the loading flag and records the current time
                    // through saveClickTime.
                    presenter.sendVip();
                    setLoading(true);
                    saveClickTime(System.currentTimeMillis());
                    AppUpdateHelper.hideLoading(mActivity);
                }
            }

            @Override
            public void cancel() {
                sendVipDialog.dismiss();
                // Declining the offer also closes the screen, so cancel is the other way out of a
                // back press.
                finish();
            }
        });
        sendVipDialog.show();
    }

    /**
     * 选择支付方式弹窗
     */
    private void showPayPopup(String selectedGoodsId) {
        if (payPopup == null) {
            payPopup = new PayPopup(mActivity);
            // Gravity is set once, when the popup is created.
            payPopup.setPopupGravity(Gravity.BOTTOM);
        }
        payPopup.setOnPayClickListener(new PayPopup.OnPayClickListener() {
            @Override
            public void onWechatPay() {
                // Both choices make an order for the goods id captured when the popup was shown,
                // with the same "1"/"2" pay codes as payType.
                presenter.makeOrderOfVip(selectedGoodsId, "1");
            }

            @Override
            public void onAliPay() {
                presenter.makeOrderOfVip(selectedGoodsId, "2");
            }
        });
        payPopup.showPopupWindow();
    }

    /**
     * The url is read as a query string. For example, "appid=a&prepayid=p" becomes {appid=a,
     * prepayid=p}. Pairs with an empty key are skipped; a value keeps its own "=" (package=Sign=WXPay).
     */
    private void launchWechatPay(String url) {
        // Splits into key=value pairs on "&"; each pair is then split at its first "=" only.
        String[] payInfo = url.split("&");
        HashMap<String, String> payMap = new HashMap<>();
        for (int i = 0; i < payInfo.length; i++) {
            String[] infoChild = payInfo[i].split("=", 2);
            if (!TextUtils.isEmpty(infoChild[0])) {
                payMap.put(infoChild[0], infoChild[1]);
            }
        }
        // A request is built only if at least one pair was read; any key absent from the url
        // leaves its PayReq field null.
        if (payMap.size() > 0) {
            // The API object is created with the appid taken from the server string.
            IWXAPI api = WXAPIFactory.createWXAPI(this, payMap.get("appid"));
            PayReq req = new PayReq();
            //微信appID
            req.appId = payMap.get("appid");
            //商户ID
            req.partnerId = payMap.get("partnerid");
            //预支付码
            req.prepayId = payMap.get("prepayid");
            //扩展数据
            req.packageValue = payMap.get("package");
            //随机字符串
            req.nonceStr = payMap.get("noncestr");
            //时间戳
            req.timeStamp = payMap.get("timestamp");
            //签名
            req.sign = payMap.get("sign");
            //发送支付请求
            api.sendReq(req);
        }
    }

    public void payByAlipay(String orderInfo) {
        // PayTask.pay blocks until the Alipay flow returns a result string. It runs inside map, so
        // the schedulers applied by RxUtils.rxSchedulerHelper decide its thread. The handle is
        // kept so onDestroy can dispose it.
        payDisposable = Observable
                .just(orderInfo)
                .map(orderStr -> {
                    PayTask payTask = new PayTask(mActivity);
                    return payTask.pay(orderStr, true);
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<String>(null) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // After the base observer handles the error, a generic failure toast is
                        // shown.
                        showToast("支付失败");
                    }

                    @Override
                    public void onNext(String s) {
                        // The raw result string goes to handleAlipayResult, which reads its status
                        // code.
                        handleAlipayResult(s);
                    }
                });
    }

    /**
     * Marks only the tier at pos as selected, pushes the list back to the adapter, then stores
     * that tier's id and true price. With three tiers and pos 1 the flags become false, true,
     * false. A null or empty list leaves everything unchanged.
     */
    public void selectCombo(int pos) {
        if (goodsPriceList != null && goodsPriceList.size() > 0) {
            for (int i = 0; i < goodsPriceList.size(); i++) {
                if (pos == i) {
                    goodsPriceList.get(i).setSelec(true);
                } else {
                    goodsPriceList.get(i).setSelec(false);
                }
            }
            comboVipAdapter.replaceData(goodsPriceList);
            goodsId = goodsPriceList.get(pos).getGoods_id();
            truePrice = goodsPriceList.get(pos).getGoods_true_price();
            tvSubmitPrice.setText(truePrice);// 实际价格
            updateOldPriceView(goodsPriceList.get(pos));
        }
    }

    /**
     * A price detail text wins and is shown plain. Otherwise the original price is shown struck
     * through, and if both are empty the text is cleared.
     */
    private void updateOldPriceView(GoodListBean.GoodsPriceArrayBean goodsPriceArrayBean) { // 原价
        if (!TextUtils.isEmpty(goodsPriceArrayBean.getGoods_price_detail())) {
            tvOldPrice.setText(goodsPriceArrayBean.getGoods_price_detail());
            // setFlags(0) clears a strike-through left by a previously selected tier, since the
            // same TextView is reused.
            tvOldPrice.getPaint().setFlags(0);
        } else {
            if (!TextUtils.isEmpty(goodsPriceArrayBean.getGoods_price())) {
                tvOldPrice.setText(goodsPriceArrayBean.getGoods_price());
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // Anti-alias is set again after changing the flags, since setFlags replaces all
                // paint flags.
                tvOldPrice.getPaint().setAntiAlias(true);
            } else {
                tvOldPrice.setText("");
            }
        }
    }

    private void initRecyclerViews() {
        comboVipAdapter = new ComboVIPAdapter(goodsPriceList);
        rvCombo.setLayoutManager(new GridLayoutManager(this, 3));
        rvCombo.setAdapter(comboVipAdapter);
        // Tapping any tier reruns selectCombo, which updates the selection, price and goodsId.
        comboVipAdapter.setOnItemClickListener((adapter, view, position) -> selectCombo(position));

        comboDesAdapter = new ComboDesAdapter(describeList);
        rvPrivilege.setLayoutManager(new GridLayoutManager(this, 2));
        rvPrivilege.setAdapter(comboDesAdapter);
    }

    @OnClick({R.id.ll_wx, R.id.ll_ali, R.id.ll_container_pay, R.id.iv_navigation_bar_left, R.id.ll_userinfo})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before any branch runs.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_navigation_bar_left:
                handleBack();
                break;
            case R.id.ll_wx:
                // Only payType and the two check icons change here; the order is made when the pay
                // container is tapped.
                payType = 1;
                ivWx.setImageResource(R.mipmap.i_file_item_checked);
                ivAli.setImageResource(R.mipmap.i_file_item_unchecked);
                break;
            case R.id.ll_ali:
                payType = 2;
                ivAli.setImageResource(R.mipmap.i_file_item_checked);
                ivWx.setImageResource(R.mipmap.i_file_item_unchecked);
                break;
            case R.id.ll_userinfo:
                // Logged-in users tapping their info area get no action.
                if (!SimplifyUtil.checkLogin()) {
                    startActivity(AccountActivity.class);
                }
                break;
            case R.id.ll_container_pay:
                if (!SimplifyUtil.checkLogin()) {
                    startActivity(AccountActivity.class);
                    return;
                }
                // goodsId is whatever selectCombo last stored, and stays null if goods never
                // loaded.
                presenter.makeOrderOfVip(goodsId, String.valueOf(payType));
                break;
        }
    }
}
