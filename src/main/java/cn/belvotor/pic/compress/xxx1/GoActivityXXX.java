package cn.belvotor.pic.compress.xxx1;

import cn.chongqing.zldkj.baselibrary.base.activity.AbstractSimpleActivity;
import cn.belvotor.pic.compress.R;

/**
 * Only supplies its layout id. Every hook it overrides is empty, so the screen shows
 * activity_go_xxx as laid out.
 */
public class GoActivityXXX extends AbstractSimpleActivity {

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
        return R.layout.activity_go_xxx;
    }

    @Override
    public void initEventAndData() {
    }
}
