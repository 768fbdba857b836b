/*
 * Formats a millisecond timestamp as a date only; a new SimpleDateFormat each call avoids sharing
 * one between threads.
 */
package cn.belvotor.pic.compress;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /** yyyy-MM-dd of a time in milliseconds. */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }
}
