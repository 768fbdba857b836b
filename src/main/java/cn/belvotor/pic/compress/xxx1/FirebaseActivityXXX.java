package cn.belvotor.pic.compress.xxx1;

import android.widget.ImageView;

import butterknife.BindView;

import cn.chongqing.zldkj.baselibrary.base.activity.AbstractSimpleActivity;
import cn.belvotor.pic.compress.R;
import cn.belvotor.pic.compress.SparkEventListener;

import com.varunest.sparkbutton.SparkButton;

public class FirebaseActivityXXX extends AbstractSimpleActivity {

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
        // spark_button must already be bound here. All three callbacks are empty, so button state
        // changes reach no handler in this activity.
        spark_button.setEventListener(new SparkEventListener(){
            @Override
            public void ʻ(ImageView button, boolean buttonState) {

            }

            @Override
            public void ʼ(ImageView button, boolean buttonState) {

            }

            @Override
            public void ʽ(ImageView button, boolean buttonState) {

            }
        });
    }
}
