/*
 * Shares one image file straight to a single messaging app chosen by the SHARE_MEDIA value, with
 * no chooser, using FileShareHelper's provider authority for the content URI.
 */
package cn.belvotor.pic.compress;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

/** Hands a file to QQ or WeChat with ACTION_SEND aimed at that app. */
public class ShareHelper {
    public static void shareFile(Activity activity, SHARE_MEDIA media, File file) {
        // QQ and QZONE go to the QQ package; every other value goes to the other package.
        boolean qq = media == SHARE_MEDIA.QQ || media == SHARE_MEDIA.QZONE;
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .setPackage(qq ? "com.tencent.mobileqq" : "com.tencent.mm")
                .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, FileShareHelper.AUTHORITY, file))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // With setPackage set, a missing app makes startActivity throw ActivityNotFoundException,
        // which is shown as a toast.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(qq ? "请先安装QQ" : "请先安装微信");
        }
    }
}
