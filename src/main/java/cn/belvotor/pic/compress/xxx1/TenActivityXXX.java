/*
 * Sets activity_ten_xxx as its content and declares mAiv for ButterKnife's BindView. Every hook
 * here is empty, so the screen only shows that layout.
 */
package cn.belvotor.pic.compress.xxx1;

import butterknife.BindView;

import cn.chongqing.zldkj.baselibrary.base.activity.AbstractSimpleActivity;
import cn.belvotor.pic.compress.R;

import com.wang.avi.AVLoadingIndicatorView;

public class TenActivityXXX extends AbstractSimpleActivity {

    @BindView(R.id.mAiv)
    public AVLoadingIndicatorView mAiv;

    @Override
    public void preInit() {

    }

    @Override
    public void postInit() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ten_xxx;
    }

    @Override
    public void initEventAndData() {
    }
}
