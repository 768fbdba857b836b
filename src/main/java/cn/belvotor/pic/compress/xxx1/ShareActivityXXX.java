package cn.belvotor.pic.compress.xxx1;

import cn.chongqing.zldkj.baselibrary.base.activity.AbstractSimpleActivity;
import cn.belvotor.pic.compress.R;

import jahirfiquitiva.libs.fabsmenu.FABsMenu;
import jahirfiquitiva.libs.fabsmenu.FABsMenuListener;

/**
 * Finds a FABsMenu in its layout and registers an update listener for menu clicks, expansion and
 * collapse.
 */
public class ShareActivityXXX extends AbstractSimpleActivity {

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
        return R.layout.activity_share_xxx;
    }

    @Override
    public void initEventAndData() {
        FABsMenu menu = findViewById(R.id.fabs_menu);
        // Each override only calls super, so the menu behaves as it would with a plain
        // FABsMenuListener. To react to clicks, expansion or collapse, add code after the super
        // calls.
        menu.setMenuUpdateListener(new FABsMenuListener() {
            @Override
            public void onMenuClicked(FABsMenu menu) {
                super.onMenuClicked(menu);
            }

            @Override
            public void onMenuExpanded(FABsMenu menu) {
                super.onMenuExpanded(menu);
            }

            @Override
            public void onMenuCollapsed(FABsMenu menu) {
                super.onMenuCollapsed(menu);
            }
        });

    }
}
