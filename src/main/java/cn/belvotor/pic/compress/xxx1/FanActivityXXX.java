package cn.belvotor.pic.compress.xxx1;

import cn.chongqing.zldkj.baselibrary.base.activity.AbstractSimpleActivity;
import cn.belvotor.pic.compress.R;

import com.sackcentury.shinebuttonlib.ShineButton;

/**
 * Loads its layout and then initialises one ShineButton from it, passing this activity.
 */
public class FanActivityXXX extends AbstractSimpleActivity {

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
        // initEventAndData searches this layout, so activity_fan_xxx has to contain the po_image2
        // view.
        return R.layout.activity_fan_xxx;
    }

    @Override
    public void initEventAndData() {
        // Fails if po_image2 is not a ShineButton; init receives this activity.
        ShineButton shineButton = findViewById(R.id.po_image2);
        shineButton.init(this);
    }
}
