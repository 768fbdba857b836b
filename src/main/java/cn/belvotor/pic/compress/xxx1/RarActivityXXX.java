package cn.belvotor.pic.compress.xxx1;

import cn.chongqing.zldkj.baselibrary.base.activity.AbstractSimpleActivity;
import cn.belvotor.pic.compress.R;

import it.beppi.tristatetogglebutton_library.TriStateToggleButton;

/**
 * Finds a tri-state toggle button in its layout and attaches a change listener to it that does
 * nothing with the new state.
 */
public class RarActivityXXX extends AbstractSimpleActivity {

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
        return R.layout.activity_rar_xxx;
    }

    @Override
    public void initEventAndData() {

        TriStateToggleButton tstb_1 = findViewById(R.id.tstb_1);
        // The callback receives the new state in three forms: enum, boolean and int. The switch
        // has only a default branch, so every state is ignored. To react to a state, add a case
        // above default.
        tstb_1.setOnToggleChanged(new TriStateToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(TriStateToggleButton.ToggleStatus toggleStatus, boolean booleanToggleStatus, int toggleIntValue) {
                switch (toggleStatus) {
                    default:
                        break;
                }
            }
        });
    }
}
