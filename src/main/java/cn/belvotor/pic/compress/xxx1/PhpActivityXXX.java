package cn.belvotor.pic.compress.xxx1;

import cn.chongqing.zldkj.baselibrary.base.activity.AbstractSimpleActivity;
import cn.belvotor.pic.compress.R;

import com.rm.rmswitch.RMSwitch;

public class PhpActivityXXX extends AbstractSimpleActivity {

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
        return R.layout.activity_php_xxx;
    }

    @Override
    public void initEventAndData() {
        RMSwitch viewById = findViewById(R.id.mRMSwitch);
        // The switch starts checked and enabled before any styling is applied.
        viewById.setChecked(true);
        viewById.setEnabled(true);
        viewById.setForceAspectRatio(false);
        // Opaque ARGB colors: green background when checked, red when not, and a black toggle in
        // both states.
        viewById.setSwitchBkgCheckedColor(0xff00ff00);
        viewById.setSwitchBkgNotCheckedColor(0xffff0000);
        viewById.setSwitchToggleCheckedColor(0xff000000);
        viewById.setSwitchToggleNotCheckedColor(0xff000000);
        viewById.setSwitchDesign(2);
    }
}
