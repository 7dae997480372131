/*
 * Glide bitmap transformation that center-crops to the requested size and then rounds the corners
 * with a fixed pixel radius. equals, hashCode and updateDiskCacheKey depend only on the class id
 * and the radius, so two instances with the same radius share memory and disk cache entries.
 */
package com.jalsarex.rootlibs.image;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide圆角变换：按目标尺寸居中裁剪，再切出给定半径（px）的圆角
 */
public class CircleCornerTransform extends BitmapTransformation {

    private static final String ID = "com.jalsarex.rootlibs.image.CircleCornerTransform";
    /**
     * CHARSET comes from Glide's Key interface; these bytes begin every disk cache key this class
     * writes.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private final int radius;

    public CircleCornerTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap rounded = TransformationUtils.roundedCorners(pool, cropped, radius);
        // The intermediate crop goes back to the pool only when it is a new bitmap that is neither
        // the input nor the result, because Glide may hand back its input unchanged.
        if (cropped != toTransform && cropped != rounded) {
            pool.put(cropped);
        }
        return rounded;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleCornerTransform && ((CircleCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // For example, radius 8 gives ID.hashCode()*31+8, so equal radii hash equally, as equals
        // requires.
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is written as 4 big-endian bytes, so different radii give different disk
        // keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
