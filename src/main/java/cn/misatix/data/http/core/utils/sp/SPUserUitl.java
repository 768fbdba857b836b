/*
 * Keeps the user's data apart from the app settings in the sp_user file, using the same put and
 * read rules as SPCommonUtil.
 */
package cn.misatix.data.http.core.utils.sp;

/**
 * The signed-in user, kept in its own SharedPreferences file. Keys: user_id, nick_name,
 * header_url, is_vip (int, 1 = member), vip_end_time (long, seconds), is_all_lift_vip (int,
 * 1 = lifetime).
 */
public class SPUserUitl {
    public static final String FILE_NAME = "sp_user";

    public static void set(String key, Object value) {
        // Because put and read are shared, a value's type still decides the typed call, and the
        // default's type must match what was stored.
        SPCommonUtil.put(SPCommonUtil.prefs(FILE_NAME), key, value);
    }

    public static Object get(String key, Object defaultValue) {
        return SPCommonUtil.read(SPCommonUtil.prefs(FILE_NAME), key, defaultValue);
    }

    public static void clear() {
        // Removes every user key at once, so SimplifyUtil.checkLogin becomes false.
        SPCommonUtil.prefs(FILE_NAME).edit().clear().apply();
    }
}
