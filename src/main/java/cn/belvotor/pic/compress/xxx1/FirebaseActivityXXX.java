package cn.belvotor.pic.compress.xxx1;

import android.widget.ImageView;

import butterknife.BindView;

import cn.chongqing.zldkj.baselibrary.base.activity.AbstractSimpleActivity;
import cn.belvotor.pic.compress.R;

import com.varunest.sparkbutton.SparkButton;
import com.varunest.sparkbutton.SparkEventListener;

/**
 * Hosts a SparkButton that ButterKnife binds into spark_button, and attaches an event listener to
 * it whose three callbacks are all empty.
 */
public class FirebaseActivityXXX extends AbstractSimpleActivity {

    /**
     * Set by FirebaseActivityXXX_ViewBinding. initEventAndData dereferences it, so binding must
     * have run by then.
     */
    @BindView(R.id.spark_button)
    public SparkButton spark_button;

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
        return R.layout.activity_firebase_xxx;
    }

    @Override
    public void initEventAndData() {
        // Each callback receives the button and its new checked state. Because every body is
        // empty, clicks and animation start and end have no effect beyond what the button does
        // itself.
        spark_button.setEventListener(new SparkEventListener(){
            @Override
            public void onEvent(ImageView button, boolean buttonState) {

            }

            @Override
            public void onEventAnimationStart(ImageView button, boolean buttonState) {

            }

            @Override
            public void onEventAnimationEnd(ImageView button, boolean buttonState) {

            }
        });
    }
}
