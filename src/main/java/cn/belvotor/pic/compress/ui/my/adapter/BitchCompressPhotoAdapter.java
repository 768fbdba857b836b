/*
 * Binds each chosen photo path to a centre-cropped Glide thumbnail in mPhotoIv; the caller
 * supplies the item layout and the path list.
 */
package cn.belvotor.pic.compress.ui.my.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import cn.belvotor.pic.compress.R;

/** The photos chosen for a batch run, each with its remove button (mCloseIv). */
public class BitchCompressPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BitchCompressPhotoAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String path) {
        ImageView photo = holder.getView(R.id.mPhotoIv);
        // Glide.with(view) ties the load to that view's lifecycle. Loading into a recycled holder
        // replaces its earlier request.
        Glide.with(photo).load(path).centerCrop().into(photo);
    }
}
