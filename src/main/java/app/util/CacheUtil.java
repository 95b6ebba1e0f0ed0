/*
 * Measures and empties the app's cache directories for the settings screen. Both entry points
 * always handle the internal cache, and the external one only when external storage is mounted.
 * getFolderSize sums file lengths recursively, and deleteContents empties a tree bottom-up.
 * formatSize turns the byte total into a short label.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's cache (internal and external cache directories), as shown and cleared in Settings.
 */
public class CacheUtil {

    /**
     * The total size of both cache directories, e.g. "0K", "512.5KB" or "3.2MB".
     */
    public static String getCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null, and getFolderSize counts that as 0.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error, which is then counted as an empty folder.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes everything inside dir; the directory itself stays.
     */
    public static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children go first, since File.delete fails on a directory that still has
                // entries.
                deleteContents(child);
            }
            child.delete();
        }
    }

    public static String formatSize(long size) {
        // 1023 bytes is under 1 KB and gives "0K"; 524800 bytes is 512.5 KB, giving "512.5KB";
        // 3355443 bytes is 3276.8 KB, then 3.2 MB, giving "3.2MB".
        double kb = size / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        if (kb < 1024) {
            return scale(kb) + "KB";
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return scale(mb) + "MB";
        }
        return scale(mb / 1024) + "GB";
    }

    public static String scale(double value) {
        // new BigDecimal(double) keeps the double's exact binary value, which is then rounded
        // half-up to one decimal; toPlainString avoids exponent form.
        return new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
