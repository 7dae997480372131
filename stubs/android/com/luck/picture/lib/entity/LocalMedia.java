/*
 * Stand-in for the PictureSelector 2.x library, written for this project from the app's calls (not the
 * library's code).
 */
package com.luck.picture.lib.entity;

/** One picked (or previewed) picture: its path or URL, and the path of the file to upload. */
public class LocalMedia {
    private String path;
    private String compressPath;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The stand-in does not compress: this is the picked local file itself. */
    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
