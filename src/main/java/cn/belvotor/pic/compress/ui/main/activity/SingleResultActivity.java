/*
 * Shows the outcome of a single compression passed in as a one-item CompressResult list: preview
 * image, path, size, dimensions and the current date. It also shows a before/after size comparison
 * whose after bar grows by animation. Both the finish text and the navigation back icon close the
 * screen.
 */
package cn.belvotor.pic.compress.ui.main.activity;

import android.animation.ValueAnimator;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.chongqing.zldkj.baselibrary.base.activity.AbstractSimpleActivity;
import cn.belvotor.pic.compress.R;
import cn.belvotor.pic.compress.bean.CompressResult;
import cn.belvotor.pic.compress.FileSizeFormatter;
import cn.belvotor.pic.compress.LoginHelper;
import cn.belvotor.pic.compress.DateUtils;
import cn.belvotor.pic.compress.ImageAnimationUpdateListener;

import java.io.File;
import java.util.ArrayList;

public class SingleResultActivity extends AbstractSimpleActivity {


    /**
     * Extras key for the ArrayList of CompressResult; the compress screen puts a one-item list
     * under it.
     */
    public static final String resultKey = "SINGLE_RESULT_KEY";
    @BindView(R.id.mPathTv)
    public TextView mPathTv;
    @BindView(R.id.mCompressedImagePreviewIv)
    public ImageView mCompressedImagePreviewIv;
    @BindView(R.id.mCompressInfoTv)
    public TextView mCompressInfoTv;
    @BindView(R.id.mCompressBeforeIv)
    public ImageView mCompressBeforeIv;
    @BindView(R.id.mCompressAfterIv)
    public ImageView mCompressAfterIv;
    @BindView(R.id.mCompressBeforeSizeTv)
    public TextView mCompressBeforeSizeTv;
    @BindView(R.id.mCompressAfterSizeTv)
    public TextView mCompressAfterSizeTv;
    @BindView(R.id.mCompressBeforeTv)
    public TextView mCompressBeforeTv;
    @BindView(R.id.mCompressAfterTv)
    public TextView mCompressAfterTv;
    @BindView(R.id.mFinishTv)
    public TextView mFinishTv;
    @BindView(R.id.iv_navigation_bar_left)
    public ImageView iv_navigation_bar_left;

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_result;
    }

    @Override
    public void initEventAndData() {
        Bundle bundle = getIntent().getExtras();

        ArrayList<CompressResult> resultList = bundle.getParcelableArrayList(resultKey);

        // Any count other than exactly one leaves the views unfilled and skips the animation.
        if (resultList.size() != 1) {
            return;
        }

        CompressResult cResult = resultList.get(0);

        mCompressedImagePreviewIv.setImageURI(Uri.fromFile(new File(cResult.getPath())));

        mCompressInfoTv.setText("大小：" + FileSizeFormatter.formatSize(cResult.getCompressedSize()) + "     " + cResult.getWidth() + "X" + cResult.getHeight() + "\n日期：" + DateUtils.getCurrentDate());

        mPathTv.setText("路径：" + cResult.getPath());

        mCompressBeforeSizeTv.setText(FileSizeFormatter.formatSize(cResult.getOriginalSize()));
        mCompressAfterSizeTv.setText(FileSizeFormatter.formatSize(cResult.getCompressedSize()));


        // Animate the "after" bar to its share of the "before" bar's width, at least 50px
        mCompressAfterIv.postDelayed(() -> {
            // Runs 500 ms after setup, so the before bar's width is read after layout rather than
            // as 0. Example: an original of 1,000,000 bytes, a compressed size of 250,000 bytes
            // and a before bar 400 px wide give 0.25 * 400 = 100 px; a 10,000-byte result would
            // give 4 px, which is raised to 50.
            float weightPercent = (float) cResult.getCompressedSize() / (float) cResult.getOriginalSize();
            float w = weightPercent * mCompressBeforeIv.getWidth();

            float position = w < 50 ? 50 : w;

            // The value runs from 0 to that width over one second, slowing down toward the end,
            // and each frame goes to ImageAnimationUpdateListener, which is given this activity.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, position);
            valueAnimator.setDuration(1000);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.addUpdateListener(new ImageAnimationUpdateListener(SingleResultActivity.this));
            valueAnimator.start();
        }, 500);

    }

    @Override
    public void initStatusBar() {
        LoginHelper.setStatusBarColor(getWindow(), ContextCompat.getColor(this, R.color.C_1393FC), 1.0f);
    }

    @OnClick({R.id.mFinishTv, R.id.iv_navigation_bar_left})
    public void onViewClicked(View view) {
        // Both ids share one branch that closes the screen.
        switch (view.getId()) {
            case R.id.iv_navigation_bar_left:
            case R.id.mFinishTv:
                finish();
                break;
        }
    }

    @Override
    public void initWidget() {

    }
}
