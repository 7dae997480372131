/*
 * Stand-in for the PictureSelector 2.x library, written for this project from the app's calls (not the
 * library's code).
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** Request code the app uses for picking. */
    public static final int CHOOSE_REQUEST = 188;
    /** Selection mode: one picture. */
    public static final int SINGLE = 1;

    private PictureConfig() {
    }
}
