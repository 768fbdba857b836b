/*
 * Formats byte counts with 1024-based units.
 */
package cn.belvotor.pic.compress;

import java.util.Locale;

public class FileSizeFormatter {
    /** Bytes as "812 B", "12.34 KB" or "1.50 MB". */
    public static String formatSize(long size) {
        // For example, 1536 bytes gives "1.50 KB" and 1048576 gives "1.00 MB"; Locale.US keeps the
        // dot as the decimal separator.
        if (size < 1024) {
            return size + " B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2f KB", size / 1024f);
        }
        return String.format(Locale.US, "%.2f MB", size / (1024f * 1024f));
    }
}
