/*
 * Reads the CompressResult list from the intent extra stored under resultKey. It shows a count
 * line with the first file's folder, then lists each result with a Glide thumbnail. A missing
 * extra is treated as an empty list, so the screen still opens with a count of zero. The bar's
 * back icon and the finish button both just close the screen.
 */
package cn.belvotor.pic.compress.ui.main.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;
import java.util.ArrayList;

import cn.belvotor.pic.compress.FileSizeFormatter;
import cn.belvotor.pic.compress.LoginHelper;
import cn.belvotor.pic.compress.R;
import cn.belvotor.pic.compress.bean.CompressResult;
import cn.chongqing.zldkj.baselibrary.base.activity.AbstractSimpleActivity;

/** The results of a batch run: each file's name, sizes before and after, and dimensions. */
public class BitchResultActivity extends AbstractSimpleActivity {

    /**
     * Senders must put an ArrayList of CompressResult under this key with
     * putParcelableArrayListExtra.
     */
    public static final String resultKey = "BITCH_RESULT_KEY";

    @Override
    public int getLayoutId() {
        return R.layout.activity_bitch_result;
    }

    @Override
    public void initStatusBar() {
        LoginHelper.setStatusBarColor(getWindow(), ContextCompat.getColor(this, R.color.C_1393FC), 1.0f);
    }

    @Override
    public void initEventAndData() {
        ArrayList<CompressResult> results = getIntent().getParcelableArrayListExtra(resultKey);
        if (results == null) {
            results = new ArrayList<>();
        }
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(v -> finish());
        findViewById(R.id.mFinishTv).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.mCountTv)).setText("共压缩 " + results.size() + " 张照片" + (results.isEmpty() ? "" : "\n保存在：" + new File(results.get(0).getPath()).getParent()));
        RecyclerView list = findViewById(R.id.mResultRlv);
        list.setAdapter(new BaseQuickAdapter<CompressResult, BaseViewHolder>(R.layout.item_bitch_result, results) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, CompressResult result) {
                holder.setText(R.id.mNameTv, new File(result.getPath()).getName());
                // Example: a row with 2,000,000 and 500,000 bytes at 1080 by 1920 reads as the two
                // formatted sizes joined by an arrow, followed by 1080X1920.
                holder.setText(R.id.mSizeTv, FileSizeFormatter.formatSize(result.getOriginalSize()) + " → " + FileSizeFormatter.formatSize(result.getCompressedSize()) + "   " + result.getWidth() + "X" + result.getHeight());
                ImageView photo = holder.getView(R.id.mPhotoIv);
                Glide.with(photo).load(result.getPath()).centerCrop().into(photo);
            }
        });
    }
}
