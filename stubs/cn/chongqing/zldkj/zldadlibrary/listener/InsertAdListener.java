// Stands in for the ad library's insert (interstitial) ad listener.
package cn.chongqing.zldkj.zldadlibrary.listener;

import android.app.Activity;

public interface InsertAdListener {
    void onAdClose(Activity activity);
}
