// Stand-in for the app's backend server (account, goods, orders, update check). The users it signs
// in are kept in its own SharedPreferences file, across restarts as a real backend keeps them; the
// rest is kept in memory. It never grants a membership or a payment: sign-in users are not members,
// orders stay unpaid.
package cn.misatix.data.http.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.Set;
import java.util.UUID;

import cn.belvotor.pic.compress.AppContextProvider;
import cn.belvotor.pic.compress.R;
import cn.misatix.data.http.core.bean.auth.UserDetailBean;
import cn.misatix.data.http.core.bean.my.GoodListBean;
import cn.misatix.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.misatix.data.http.core.bean.order.MakeOrderBean;
import cn.misatix.data.http.core.bean.other.SoftUpdateBean;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;
import io.reactivex.Observable;

public class DataManager {
    /** The stand-in's own storage: user id -> nickname of each user it has signed in. */
    public static final String USERS_FILE = "stub_backend_users";
    private static final DataManager INSTANCE = new DataManager();
    public SoftUpdateBean softUpdate = new SoftUpdateBean(1, "");
    public Set<String> orders = new HashSet<>();
    public int orderCount;

    public static DataManager getInstance() {
        return INSTANCE;
    }

    public void setSoftUpdate(int status, String remark) {
        softUpdate = new SoftUpdateBean(status, remark);
    }

    /** Any non-empty name and password: that user (same name, same id, as first recorded), never a member. */
    public Observable<UserDetailBean> login(String userName, String pwd) {
        return Observable.fromCallable(() -> {
            if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(pwd)) {
                throw new IllegalArgumentException("用户名或密码错误");
            }
            String userId = UUID.nameUUIDFromBytes(userName.getBytes("UTF-8")).toString();
            if (!users().contains(userId)) {
                users().edit().putString(userId, userName).commit();
            }
            return findUser(userId);
        });
    }

    /** The user whose id the app has stored, as a real request carries it. */
    public Observable<UserDetailBean> userDetail() {
        return Observable.fromCallable(() -> {
            UserDetailBean user = findUser((String) SPUserUitl.get("user_id", ""));
            if (user == null) {
                throw new IllegalStateException("请先登录");
            }
            return user;
        });
    }

    private static UserDetailBean findUser(String userId) {
        String nickname = users().getString(userId, null);
        return nickname == null ? null : new UserDetailBean(userId, nickname, "", 0, 0L, 0);
    }

    private static SharedPreferences users() {
        return AppContextProvider.getContext().getSharedPreferences(USERS_FILE, Context.MODE_PRIVATE);
    }

    public Observable<GoodListBean> goodsList() {
        return Observable.fromCallable(this::readGoods);
    }

    /** A new unpaid order; payWay "1" answers a WeChat pay query string, "2" an Alipay order string. */
    public Observable<MakeOrderBean> makeOrder(String goodsId, String payWay) {
        return Observable.fromCallable(() -> {
            GoodListBean.GoodsPriceArrayBean goods = null;
            for (GoodListBean.GoodsPriceArrayBean g : readGoods().goods_price_array) {
                if (g.goods_id.equals(goodsId)) {
                    goods = g;
                }
            }
            if (goods == null) {
                throw new IllegalStateException("商品不存在");
            }
            long now = System.currentTimeMillis();
            String sn = String.format(Locale.US, "%d%04d", now, ++orderCount);
            String pay;
            if ("1".equals(payWay)) {
                // The prepay id here is built from the order number; in WeChat Pay it is the one
                // that WeChat's own order API returns to the merchant server.
                pay = "appid=WECHAT_APP_ID_PLACEHOLDER&partnerid=PARTNER_ID_PLACEHOLDER&prepayid=wx" + sn
                        + "&package=Sign=WXPay&noncestr=" + UUID.randomUUID().toString().replace("-", "")
                        + "&timestamp=" + now / 1000;
            } else if ("2".equals(payWay)) {
                JSONObject biz = new JSONObject().put("out_trade_no", sn).put("total_amount", goods.goods_true_price)
                        .put("subject", goods.goods_name).put("product_code", "QUICK_MSECURITY_PAY");
                // In an Alipay order string, sign_type RSA2 means an RSA signature over SHA-256
                // made with the merchant's private key; this stub appends an MD5 hex instead.
                pay = "app_id=ALIPAY_APP_ID_PLACEHOLDER&biz_content=" + URLEncoder.encode(biz.toString(), "UTF-8")
                        + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + now / 1000 + "&version=1.0";
            } else {
                throw new IllegalArgumentException("不支持的支付方式");
            }
            orders.add(sn);
            return new MakeOrderBean(sn, pay + "&sign=" + sign(pay));
        });
    }

    /** Orders made here are never paid. */
    public Observable<CallbackGetOrderDetailBean> orderDetail(String orderSn) {
        return Observable.fromCallable(() -> {
            if (!orders.contains(orderSn)) {
                throw new IllegalStateException("订单不存在");
            }
            return new CallbackGetOrderDetailBean(orderSn, 0);
        });
    }

    public Observable<Object> sendVip() {
        return Observable.error(new IllegalStateException("暂无可领取的会员"));
    }

    public Observable<SoftUpdateBean> softUpdate() {
        return Observable.fromCallable(() -> softUpdate);
    }

    public Observable<List<String>> accountNumList() {
        return Observable.fromCallable(ArrayList::new);
    }

    public Observable<List<String>> marketingResult() {
        return Observable.fromCallable(ArrayList::new);
    }

    private GoodListBean readGoods() throws Exception {
        String text;
        try (InputStream in = AppContextProvider.getContext().getResources().openRawResource(R.raw.goods)) {
            text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        JSONObject json = new JSONObject(text);
        GoodListBean bean = new GoodListBean();
        bean.goods_price_array = new ArrayList<>();
        JSONArray prices = json.getJSONArray("goods_price_array");
        for (int i = 0; i < prices.length(); i++) {
            JSONObject p = prices.getJSONObject(i);
            GoodListBean.GoodsPriceArrayBean g = new GoodListBean.GoodsPriceArrayBean();
            g.goods_id = p.getString("goods_id");
            g.goods_name = p.getString("goods_name");
            g.goods_true_price = p.getString("goods_true_price");
            g.goods_price = p.optString("goods_price");
            g.goods_price_detail = p.optString("goods_price_detail");
            bean.goods_price_array.add(g);
        }
        bean.goods_describe_array = new GoodListBean.GoodsDescribeArrayBean();
        bean.goods_describe_array.describe_array = new ArrayList<>();
        JSONArray describes = json.getJSONObject("goods_describe_array").getJSONArray("describe_array");
        for (int i = 0; i < describes.length(); i++) {
            GoodListBean.GoodsDescribeArrayBean.DescribeArrayBean d = new GoodListBean.GoodsDescribeArrayBean.DescribeArrayBean();
            d.text = describes.getString(i);
            bean.goods_describe_array.describe_array.add(d);
        }
        return bean;
    }

    /** Upper-case MD5 of the pay string (the real server signs with the merchant's key). */
    private static String sign(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
