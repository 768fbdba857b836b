package cn.belvotor.pic.compress.xxx1;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import cn.chongqing.zldkj.baselibrary.base.activity.AbstractSimpleActivity;
import cn.belvotor.pic.compress.R;

public class PhoneActivityXXX extends AbstractSimpleActivity {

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
        return R.layout.activity_phone_xxx;
    }

    @Override
    public void initEventAndData() {
        // Throws ClassCastException if btn_id is not a CircularProgressButton; its two calls below
        // follow in the order shown.
        CircularProgressButton circularButton1 = findViewById(R.id.btn_id);
        circularButton1.startAnimation();
        circularButton1.revertAnimation();

    }
}
