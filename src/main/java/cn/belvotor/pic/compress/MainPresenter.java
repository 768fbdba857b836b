/*
 * Loads user, account, marketing and update data for the main screen through DataManager, each as
 * a subscription kept with addSubscribe and run via RxUtils.rxSchedulerHelper. Login state is read
 * in attachView and kept in loggedIn, and every UpdataUserInfoEvent reads it again. EventBus
 * registration is paired: attachView registers and detachView unregisters.
 */
package cn.belvotor.pic.compress;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import cn.misatix.data.business.base.base.BasePresenter;
import cn.misatix.data.http.core.DataManager;
import cn.misatix.data.http.core.bean.auth.UserDetailBean;
import cn.misatix.data.http.core.bean.other.SoftUpdateBean;
import cn.misatix.data.http.core.event.auth.UpdataUserInfoEvent;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;

/**
 * The main screen's requests. While attached it follows UpdataUserInfoEvent: only a change from
 * logged out to logged in tells the screen and loads the account data.
 */
public class MainPresenter extends BasePresenter<MainContract.MainView> {
    /**
     * Login state last seen, from attachView or from the latest event; it is compared with the
     * next reading.
     */
    public boolean loggedIn;

    @Override
    public void attachView(MainContract.MainView view) {
        super.attachView(view);
        // Reading the state at attach means a user who is already logged in is not reported as a
        // new login by the first event.
        loggedIn = SimplifyUtil.checkLogin();
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);
        super.detachView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoUpdated(UpdataUserInfoEvent event) {
        // A change from false to true runs onLoginSuccess and both account requests; true to true,
        // or true to false, only updates loggedIn.
        boolean wasLoggedIn = loggedIn;
        loggedIn = SimplifyUtil.checkLogin();
        if (!wasLoggedIn && loggedIn && mView != null) {
            mView.onLoginSuccess();
            getUserAccountNumList();
            getMarketingResult();
        }
    }

    public void getUserDetail() {
        // The view is captured now, so onNext reports to the view that made the request.
        MainContract.MainView view = mView;
        addSubscribe(DataManager.getInstance().userDetail().compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<UserDetailBean>(mView) {
                    @Override
                    public void onNext(UserDetailBean bean) {
                        // Saved before the view refreshes, so the view can read the new data.
                        bean.save();
                        view.onDataRefreshed();
                    }
                }));
    }

    public void getUserAccountNumList() {
        // The returned list is not used here; only the request is made.
        addSubscribe(DataManager.getInstance().accountNumList().compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<String>>(mView) {
                    @Override
                    public void onNext(List<String> list) {
                    }
                }));
    }

    public void getMarketingResult() {
        // As with getUserAccountNumList, the returned list is not read.
        addSubscribe(DataManager.getInstance().marketingResult().compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<String>>(mView) {
                    @Override
                    public void onNext(List<String> list) {
                    }
                }));
    }

    public void softUpdate() {
        MainContract.MainView view = mView;
        addSubscribe(DataManager.getInstance().softUpdate().compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<SoftUpdateBean>(mView) {
                    @Override
                    public void onNext(SoftUpdateBean bean) {
                        // What to do with the update info is left to the view.
                        view.handleSoftUpdate(bean);
                    }
                }));
    }
}
