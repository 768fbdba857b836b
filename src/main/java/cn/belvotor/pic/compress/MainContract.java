/*
 * Callbacks the main screen offers its presenter and helpers: data and account refreshes, update
 * info, tab switching, sharing, ad dismissal and login.
 */
package cn.belvotor.pic.compress;

import android.app.Activity;
import android.content.Context;

import cn.misatix.data.business.base.base.BaseView;
import cn.misatix.data.http.core.bean.other.SoftUpdateBean;

public interface MainContract {
    interface MainView extends BaseView {
        void showAdAfterAction();

        void refreshAccountList();

        void onDataRefreshed();

        void onNetworkStateChanged(boolean isConnected);

        void onPermissionDenied();

        void onProgressUpdate(int percentage);

        void onHomeTabRequested(boolean b);

        void switchTab(int index);

        void handleSoftUpdate(SoftUpdateBean bean);

        void shareFile(Context context, String filePath);

        /**
         * Called by InsertAdCallback when the insert ad closes.
         */
        void onAdDismissed(Activity activity);

        /**
         * Called by MainPresenter only on a change from logged out to logged in.
         */
        void onLoginSuccess();
    }
}
