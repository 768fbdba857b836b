/*
 * Declares the callbacks the purchase screen gives BuyVipPresenter: results of the goods, order,
 * order-detail and user requests, plus pay-result and user-change notices forwarded from EventBus.
 */
package cn.belvotor.pic.compress;

import cn.misatix.data.business.base.base.BaseView;
import cn.misatix.data.http.core.bean.auth.UserDetailBean;
import cn.misatix.data.http.core.bean.my.GoodListBean;
import cn.misatix.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.misatix.data.http.core.bean.order.MakeOrderBean;

public interface BuyVipContract {
    interface BuyVipView extends BaseView {
        void onPayResult(int code);

        void onUserInfoRefreshed();

        void copyToClipboard(String orderSn);

        void queryOrderDetail();

        void onUserDetailLoaded(UserDetailBean data);

        void onGoodsLoaded(GoodListBean data);

        /**
         * payWay is the value that was passed to makeOrderOfVip, handed back together with the
         * created order.
         */
        void onOrderMade(MakeOrderBean data, String payWay);

        void onOrderDetailLoaded(CallbackGetOrderDetailBean data);
    }
}
