/*
 * Formats the current time as "yyyy-MM-dd HH:mm:ss"; a new SimpleDateFormat per call avoids
 * sharing one between threads.
 */
package cn.belvotor.pic.compress;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
