/*
 * Stand-in for the PictureSelector 2.x library, written for this project from the app's calls (not the
 * library's code).
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

/**
 * The settings of a pick. The system picker picks one picture and has none of the list, camera, crop or
 * compression options, so those calls only keep the chain going.
 */
public class PictureSelectionModel {

    private final Activity activity;

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
    }

    public PictureSelectionModel theme(int styleRes) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean enable) {
        return this;
    }

    public PictureSelectionModel compress(boolean enable) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean sync) {
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float multiplier) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    /**
     * Starts the system image picker (ACTION_PICK on MediaStore images, or ACTION_GET_CONTENT for image/* when
     * nothing handles that) for a result with this request code; read it with
     * {@link PictureSelector#obtainMultipleResult(Intent)}.
     */
    public void forResult(int requestCode) {
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            activity.startActivityForResult(pick, requestCode);
        } catch (ActivityNotFoundException e) {
            Intent get = new Intent(Intent.ACTION_GET_CONTENT);
            get.setType("image/*");
            get.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                activity.startActivityForResult(get, requestCode);
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(activity, "没有可以选择图片的应用", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows the picture at that position (the first one when the position is out of range) in the system's
     * viewer: ACTION_VIEW on its URL, or on its file or content Uri with type image/*.
     */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        if (medias == null || medias.isEmpty()) {
            return;
        }
        String path = medias.get(position >= 0 && position < medias.size() ? position : 0).getPath();
        if (path == null || path.isEmpty()) {
            return;
        }
        Intent view = new Intent(Intent.ACTION_VIEW);
        if (path.startsWith("http://") || path.startsWith("https://")) {
            view.setData(Uri.parse(path));
        } else {
            Uri uri = path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(path);
            view.setDataAndType(uri, "image/*");
            view.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            activity.startActivity(view);
        } catch (RuntimeException e) {
            // no viewer, or a file Uri refused by the system
            Toast.makeText(activity, "没有可以查看图片的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
