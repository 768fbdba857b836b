package cn.belvotor.pic.compress.xxx1;

import cn.chongqing.zldkj.baselibrary.base.activity.AbstractSimpleActivity;
import cn.belvotor.pic.compress.R;

import ru.katso.livebutton.LiveButton;

/**
 * Styles one LiveButton from its layout by setting its pressed and normal heights, corner radius,
 * background colour and shadow colour.
 */
public class JavaActivityXXX extends AbstractSimpleActivity {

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
        return R.layout.activity_java_xxx;
    }

    @Override
    public void initEventAndData() {
        LiveButton btn = findViewById(R.id.mButton);
        // The pressed height of 2 is set below the normal height of 8.
        btn.setPressedHeight(2);
        btn.setNormalHeight(8);
        btn.setCorners(12);
        // The colours are ARGB ints whose alpha byte is 0xff, so both are fully opaque.
        btn.setBackgroundColor(0xfff57f76);
        btn.setShadowColor(0xffb16262);

    }
}
