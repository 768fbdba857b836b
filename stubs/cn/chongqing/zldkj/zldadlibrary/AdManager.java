// Stands in for the ad library's AdManager (no ad network here): the insert ad shows nothing and
// reports itself closed; the reward video reports an ad error unless a test made one available.
package cn.chongqing.zldkj.zldadlibrary;

import android.app.Activity;

import cn.chongqing.zldkj.zldadlibrary.listener.InsertAdListener;
import cn.chongqing.zldkj.zldadlibrary.listener.RewardVideoADListener;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    public boolean videoAdAvailable;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void setVideoAdAvailable(boolean available) {
        videoAdAvailable = available;
    }

    public void showInsertAd(Activity activity, int slot, InsertAdListener listener) {
        listener.onAdClose(activity);
    }

    public void showVideoAd(Activity activity, int slot, RewardVideoADListener listener) {
        if (!videoAdAvailable) {
            listener.onAdError();
            return;
        }
        listener.onADLoad();
        listener.onAdShow();
        listener.onReward();
        listener.onVideoComplete();
        listener.onADClosed();
    }
}
