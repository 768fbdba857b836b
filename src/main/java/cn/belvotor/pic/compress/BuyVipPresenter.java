/*
 * Drives the purchase screen: each request goes through DataManager, is run via
 * RxUtils.rxSchedulerHelper and kept with addSubscribe, and its success is passed to the matching
 * view callback. EventBus registration lasts from attachView to detachView, and during that time
 * pay results and user-info updates reach the view on the main thread. sendVip and userDetail form
 * a chain: a successful gift reloads the user, which is saved locally before the view hears of it.
 * A pay success is not reported directly; it sends the view to its order-detail query.
 */
package cn.belvotor.pic.compress;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import cn.misatix.data.business.base.base.BasePresenter;
import cn.misatix.data.http.core.DataManager;
import cn.misatix.data.http.core.bean.auth.UserDetailBean;
import cn.misatix.data.http.core.bean.my.GoodListBean;
import cn.misatix.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.misatix.data.http.core.bean.order.MakeOrderBean;
import cn.misatix.data.http.core.event.WXPayEvent;
import cn.misatix.data.http.core.event.auth.UpdataUserInfoEvent;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;

/**
 * Goods, orders and the user for the purchase screen; listens for pay results and user changes
 * while a view is attached.
 */
public class BuyVipPresenter extends BasePresenter<BuyVipContract.BuyVipView> {

    @Override
    public void attachView(BuyVipContract.BuyVipView view) {
        super.attachView(view);
        // The check keeps a second attachView from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void detachView() {
        // Unregistering first means no event handler runs after the view is detached.
        EventBus.getDefault().unregister(this);
        super.detachView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPayEvent(WXPayEvent event) {
        // The pay code is passed on unchanged; the view decides what it means.
        mView.onPayResult(event.getCode());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdataUserInfoEvent(UpdataUserInfoEvent event) {
        mView.onUserInfoRefreshed();
    }

    public void loadData() {
        addSubscribe(DataManager.getInstance().goodsList().compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<GoodListBean>(mView) {
                    @Override
                    public void onNext(GoodListBean bean) {
                        BuyVipPresenter.this.mView.onGoodsLoaded(bean);
                    }
                }));
    }

    public void makeOrderOfVip(String goodsId, String payWay) {
        // The loading shown here is hidden in onNext, before the view gets the order.
        mView.showLoading();
        addSubscribe(DataManager.getInstance().makeOrder(goodsId, payWay).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<MakeOrderBean>(mView) {
                    @Override
                    public void onNext(MakeOrderBean bean) {
                        mView.hideLoading();
                        // Hands back the payWay captured from this call, together with the order.
                        BuyVipPresenter.this.mView.onOrderMade(bean, payWay);
                    }
                }));
    }

    public void callbackGetOrderDetail(String orderSn) {
        addSubscribe(DataManager.getInstance().orderDetail(orderSn).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<CallbackGetOrderDetailBean>(mView) {
                    @Override
                    public void onNext(CallbackGetOrderDetailBean bean) {
                        BuyVipPresenter.this.mView.onOrderDetailLoaded(bean);
                    }
                }));
    }

    public void userDetail() {
        addSubscribe(DataManager.getInstance().userDetail().compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<UserDetailBean>(mView) {
                    @Override
                    public void onNext(UserDetailBean bean) {
                        // Saving first means anything the view reads from the saved user already
                        // reflects this response.
                        bean.save();
                        BuyVipPresenter.this.mView.onUserDetailLoaded(bean);
                    }
                }));
    }

    /** Asks for the gift membership; a granted gift reloads the user. */
    public void sendVip() {
        addSubscribe(DataManager.getInstance().sendVip().compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Object>(mView) {
                    @Override
                    public void onNext(Object o) {
                        // The reply body is ignored; any successful reply reloads the user through
                        // userDetail.
                        userDetail();
                    }
                }));
    }

    public void onPaySuccess() {
        // Nothing is concluded here; the view is asked to run its order-detail query instead.
        mView.queryOrderDetail();
    }
}
