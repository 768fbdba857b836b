/*
 * Static helpers for the window bars: one tints the status bar with a colour whose alpha is
 * scaled, others set both bars from colour resources, white by default. handleLogin only shows a
 * toast.
 */
package cn.belvotor.pic.compress;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import androidx.core.content.ContextCompat;

/**
 * Status and navigation bar colours of the screens, and what follows a login.
 */
public class LoginHelper {
    public static void setStatusBarColor(Window window, int color, float alpha) {
        // Scales the colour's own alpha: alpha 255 with a factor of 0.5 gives 127.5, which rounds
        // to 128.
        int a = Math.round(Color.alpha(color) * alpha);
        window.setStatusBarColor(Color.argb(a, Color.red(color), Color.green(color), Color.blue(color)));
    }

    public static void setStatusBar(Activity activity, Window window) {
        // Full opacity leaves C_FFFFFF as it is.
        setStatusBarColor(window, ContextCompat.getColor(activity, R.color.C_FFFFFF), 1.0f);
    }

    public static void applyBarColors(Activity activity, Window window, int statusColorRes, int navigationColorRes) {
        // Both arguments are colour resource ids, resolved through the activity.
        window.setStatusBarColor(ContextCompat.getColor(activity, statusColorRes));
        window.setNavigationBarColor(ContextCompat.getColor(activity, navigationColorRes));
    }

    public static void applyDefaultBarColors(Activity activity, Window window) {
        applyBarColors(activity, window, R.color.C_FFFFFF, R.color.C_FFFFFF);
    }

    public static void handleLogin(Activity activity) {
        ToastUtil.show("登录成功");
    }
}
