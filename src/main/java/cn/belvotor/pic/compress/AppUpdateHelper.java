/*
 * Sends the user to this app's own listing in an installed app market, built from the activity's
 * package name, and shows a toast when no app can open the market link; it also hides the loading
 * indicator of BaseActivity screens.
 */
package cn.belvotor.pic.compress;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import cn.misatix.data.business.base.base.BaseActivity;

public class AppUpdateHelper {
    /** The update is fetched from the app's market page. */
    public static void startUpdate(Activity activity) {
        openAppMarket(activity);
    }

    public static void openAppMarket(Activity activity) {
        // The market link carries the running package name, so the listing always matches the
        // installed app.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("未找到应用市场");
        }
    }

    public static void hideLoading(Activity activity) {
        // Activities not derived from BaseActivity are left alone.
        if (activity instanceof BaseActivity) {
            ((BaseActivity<?>) activity).hideLoading();
        }
    }
}
