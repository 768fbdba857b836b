package cn.belvotor.pic.compress.xxx1;

import cn.chongqing.zldkj.baselibrary.base.activity.AbstractSimpleActivity;
import cn.belvotor.pic.compress.R;

import com.github.edsergeev.TextFloatingActionButton;

/**
 * Finds one TextFloatingActionButton in its layout and sets its label to the text "22".
 */
public class RocketActivityXXX extends AbstractSimpleActivity {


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
        return R.layout.activity_rocket_xxx;
    }

    @Override
    public void initEventAndData() {

        // The fab view must be present in activity_rocket_xxx, or setText is called on null.
        TextFloatingActionButton fab = findViewById(R.id.fab);
        fab.setText("22");
    }
}
