/*
 * Recursive delete helper.
 */
package cn.belvotor.pic.compress;

import java.io.File;

public class FileUtils {
    /** Deletes a file, or a folder with everything in it. */
    public static boolean deleteFile(File file) {
        // listFiles is null for a plain file, so only folders recurse; children go first because a
        // folder that still has entries can't be deleted, and only the top delete's result is
        // returned.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
