/*
 * Shows each price option's name and its price with a yen sign. The option whose isSelec is true
 * gets C_FFFFFF text on C_1393FC; the others get C_333333 on bg_f5f5f5.
 */
package cn.belvotor.pic.compress.ui.my.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import cn.belvotor.pic.compress.R;
import cn.misatix.data.http.core.bean.my.GoodListBean;

/**
 * The combos; the selected one is drawn in the accent colour.
 */
public class ComboVIPAdapter extends BaseQuickAdapter<GoodListBean.GoodsPriceArrayBean, BaseViewHolder> {

    public ComboVIPAdapter(List<GoodListBean.GoodsPriceArrayBean> data) {
        super(R.layout.item_combo_vip, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GoodListBean.GoodsPriceArrayBean item) {
        // Text colour and background are set for every row, selected or not, because a recycled
        // holder would otherwise keep the previous row's colours.
        int textColor = getContext().getResources().getColor(item.isSelec() ? R.color.C_FFFFFF : R.color.C_333333);
        holder.setText(R.id.tv_goods_name, item.getGoods_name())
                .setText(R.id.tv_goods_true_price, "¥" + item.getGoods_true_price())
                .setTextColor(R.id.tv_goods_name, textColor)
                .setTextColor(R.id.tv_goods_true_price, textColor);
        holder.itemView.setBackgroundResource(item.isSelec() ? R.color.C_1393FC : R.color.bg_f5f5f5);
    }
}
