/*
 * Holds an order number and its pay_status as an int, with no checks on the value.
 */
package cn.misatix.data.http.core.bean.order;

/**
 * An order's state; pay_status 1 = paid, 0 = unpaid.
 */
public class CallbackGetOrderDetailBean {
    public String order_sn;
    public int pay_status;

    public CallbackGetOrderDetailBean(String order_sn, int pay_status) {
        this.order_sn = order_sn;
        this.pay_status = pay_status;
    }
}
