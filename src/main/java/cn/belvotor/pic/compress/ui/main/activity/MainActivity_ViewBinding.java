/*
 * Connects MainActivity's annotated fields to views found under a root view and sends clicks on
 * the two tab layouts to onViewClicked; unbind reverses all of it. The one-argument constructor
 * uses the window's decor view as the root. The other performs the lookups, where Butterknife's
 * required-view helpers fail if an id is missing or the view has the wrong type. unbind may run
 * only once per binding.
 */
package cn.belvotor.pic.compress.ui.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belvotor.pic.compress.R;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    /**
     * Kept apart from the target's fields so unbind can still remove the click listeners after
     * those fields are nulled.
     */
    public View viewTabHome;
    public View viewTabMy;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
        target.ivTabHome = Utils.findRequiredViewAsType(source, R.id.iv_tab_home, "field 'ivTabHome'", ImageView.class);
        target.tvTabHome = Utils.findRequiredViewAsType(source, R.id.tv_tab_home, "field 'tvTabHome'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_tab_home, "field 'llTabHome' and method 'onViewClicked'");
        target.llTabHome = Utils.castView(view, R.id.ll_tab_home, "field 'llTabHome'", LinearLayout.class);
        viewTabHome = view;
        // Butterknife's debouncing listener drops a second click that arrives before the first has
        // been handled, and only then calls onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivTabMy = Utils.findRequiredViewAsType(source, R.id.iv_tab_my, "field 'ivTabMy'", ImageView.class);
        target.tvTabMy = Utils.findRequiredViewAsType(source, R.id.tv_tab_my, "field 'tvTabMy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_tab_my, "field 'llTabMy' and method 'onViewClicked'");
        target.llTabMy = Utils.castView(view, R.id.ll_tab_my, "field 'llTabMy'", LinearLayout.class);
        viewTabMy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llContainerTab = Utils.findRequiredViewAsType(source, R.id.ll_container_tab, "field 'llContainerTab'", LinearLayout.class);
        target.llContainerBottom = Utils.findRequiredViewAsType(source, R.id.ll_container_bottom, "field 'llContainerBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must not unbind twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flContainer = null;
        target.ivTabHome = null;
        target.tvTabHome = null;
        target.llTabHome = null;
        target.ivTabMy = null;
        target.tvTabMy = null;
        target.llTabMy = null;
        target.llContainerTab = null;
        target.llContainerBottom = null;

        // Clearing the listeners drops the anonymous classes that capture target, so the views no
        // longer keep the activity alive.
        viewTabHome.setOnClickListener(null);
        viewTabHome = null;
        viewTabMy.setOnClickListener(null);
        viewTabMy = null;
    }
}
