package cn.belvotor.pic.compress.xxx1;

import cn.chongqing.zldkj.baselibrary.base.activity.AbstractSimpleActivity;
import cn.belvotor.pic.compress.R;

import com.rm.rmswitch.RMSwitch;

/**
 * Finds an RMSwitch in its layout and configures it: checked, enabled, free aspect ratio,
 * per-state colours and a design value.
 */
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
        RMSwitch rmSwitch = findViewById(R.id.mRMSwitch);
        // The switch starts in the checked state, so the checked colours set below are the ones
        // shown first.
        rmSwitch.setChecked(true);
        rmSwitch.setEnabled(true);
        rmSwitch.setForceAspectRatio(false);
        // Opaque ARGB colours: the background is green when checked and red when not, and the
        // toggle is black in both states.
        rmSwitch.setSwitchBkgCheckedColor(0xff00ff00);
        rmSwitch.setSwitchBkgNotCheckedColor(0xffff0000);
        rmSwitch.setSwitchToggleCheckedColor(0xff000000);
        rmSwitch.setSwitchToggleNotCheckedColor(0xff000000);
        rmSwitch.setSwitchDesign(2);
    }
}
