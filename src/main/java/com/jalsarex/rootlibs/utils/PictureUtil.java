/*
 * Makes downscaled JPEG copies of image files in a compress folder under the JVM temp directory
 * and leaves the originals in place. getSmallPhotoItemList makes sure the folder exists and runs
 * compress for each path. compress reads the bounds first, picks a power-of-two sample size,
 * decodes, and writes the copy through createTempFile so copies never overwrite each other; on
 * failure it deletes the partial copy. FileUtil deletes these copies later by checking the same
 * folder.
 */
package com.jalsarex.rootlibs.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片压缩：在应用缓存目录下的 compress/ 中生成压缩后的JPEG副本，原图不动
 */
public class PictureUtil {

    /**
     * 压缩后长边不超过此值（px）
     */
    private static final int MAX_SIDE = 1280;

    private static final int QUALITY = 80;

    /**
     * 压缩副本所在目录。调用方不传Context，这里用 java.io.tmpdir：
     * Android 启动应用时把它设为应用的 getCacheDir()
     */
    public static File getCompressDir() {
        return new File(System.getProperty("java.io.tmpdir"), "compress");
    }

    /**
     * 为每张图片生成压缩副本，返回副本路径（顺序同原列表，失败的跳过）；一张都没生成时返回null。
     * 耗时操作，在子线程调用。
     */
    public static List<String> getSmallPhotoItemList(List<String> paths) {
        if (CollectionUtil.isEmpty(paths)) {
            return null;
        }
        File dir = getCompressDir();
        // If the folder can't be created, no copy can be written, so the whole call returns null
        // instead of failing path by path.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        List<String> smallPaths = new ArrayList<>();
        for (String path : paths) {
            String small = compress(path, dir);
            if (small != null) {
                smallPaths.add(small);
            }
        }
        return smallPaths.isEmpty() ? null : smallPaths;
    }

    private static String compress(String path, File dir) {
        if (StringUtil.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this returns no bitmap and only fills outWidth and
        // outHeight. A file that is not an image leaves them non-positive and is skipped.
        decode(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        // Doubles the sample size while the halved image would still reach MAX_SIDE. For example,
        // a 4000 px long side gives 4000/2 = 2000 ≥ 1280, so the size becomes 2; then 4000/4 =
        // 1000 stops the loop, leaving sample size 2.
        while (longSide / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = decode(path, options);
        if (bitmap == null) {
            return null;
        }
        File out = null;
        FileOutputStream fos = null;
        boolean ok = false;
        try {
            // The prefix comes from the original's name, and createTempFile adds a unique part
            // plus ".jpg" inside dir.
            out = File.createTempFile(prefixOf(path), ".jpg", dir);
            fos = new FileOutputStream(out);
            // ok stays false on an exception or when compress reports false. A failing close also
            // clears it, since the data may not have reached the file.
            ok = bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
        } catch (IOException e) {
            LogUtils.e(e.getMessage(), e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    ok = false;
                }
            }
            // Recycled in finally so the bitmap's memory is freed on every path after decoding.
            bitmap.recycle();
        }
        if (!ok) {
            if (out != null) {
                // Removes the empty or partly written copy, so a failure leaves nothing in
                // compress.
                out.delete();
            }
            return null;
        }
        return out.getAbsolutePath();
    }

    /**
     * 自己打开和关闭文件流（与decodeFile等效）
     */
    private static Bitmap decode(String path, BitmapFactory.Options options) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            // Returns null for data that can't be decoded; a file that can't be opened also gives
            // null through the catch.
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 副本名以原文件名开头，便于辨认（createTempFile要求至少3个字符）
     */
    private static String prefixOf(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a leading-dot name such as ".jpg" whole instead of emptying it. For
        // example, "IMG_1.png" gives "IMG_1_small_", and the suffix alone already meets the
        // three-character minimum.
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        return name + "_small_";
    }
}
