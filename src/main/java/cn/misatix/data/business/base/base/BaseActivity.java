/*
 * Base activity for presenter-driven screens, built on AbstractSimpleActivity. It implements
 * BaseView with a spinner dialog built on first use and a percentage wheel dialog, and it routes
 * errors to a toast. onCreate links the presenter before the parent's hooks run; onDestroy
 * dismisses the dialogs and detaches the presenter, which drops its running requests. It also
 * starts activities, filters quick repeated clicks, refreshes child fragments and writes a few
 * flags to SPCommonUtil.
 */
package cn.misatix.data.business.base.base;

import android.os.Bundle;
import android.os.SystemClock;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import cn.belvotor.pic.compress.BaseFragment;
import cn.belvotor.pic.compress.ToastUtil;
import cn.chongqing.zldkj.baselibrary.base.activity.AbstractSimpleActivity;
import cn.misatix.data.business.base.dialog.WheelProgressDialog;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;

/**
 * A screen with one presenter: inject() fills {@link #presenter}, which is attached to this view
 * before the layout hooks run and detached when the screen goes.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AbstractSimpleActivity implements BaseView {
    /**
     * Set by inject() and allowed to stay null; attach and detach are then skipped.
     */
    public P presenter;
    public AlertDialog loadingDialog;
    public WheelProgressDialog wheelProgressDialog;
    /**
     * elapsedRealtime in milliseconds of the last isFastClick call; 0 means there has been no call
     * yet.
     */
    public long lastClickTime;

    public abstract void inject();

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so that initView, initEventAndData and the other hooks run by
        // the parent already find the presenter with this view attached.
        inject();
        if (presenter != null) {
            presenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Dialogs are dismissed before the window goes, so none is left showing on a destroyed
        // activity.
        hideLoading();
        if (presenter != null) {
            // detachView also clears the presenter's subscriptions, so no result reaches this
            // screen afterwards.
            presenter.detachView();
        }
        super.onDestroy();
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        android.content.Intent intent = new android.content.Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            // Built once and reused. It is not cancelable, so only hideLoading closes it. Showing
            // is skipped while the activity is finishing.
            loadingDialog = new AlertDialog.Builder(this).setView(new ProgressBar(this)).setCancelable(false).create();
        }
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing for a dialog that was never built or is already closed, so it may be called
        // at any time.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (wheelProgressDialog != null && wheelProgressDialog.isShowing()) {
            wheelProgressDialog.dismiss();
        }
    }

    public void setLoading(boolean loading) {
        if (loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    /**
     * The wheel dialog with a percentage (0-100) and a message, as the long tasks show it.
     */
    public void showLoadingDialog(int progress, String message) {
        if (wheelProgressDialog == null) {
            wheelProgressDialog = new WheelProgressDialog(this);
            wheelProgressDialog.setCancelable(false);
        }
        // setProgress returns the dialog, so the message is set in the same chain. Repeated calls
        // only update progress and text; show runs only when the dialog is not yet showing.
        wheelProgressDialog.setProgress(progress).setMessageText(message);
        if (!isFinishing() && !wheelProgressDialog.isShowing()) {
            wheelProgressDialog.show();
        }
    }

    /** An error ends the loading state, so the user can correct the input or go back. */
    @Override
    public void showErrorMsg(String msg) {
        hideLoading();
        showToast(msg);
    }

    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * True when the previous click came less than 500 ms ago; every call counts as a click.
     */
    public boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Calls at 1000 and 1300 ms give true (300 < 500); a call at 2000 ms then gives false (700
        // since 1300). The first call ever gives false because lastClickTime is 0, and a fast call
        // still moves lastClickTime.
        boolean fast = lastClickTime != 0 && now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    /**
     * Lets the fragments shown here show the stored user again.
     */
    public void refreshStatus(boolean refreshFragments) {
        // With false nothing is refreshed.
        if (!refreshFragments) {
            return;
        }
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Only BaseFragment instances that are currently added get refreshStatus.
            if (fragment instanceof BaseFragment && fragment.isAdded()) {
                ((BaseFragment) fragment).refreshStatus();
            }
        }
    }

    /** Records that the user went to praise the app. */
    public void savePraised(boolean praised) {
        // Stored under is_five_star, the key that SimplifyUtil.isFiveStar reads.
        SPCommonUtil.set("is_five_star", praised);
    }

    /** Records when the user last went to praise the app. */
    public void savePraiseTime(long time) {
        // Goes through putLong, so a reader must pass a Long default such as 0L.
        SPCommonUtil.set("praise_time", time);
    }

    /** Records when the user last asked for the gift membership. */
    public void saveClickTime(long time) {
        SPCommonUtil.set("send_vip_click_time", time);
    }
}
