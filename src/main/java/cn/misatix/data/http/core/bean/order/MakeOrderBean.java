/*
 * Holds the order_sn and url of a new order, set in the constructor and read through getters. The
 * fields are public and can also be set directly.
 */
package cn.misatix.data.http.core.bean.order;

/**
 * A new order: its number and the pay string for the chosen pay way.
 */
public class MakeOrderBean {
    public String order_sn;
    public String url;

    public MakeOrderBean(String order_sn, String url) {
        this.order_sn = order_sn;
        this.url = url;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getUrl() {
        return url;
    }
}
