/*
 * On start it shows a LoginNewDialog that reports back through the LoginListener methods below.
 * onLogin sends the credentials through DataManager, composed with RxUtils.rxSchedulerHelper. On
 * success it saves the returned user, posts UpdataUserInfoEvent so listening screens can refresh,
 * and finishes. The subscription is kept so onDestroy can dispose it if the screen goes away
 * first. The agreement and privacy links open bundled HTML assets in
 * CommonStaticLoadWebviewActivity.
 */
package cn.belvotor.pic.compress.ui.login;

import cn.belvotor.pic.compress.R;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.business.base.base.BasePresenter;
import cn.misatix.data.business.base.mvp.webview.CommonStaticLoadWebviewActivity;
import cn.misatix.data.business.base.widget.LoginNewDialog;
import cn.misatix.data.http.core.DataManager;
import cn.misatix.data.http.core.bean.auth.UserDetailBean;
import cn.misatix.data.http.core.event.auth.UpdataUserInfoEvent;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Sign-in: shows LoginNewDialog; a good login stores the user, tells the app and closes.
 */
public class AccountActivity extends BaseActivity<BasePresenter> implements LoginNewDialog.LoginListener {
    public LoginNewDialog loginDialog;
    public Disposable loginDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    public void inject() {
    }

    @Override
    public void initEventAndData() {
        loginDialog = new LoginNewDialog(this);
        // Back cannot dismiss the dialog. Leaving goes through onCloseClick or a successful login,
        // and both finish the activity.
        loginDialog.setCancelable(false);
        loginDialog.setLoginListener(this);
        loginDialog.show();
    }

    @Override
    public void onDestroy() {
        // Disposing stops onNext from saving and calling finish on a destroyed activity.
        if (loginDisposable != null) {
            loginDisposable.dispose();
        }
        if (loginDialog.dialog.isShowing()) {
            loginDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onLogin(String userName, String pwd) {
        showLoading();
        // Each call replaces the stored disposable, so only the latest request is disposed in
        // onDestroy.
        loginDisposable = DataManager.getInstance().login(userName, pwd).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<UserDetailBean>(this) {
                    @Override
                    public void onNext(UserDetailBean user) {
                        hideLoading();
                        user.save();
                        EventBus.getDefault().post(new UpdataUserInfoEvent());
                        finish();
                    }
                });
    }

    @Override
    public void onCloseClick() {
        finish();
    }

    @Override
    public void onAgreementClick() {
        startActivity(CommonStaticLoadWebviewActivity.class,
                CommonStaticLoadWebviewActivity.createArguments("file:///android_asset/agreement.html", "用户协议"));
    }

    @Override
    public void onPrivacyPolicyClick() {
        startActivity(CommonStaticLoadWebviewActivity.class,
                CommonStaticLoadWebviewActivity.createArguments("file:///android_asset/privacy.html", "隐私政策"));
    }
}
