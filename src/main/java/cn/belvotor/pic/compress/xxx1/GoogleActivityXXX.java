package cn.belvotor.pic.compress.xxx1;

import cn.chongqing.zldkj.baselibrary.base.activity.AbstractSimpleActivity;
import cn.belvotor.pic.compress.R;

import com.joaquimley.faboptions.FabOptions;

/**
 * Finds the FabOptions view in its layout and sets its fab colour, with no other setup.
 */
public class GoogleActivityXXX extends AbstractSimpleActivity {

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
        return R.layout.activity_google_xxx;
    }

    @Override
    public void initEventAndData() {
        // fab_options must exist in activity_google_xxx. Otherwise fabOpt is null and the next
        // call throws.
        FabOptions fabOpt = findViewById(R.id.fab_options);
        fabOpt.setFabColor(R.color.select_color);
    }
}
