/*
 * Stand-in for the PictureSelector 2.x library, written for this project from the app's calls (not the
 * library's code). Picking goes to the system's image picker; previewing goes to the system's image viewer.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** Kept to read content Uris back in {@link #obtainMultipleResult(Intent)}, which gets no Context. */
    private static Context appContext;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Starts a pick of the given kind ({@code PictureMimeType.ofImage()}); finish it with forResult. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity);
    }

    /** The preview's style: the system viewer has its own, so the style is not used. */
    public PictureSelectionModel themeStyle(int styleRes) {
        return new PictureSelectionModel(activity);
    }

    /**
     * The pictures the picker returned in onActivityResult's Intent: its data Uri (and its ClipData items),
     * each a file path, a file:// Uri or a content:// Uri. A content Uri is read through MediaStore's DATA
     * column when that names a readable file, else copied into {@link PictureFileUtils#getCacheDir}. Each
     * LocalMedia has getPath() and getCompressPath() equal to that local file's path. Never null.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        }
        if (data.getData() != null && !uris.contains(data.getData())) {
            uris.add(0, data.getData());
        }
        for (Uri uri : uris) {
            String path = toLocalPath(uri);
            if (path != null) {
                LocalMedia media = new LocalMedia();
                media.setPath(path);
                media.setCompressPath(path);
                result.add(media);
            }
        }
        return result;
    }

    private static String toLocalPath(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        Context context = context();
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme) || context == null) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException ignored) {
            // no DATA column: copy the stream below
        }
        String extension = null;
        try {
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        } catch (RuntimeException ignored) {
            // unknown type: the copy is named .jpg
        }
        File dir = PictureFileUtils.getCacheDir(context);
        File file = new File(dir, "pick_" + System.currentTimeMillis() + "." + (extension == null ? "jpg" : extension));
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null || (!dir.isDirectory() && !dir.mkdirs())) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getPath();
        } catch (Exception e) {
            file.delete();
            return null;
        }
    }

    private static Context context() {
        if (appContext == null) {
            try {
                appContext = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception ignored) {
                // stays null
            }
        }
        return appContext;
    }
}
