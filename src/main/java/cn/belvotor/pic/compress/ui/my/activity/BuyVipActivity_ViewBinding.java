/*
 * Assigns every BuyVipActivity view field from the given root. It wires five views to
 * onViewClicked through debounced listeners: the ll_wx and ll_ali rows, the pay bar, the back icon
 * and the user info row. bindClick does the find and the listener in one step and returns the
 * view, so it can be cast into the activity's field and also kept here for unbind. unbind nulls
 * the twenty-one fields, detaches the five listeners and clears the target, throwing on a second
 * call.
 */
package cn.belvotor.pic.compress.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belvotor.pic.compress.R;

/**
 * Binds BuyVipActivity's views and its five click handlers; unbind reverses this once.
 */
public class BuyVipActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a second unbind is detected.
     */
    public BuyVipActivity target;

    /**
     * The five clickable views, kept so unbind can remove their listeners; each one also backs one
     * of the activity's fields.
     */
    public View viewWx;
    public View viewAli;
    public View viewContainerPay;
    public View viewNavigationBarLeft;
    public View viewUserinfo;

    @UiThread
    public BuyVipActivity_ViewBinding(BuyVipActivity target) {
        // Searches from the decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyVipActivity_ViewBinding(final BuyVipActivity target, View source) {
        // Assigned before any bindClick call; every listener reads it when clicked.
        this.target = target;

        // Every lookup is required, so a layout lacking any of these ids, such as iv_header, fails
        // here instead of later.
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", QMUIRadiusImageView.class);
        target.tvNilkname = Utils.findRequiredViewAsType(source, R.id.tv_nilkname, "field 'tvNilkname'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.rlContainerUserinfo = Utils.findRequiredViewAsType(source, R.id.rl_container_userinfo, "field 'rlContainerUserinfo'", RelativeLayout.class);
        target.rvCombo = Utils.findRequiredViewAsType(source, R.id.rv_combo, "field 'rvCombo'", RecyclerView.class);
        target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
        // bindClick returns a plain View. castView then checks it is a LinearLayout before storing
        // it in llWx, and fails with the quoted name otherwise.
        viewWx = bindClick(source, R.id.ll_wx, "field 'llWx' and method 'onViewClicked'");
        target.llWx = Utils.castView(viewWx, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
        target.ivAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'ivAli'", ImageView.class);
        viewAli = bindClick(source, R.id.ll_ali, "field 'llAli' and method 'onViewClicked'");
        target.llAli = Utils.castView(viewAli, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
        target.tvSubmitPrice = Utils.findRequiredViewAsType(source, R.id.tv_submit_price, "field 'tvSubmitPrice'", TextView.class);
        target.tvBtnSubmit = Utils.findRequiredViewAsType(source, R.id.tv_btn_submit, "field 'tvBtnSubmit'", TextView.class);
        viewContainerPay = bindClick(source, R.id.ll_container_pay, "field 'llContainerPay' and method 'onViewClicked'");
        target.llContainerPay = Utils.castView(viewContainerPay, R.id.ll_container_pay, "field 'llContainerPay'", LinearLayout.class);
        target.rvPrivilege = Utils.findRequiredViewAsType(source, R.id.rv_privilege, "field 'rvPrivilege'", RecyclerView.class);
        target.llContainerPrivilege = Utils.findRequiredViewAsType(source, R.id.ll_container_privilege, "field 'llContainerPrivilege'", LinearLayout.class);
        target.ivNavigationBarRight = Utils.findRequiredViewAsType(source, R.id.iv_navigation_bar_right, "field 'ivNavigationBarRight'", ImageView.class);
        // The back icon's click also goes to onViewClicked rather than being handled here.
        viewNavigationBarLeft = bindClick(source, R.id.iv_navigation_bar_left, "field 'ivNavigationBarLeft' and method 'onViewClicked'");
        target.ivNavigationBarLeft = Utils.castView(viewNavigationBarLeft, R.id.iv_navigation_bar_left, "field 'ivNavigationBarLeft'", ImageView.class);
        target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_topBar, "field 'rlTopBar'", RelativeLayout.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
        viewUserinfo = bindClick(source, R.id.ll_userinfo, "field 'llUserInfo' and method 'onViewClicked'");
        target.llUserInfo = Utils.castView(viewUserinfo, R.id.ll_userinfo, "field 'llUserInfo'", LinearLayout.class);
    }

    /** Finds the view (throws if absent) and sends its debounced clicks to onViewClicked. */
    private View bindClick(View source, int id, String who) {
        View view = Utils.findRequiredView(source, id, who);
        // Each call creates its own listener, but all of them call the same onViewClicked with the
        // tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        return view;
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields below be cleared after target is set to null.
        BuyVipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeader = null;
        target.tvNilkname = null;
        target.tvDate = null;
        target.ivVip = null;
        target.rlContainerUserinfo = null;
        target.rvCombo = null;
        target.ivWx = null;
        target.llWx = null;
        target.ivAli = null;
        target.llAli = null;
        target.tvOldPrice = null;
        target.tvSubmitPrice = null;
        target.tvBtnSubmit = null;
        target.llContainerPay = null;
        target.rvPrivilege = null;
        target.llContainerPrivilege = null;
        target.ivNavigationBarRight = null;
        target.ivNavigationBarLeft = null;
        target.rlTopBar = null;
        target.scrollview = null;
        target.llUserInfo = null;

        // The array is built from the fields before they are nulled below, so all five listeners
        // are removed. Doing the nulling first would throw a NullPointerException here.
        for (View view : new View[]{viewWx, viewAli, viewContainerPay, viewNavigationBarLeft, viewUserinfo}) {
            view.setOnClickListener(null);
        }
        viewWx = null;
        viewAli = null;
        viewContainerPay = null;
        viewNavigationBarLeft = null;
        viewUserinfo = null;
    }
}
