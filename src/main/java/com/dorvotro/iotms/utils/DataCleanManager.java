package com.dorvotro.iotms.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and cleaning of the app's cache.
 */
public class DataCleanManager {

    /** Deletes everything in the app's internal cache folder */
    public static void cleanInternalCache(Context context) {
        // Null when the folder is missing; the cache folder itself is always kept.
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
    }

    /** The size of a file or folder, e.g. "1.25MB" */
    public static String getCacheSizeMB(File file) {
        // For example, 1,310,720 bytes / 1024 / 1024 gives "1.25MB"; Locale.US keeps the decimal
        // point a dot.
        return String.format(Locale.US, "%.2fMB", sizeOf(file) / 1024.0 / 1024.0);
    }

    private static long sizeOf(File file) {
        File[] files = file.listFiles();
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File child : files) {
            size += sizeOf(child);
        }
        return size;
    }

    private static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        // Children go first, as only an empty folder can be deleted; failures are ignored.
        file.delete();
    }
}
