/*
 * Base for click handlers that ignore repeat taps: a subclass puts its action in onViewClick,
 * which onClick calls only for accepted clicks.
 */
package cn.belvotor.pic.compress;

import android.os.SystemClock;
import android.view.View;

/**
 * Drops a click that comes less than 500 ms after the previous one.
 */
public abstract class BaseClickListener implements View.OnClickListener {
    public long lastClickTime;

    public abstract void onViewClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // A lastClickTime of 0 means no click yet, so the first tap always passes; for taps at
        // 1000 and 1300 ms the second is dropped and lastClickTime stays 1000.
        if (lastClickTime != 0 && now - lastClickTime < 500) {
            return;
        }
        lastClickTime = now;
        onViewClick(v);
    }
}
