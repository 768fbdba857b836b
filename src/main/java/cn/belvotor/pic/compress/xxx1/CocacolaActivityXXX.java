package cn.belvotor.pic.compress.xxx1;

import butterknife.BindView;

import cn.chongqing.zldkj.baselibrary.base.activity.AbstractSimpleActivity;
import cn.belvotor.pic.compress.R;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * Hosts one loading indicator that ButterKnife binds into mAiv from the layout returned by
 * getLayoutId, and sends it a hotspot position once set up.
 */
public class CocacolaActivityXXX extends AbstractSimpleActivity {

    /**
     * Set by CocacolaActivityXXX_ViewBinding. It is null before binding and again after unbind.
     */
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
    public void onStart() {
        super.onStart();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cocacola_xxx;
    }

    @Override
    public void initEventAndData() {
       // Reports a hotspot at x 10, y 20 to the indicator, which passes it on to its drawables.
       mAiv.drawableHotspotChanged(10f,20f);
    }
}
