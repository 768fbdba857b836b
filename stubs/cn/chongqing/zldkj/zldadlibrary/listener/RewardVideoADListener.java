// Stands in for the ad library's reward video listener.
package cn.chongqing.zldkj.zldadlibrary.listener;

public interface RewardVideoADListener {
    void onAdShow();

    void onCached();

    void onVideoComplete();

    void onADLoad();

    void onAdClicked();

    void onADClosed();

    void onAdError();

    void onReward();
}
