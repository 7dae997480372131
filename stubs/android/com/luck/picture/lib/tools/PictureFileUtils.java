/*
 * Stand-in for the PictureSelector 2.x library, written for this project from the app's calls (not the
 * library's code).
 */
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {
    private static final String CACHE_FOLDER = "picture_selector";

    private PictureFileUtils() {
    }

    /**
     * The folder (in the app's cache) where the stand-in copies pictures that come back as content Uris.
     * Nothing else is written there.
     */
    public static File getCacheDir(Context context) {
        return new File(context.getCacheDir(), CACHE_FOLDER);
    }

    /** Deletes the files of {@link #getCacheDir(Context)}; it never touches other files. */
    public static void deleteCacheDirFile(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }
}
