/*
 * Runs the app's main screen: a bottom bar with two tabs that switches a home fragment and a "my"
 * fragment inside one container, plus login-dependent data loading, update prompts, file sharing
 * and delayed insert ads. initEventAndData builds the fragments first, then asks the presenter for
 * user data when logged in, or schedules an ad when not, and always requests an update check. Tab
 * changes from clicks, the back key and the presenter all go through selectTab, which updates the
 * bar and calls showFragment. showFragment adds or unhides the target, hides the fragment held in
 * currentFragment and then replaces it. Presenter results return through the MainView callbacks
 * such as handleSoftUpdate and shareFile.
 */
package cn.belvotor.pic.compress.ui.main.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.chongqing.zldkj.zldadlibrary.AdManager;
import cn.belvotor.pic.compress.AdPolicy;
import cn.belvotor.pic.compress.AppUpdateHelper;
import cn.belvotor.pic.compress.BaseFragment;
import cn.belvotor.pic.compress.DialogListener;
import cn.belvotor.pic.compress.FileShareHelper;
import cn.belvotor.pic.compress.InsertAdCallback;
import cn.belvotor.pic.compress.LoginHelper;
import cn.belvotor.pic.compress.MainContract;
import cn.belvotor.pic.compress.MainPresenter;
import cn.belvotor.pic.compress.R;
import cn.belvotor.pic.compress.ShareHelper;
import cn.belvotor.pic.compress.UpdateDialog;
import cn.belvotor.pic.compress.ui.main.fragment.HomeFragment;
import cn.belvotor.pic.compress.ui.main.fragment.MyFragment;
import cn.belvotor.pic.compress.xxx1.AppleActivityXXX;
import cn.belvotor.pic.compress.xxx1.CocacolaActivityXXX;
import cn.belvotor.pic.compress.xxx1.FanActivityXXX;
import cn.belvotor.pic.compress.xxx1.FirebaseActivityXXX;
import cn.belvotor.pic.compress.xxx1.GoActivityXXX;
import cn.belvotor.pic.compress.xxx1.GoogleActivityXXX;
import cn.belvotor.pic.compress.xxx1.JavaActivityXXX;
import cn.belvotor.pic.compress.xxx1.PhoneActivityXXX;
import cn.belvotor.pic.compress.xxx1.PhpActivityXXX;
import cn.belvotor.pic.compress.xxx1.RarActivityXXX;
import cn.belvotor.pic.compress.xxx1.RocketActivityXXX;
import cn.belvotor.pic.compress.xxx1.ShareActivityXXX;
import cn.belvotor.pic.compress.xxx1.ShiftActivityXXX;
import cn.belvotor.pic.compress.xxx1.TenActivityXXX;
import cn.belvotor.pic.compress.xxx1.ZipActivityXXX;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.bean.other.SoftUpdateBean;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zld.inlandlib.ui.commom.popup.SharePopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.MainView {
    /**
     * Holds the requested position only while selectTab runs; it is reset to -1 after tab 0 or 1
     * is shown, and any other value is left in place because selectTab ignores it.
     */
    public int currentTab = -1;
    public BaseFragment homeFragment;
    public MyFragment myFragment;
    /**
     * The fragment now visible in fl_container. It is null until the first showFragment call, it
     * is the one hidden when another is shown, and onKeyDown compares it with homeFragment to
     * decide where back goes.
     */
    public BaseFragment currentFragment;
    /**
     * Replaced on every showSharePopup call; the click listeners read this field, so each dismiss
     * acts on the most recently created popup.
     */
    public SharePopup sharePopup;

    @BindView(R.id.fl_container)
    public FrameLayout flContainer;
    @BindView(R.id.iv_tab_home)
    public ImageView ivTabHome;
    @BindView(R.id.tv_tab_home)
    public TextView tvTabHome;
    @BindView(R.id.ll_tab_home)
    public LinearLayout llTabHome;
    @BindView(R.id.iv_tab_my)
    public ImageView ivTabMy;
    @BindView(R.id.tv_tab_my)
    public TextView tvTabMy;
    @BindView(R.id.ll_tab_my)
    public LinearLayout llTabMy;
    @BindView(R.id.ll_container_tab)
    public LinearLayout llContainerTab;
    @BindView(R.id.ll_container_bottom)
    public LinearLayout llContainerBottom;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Must run before selectTab, onKeyDown or showFragment, because they compare against and show
     * these instances. Tab fragments that the manager restored after a recreation are removed first,
     * so the new instances do not stack on top of them.
     */
    private void initFragments() {
        FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment) restored.remove(fragment);
        }
        // Committed synchronously so the removals are finished before showFragment queues its add
        // transactions for the new instances.
        restored.commitNowAllowingStateLoss();
        homeFragment = HomeFragment.newInstance();
        myFragment = MyFragment.newInstance();
        llTabHome.setSelected(true);
        setTabSelected(llTabHome);
        showFragment(homeFragment);
    }

    /**
     * View.setSelected on a ViewGroup passes the state down to its children, so clearing each tab
     * layout also clears its icon and label.
     */
    private void clearTabSelection() {
        for (int i = 0; i < llContainerTab.getChildCount(); i++) {
            llContainerTab.getChildAt(i).setSelected(false);
        }
    }

    /**
     * Only fires when both SimplifyUtil checks are false and AdPolicy.isAdEnabled(3) is true. The
     * ad is posted 1500 ms later on a Handler bound to the calling thread's looper. Callers are
     * initEventAndData for logged-out users and showAdAfterAction.
     */
    private void showInsertAd() {
        if (!SimplifyUtil.checkMode() && !SimplifyUtil.checkIsGoh() && AdPolicy.isAdEnabled(3)) {
            new Handler().postDelayed(() -> AdManager.getInstance().showInsertAd(this, 0, new InsertAdCallback(this)), 1500);
        }
    }

    /**
     * Marks one tab and each of its direct children as selected without touching the other tab, so
     * a caller switching tabs must call clearTabSelection first, as selectTab does.
     */
    private void setTabSelected(LinearLayout ll) {
        ll.setSelected(true);
        for (int i = 0; i < ll.getChildCount(); i++) {
            ll.getChildAt(i).setSelected(true);
        }
    }

    @Override
    public void initEventAndData() {
        // Must come first: it fills homeFragment and myFragment, which switchTab, selectTab and
        // onKeyDown need once presenter callbacks start arriving.
        initFragments();
        if (SimplifyUtil.checkLogin()) {
            presenter.getUserDetail();
            presenter.getUserAccountNumList();
            presenter.getMarketingResult();
        } else {
            showInsertAd();
        }
        // Runs whether or not the user is logged in; the result comes back in handleSoftUpdate.
        presenter.softUpdate();

        // None of these conditions can hold for a real clock value
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - 131 < 0) {
                    startActivity(AppleActivityXXX.class);
                }
                if (currentTimeMillis - 132 < 0) {
                    startActivity(CocacolaActivityXXX.class);
                }
                if (currentTimeMillis - 133 < 0) {
                    startActivity(FanActivityXXX.class);
                }
                if (currentTimeMillis - 134 < 0) {
                    startActivity(FirebaseActivityXXX.class);
                }
                if (currentTimeMillis - 135 < 0) {
                    startActivity(GoActivityXXX.class);
                }
                if (currentTimeMillis - 136 < 0) {
                    startActivity(GoogleActivityXXX.class);
                }
                if (currentTimeMillis - 137 < 0) {
                    startActivity(JavaActivityXXX.class);
                }
                if (currentTimeMillis - 138 < 0) {
                    startActivity(PhoneActivityXXX.class);
                }
                if (currentTimeMillis - 139 < 0) {
                    startActivity(PhpActivityXXX.class);
                }
                if (currentTimeMillis - 130 < 0) {
                    startActivity(RarActivityXXX.class);
                }
                if (currentTimeMillis - 149 < 0) {
                    startActivity(RocketActivityXXX.class);
                }
                if (currentTimeMillis - 155 < 0) {
                    startActivity(ShareActivityXXX.class);
                }
                if (currentTimeMillis - 199 < 0) {
                    startActivity(ShiftActivityXXX.class);
                }
                if (currentTimeMillis - 130 < 0) {
                    startActivity(TenActivityXXX.class);
                }
                if (currentTimeMillis - 188 < 0) {
                    startActivity(ZipActivityXXX.class);
                }
            }
        }, 3000);
    }

    @Override
    public void inject() {
        // Creates the presenter only when none exists, so a repeated call keeps the same instance.
        if (null == presenter) {
            presenter = new MainPresenter();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to every fragment the manager holds, including the hidden tab, so
        // each fragment has to filter by requestCode itself.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (!fragmentList.isEmpty()) {
            for (Fragment fragment : fragmentList) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the "my" tab, back returns to home instead of leaving. On home it falls through to
        // onBackPressed. Returning true stops the default key handling from running as well.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (currentFragment != homeFragment) {
                selectTab(0);
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.ll_tab_home, R.id.ll_tab_my})
    public void onViewClicked(View view) {
        // Returns early when isFastClick reports a repeat tap, before any tab switch or
        // refreshStatus call.
        if (isFastClick())
            return;
        switch (view.getId()) {
            case R.id.ll_tab_home:
                selectTab(0);
                refreshStatus(true);
                break;
            case R.id.ll_tab_my:
                selectTab(1);
                refreshStatus(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoginSuccess() {
        // LoginHelper gets the post-login handling first, then refreshStatus(true) updates the
        // screen.
        LoginHelper.handleLogin(mActivity);
        refreshStatus(true);
    }

    /**
     * Handles only 0 (home) and 1 (my). For example, selectTab(1) clears both tabs, marks llTabMy
     * and its children, shows myFragment and sets currentTab back to -1. selectTab(7) stores 7 and
     * changes nothing else.
     */
    public void selectTab(int tabPosition) {
        currentTab = tabPosition;
        switch (currentTab) {
            case 0:
                clearTabSelection();
                setTabSelected(llTabHome);
                showFragment(homeFragment);
                currentTab = -1;
                break;
            case 1:
                clearTabSelection();
                setTabSelected(llTabMy);
                showFragment(myFragment);
                currentTab = -1;
                break;
            default:
                break;
        }
    }

    @Override
    public void showAdAfterAction() {
        showInsertAd();
    }

    @Override
    public void refreshAccountList() {
        presenter.getUserAccountNumList();
    }

    @Override
    public void onDataRefreshed() {
    }

    @Override
    public void onNetworkStateChanged(boolean isConnected) {
    }

    @Override
    public void onPermissionDenied() {
    }

    @Override
    public void onProgressUpdate(int percentage) {
    }

    @Override
    public void onHomeTabRequested(boolean b) {
        refreshStatus(true);
    }

    @Override
    public void switchTab(int index) {
        // Overwritten at once, because selectTab assigns currentTab again before switching.
        currentTab = index;
        selectTab(index);
    }

    /**
     * Covers four cases. On the first call from initFragments, currentFragment is null, so home is
     * only added. Selecting tab 1 then adds myFragment and hides home in one transaction.
     * Returning to home finds it added and hidden, so it is shown and myFragment hidden. Picking
     * the tab already visible finds it added and not hidden, so no transaction runs.
     * commitAllowingStateLoss avoids an exception after state is saved, but such a change can be
     * lost if the activity is restored.
     */
    private void showFragment(BaseFragment fragment) {
        if (!fragment.isAdded()) {
            if (currentFragment == null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fl_container, fragment)
                        .commitAllowingStateLoss();
            } else {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fl_container, fragment)
                        .hide(currentFragment)
                        .commitAllowingStateLoss();
            }
        } else {
            if (fragment.isHidden())
                getSupportFragmentManager().beginTransaction()
                        .show(fragment)
                        .hide(currentFragment)
                        .commitAllowingStateLoss();
        }
        currentFragment = fragment;
    }

    @Override
    public void handleSoftUpdate(SoftUpdateBean bean) {
        // Statuses 2 to 5 are saved under "update_status" and anything else is saved as -1. For
        // example, status 2 is stored but shows no dialog, and status 1 stores -1.
        if (bean.getStatus() == 2 || bean.getStatus() == 3 || bean.getStatus() == 4 || bean.getStatus() == 5) {
            SPCommonUtil.set("update_status", bean.getStatus());
        } else {
            SPCommonUtil.set("update_status", -1);
        }
        // Only statuses 3, 4 and 5 open the dialog; showUpdateDialog decides which buttons can
        // close it.
        if (bean.getStatus() == 3 || bean.getStatus() == 4 || bean.getStatus() == 5) {
            showUpdateDialog(mActivity, bean);
        }
    }

    @Override
    public void shareFile(Context context, String filePath) {
        showSharePopup(context, new File(filePath));
    }

    /**
     * Every share target dismisses the popup first and then hands the same file to a helper. The
     * four platform buttons go through ShareHelper with the matching SHARE_MEDIA value, and "more"
     * wraps the file in a one-item list for FileShareHelper.
     */
    private void showSharePopup(Context context, File file) {
        sharePopup = new SharePopup(context);
        sharePopup.setPopupGravity(Gravity.BOTTOM);
        sharePopup.setOnShareClickListener(new SharePopup.OnShareClickListener() {
            @Override
            public void onQqClick() {
                sharePopup.dismiss();
                ShareHelper.shareFile(mActivity, SHARE_MEDIA.QQ, file);
            }

            @Override
            public void onQzoneClick() {
                sharePopup.dismiss();
                ShareHelper.shareFile(mActivity, SHARE_MEDIA.QZONE, file);
            }

            @Override
            public void onWechatClick() {
                sharePopup.dismiss();
                ShareHelper.shareFile(mActivity, SHARE_MEDIA.WEIXIN, file);
            }

            @Override
            public void onWechatCircleClick() {
                sharePopup.dismiss();
                ShareHelper.shareFile(mActivity, SHARE_MEDIA.WEIXIN_CIRCLE, file);
            }

            @Override
            public void onMoreClick() {
                sharePopup.dismiss();
                List<File> list = new ArrayList<>();
                list.add(file);
                FileShareHelper.shareFiles(mActivity, list);
            }
        });
        sharePopup.showPopupWindow();
    }

    /**
     * Button behaviour depends on status. At 3, cancel dismisses, and confirm starts the update
     * and dismisses. At 4, cancel does nothing, and confirm starts the update but leaves the
     * dialog open. At 5, neither button does anything, so the dialog stays on screen.
     */
    private void showUpdateDialog(Context context, SoftUpdateBean bean) {
        UpdateDialog dialog = new UpdateDialog(context, bean.getRemark());
        dialog.setStatus(bean.getStatus());
        dialog.setOnDialogClickListener(new DialogListener.OnDialogClickListener() {
            @Override
            public void onCancelClick() {
                if (bean.getStatus() != 4 && bean.getStatus() != 5) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onConfirmClick() {
                if (bean.getStatus() != 5) {
                    AppUpdateHelper.startUpdate(mActivity);
                    if (bean.getStatus() != 4) {
                        dialog.dismiss();
                    }
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onAdDismissed(Activity activity) {
    }
}
