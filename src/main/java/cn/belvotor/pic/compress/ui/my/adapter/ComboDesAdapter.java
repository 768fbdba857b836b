/*
 * Lists the describe entries of a goods description, putting each one's text into tv_describe of
 * item_combo_des.
 */
package cn.belvotor.pic.compress.ui.my.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import cn.belvotor.pic.compress.R;
import cn.misatix.data.http.core.bean.my.GoodListBean;

/**
 * The member privileges, one text each.
 */
public class ComboDesAdapter extends BaseQuickAdapter<GoodListBean.GoodsDescribeArrayBean.DescribeArrayBean, BaseViewHolder> {

    public ComboDesAdapter(List<GoodListBean.GoodsDescribeArrayBean.DescribeArrayBean> data) {
        // The item layout is fixed here, so callers pass only the data list.
        super(R.layout.item_combo_des, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GoodListBean.GoodsDescribeArrayBean.DescribeArrayBean item) {
        // The text is shown as returned; a null text leaves the view empty.
        holder.setText(R.id.tv_describe, item.getText());
    }
}
