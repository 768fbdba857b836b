/*
 * Wraps SharedPreferences with put and read helpers that pick the typed call from the value's
 * runtime type. set and get use the sp_common file, and SPUserUitl reuses put, read and prefs for
 * its own file.
 */
package cn.misatix.data.http.core.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

import cn.belvotor.pic.compress.AppContextProvider;

/**
 * App settings kept in SharedPreferences. get returns the stored value in the type of the
 * default (Integer, Long, Boolean, Float or String).
 */
public class SPCommonUtil {
    public static final String FILE_NAME = "sp_common";

    public static void set(String key, Object value) {
        put(prefs(FILE_NAME), key, value);
    }

    public static Object get(String key, Object defaultValue) {
        return read(prefs(FILE_NAME), key, defaultValue);
    }

    public static SharedPreferences prefs(String name) {
        // Needs AppContextProvider to return a context before the first call. The file is opened
        // by name on each call.
        return AppContextProvider.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void put(SharedPreferences sp, String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        // A Double, a Short or any other object falls through to putString via toString. For
        // example, 1.5 as a Double is stored as "1.5", and a later read with a Float default would
        // throw ClassCastException.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null value goes to putString as null.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and writes to disk in the background, so a get right after
        // set already sees the value.
        editor.apply();
    }

    public static Object read(SharedPreferences sp, String key, Object defaultValue) {
        // The default picks the getter. get("praise_time", 0) takes getInt and throws on the
        // stored long, while 0L takes getLong.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // With a null default this returns null for a missing key.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
