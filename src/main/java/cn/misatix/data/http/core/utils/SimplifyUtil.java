/*
 * Static reads of user fields and flags from the two preference files, each with a fixed key and a
 * default. A missing key therefore reads as empty, 0 or false.
 */
package cn.misatix.data.http.core.utils;

import android.text.TextUtils;

import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;

/**
 * Reads of the stored user (SPUserUitl) and app settings (SPCommonUtil). Nothing here grants a
 * trial use or a membership: every default is "no".
 */
public class SimplifyUtil {
    public static boolean checkLogin() {
        // Logged in means a non-empty user_id; SPUserUitl.clear makes this false.
        return !TextUtils.isEmpty((String) SPUserUitl.get("user_id", ""));
    }

    /** The stored user is a member. */
    public static boolean checkIsGoh() {
        // An is_vip of 1 counts only while a user_id is stored.
        return checkLogin() && (int) SPUserUitl.get("is_vip", 0) == 1;
    }

    public static int getTrialCount() {
        // The key must have been written as an Integer; SharedPreferences.getInt throws
        // ClassCastException for another stored type.
        return (int) SPCommonUtil.get("free_use_num", 0);
    }

    public static int getOnceTrialMaxChooseCount() {
        return (int) SPCommonUtil.get("once_trial_max_choose_count", 0);
    }

    /** Review mode: no ads, no praise, no gift membership. */
    public static boolean checkMode() {
        // Like the other flags here, a missing key reads as false.
        return (boolean) SPCommonUtil.get("check_mode", false);
    }

    public static boolean isFiveStar() {
        return (boolean) SPCommonUtil.get("is_five_star", false);
    }

    public static boolean isPraiseClose() {
        return (boolean) SPCommonUtil.get("praise_close", false);
    }

    public static boolean isTryGoh() {
        return (boolean) SPCommonUtil.get("is_try_goh", false);
    }

    public static String getHeaderUrl() {
        return (String) SPUserUitl.get("header_url", "");
    }

    public static String getNickName() {
        return (String) SPUserUitl.get("nick_name", "");
    }
}
