/*
 * Response shape for the product list: a list of priced products and, in a separate object, a list
 * of describe texts. Plain fields with getters; only the selection flag has a setter.
 */
package cn.misatix.data.http.core.bean.my;

import java.util.List;

public class GoodListBean {
    /**
     * Nothing here gives the lists a default, so they stay null unless filled.
     */
    public List<GoodsPriceArrayBean> goods_price_array;
    public GoodsDescribeArrayBean goods_describe_array;

    public List<GoodsPriceArrayBean> getGoods_price_array() {
        return goods_price_array;
    }

    public GoodsDescribeArrayBean getGoods_describe_array() {
        return goods_describe_array;
    }

    public static class GoodsPriceArrayBean {
        public String goods_id;
        public String goods_name;
        /**
         * Both prices are held as strings, as received; nothing here parses them.
         */
        public String goods_true_price;
        public String goods_price;
        public String goods_price_detail;
        /**
         * The only field with a setter, so it can be flipped after the list is built.
         */
        public boolean selec;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_true_price() {
            return goods_true_price;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_price_detail() {
            return goods_price_detail;
        }

        public boolean isSelec() {
            return selec;
        }

        public void setSelec(boolean selec) {
            this.selec = selec;
        }
    }

    /**
     * The describe texts sit one level deeper, at goods_describe_array.describe_array[i].text.
     */
    public static class GoodsDescribeArrayBean {
        public List<DescribeArrayBean> describe_array;

        public List<DescribeArrayBean> getDescribe_array() {
            return describe_array;
        }

        public static class DescribeArrayBean {
            public String text;

            public String getText() {
                return text;
            }
        }
    }
}
