/*
 * Passes the ad library's insert-ad close callback on to the main screen's onAdDismissed, together
 * with the activity it receives.
 */
package cn.belvotor.pic.compress;

import android.app.Activity;

import cn.chongqing.zldkj.zldadlibrary.listener.InsertAdListener;

/** Tells the main screen when the insert ad is gone. */
public class InsertAdCallback implements InsertAdListener {
    public MainContract.MainView view;

    public InsertAdCallback(MainContract.MainView view) {
        this.view = view;
    }

    @Override
    public void onAdClose(Activity activity) {
        view.onAdDismissed(activity);
    }
}
