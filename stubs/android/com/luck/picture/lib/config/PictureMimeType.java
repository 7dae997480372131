/*
 * Stand-in for the PictureSelector 2.x library, written for this project from the app's calls (not the
 * library's code).
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private static final int IMAGE = 1;

    private PictureMimeType() {
    }

    /** The kind of media to pick: pictures. */
    public static int ofImage() {
        return IMAGE;
    }
}
