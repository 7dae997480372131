/*
 * Sends error logs under the single tag "rootlibs", turning a null message into the text "null"
 * first.
 */
package com.jalsarex.rootlibs.utils;

import android.util.Log;

/**
 * 日志；msg为null时打印"null"（Log.e不接受null）
 */
public class LogUtils {

    private static final String TAG = "rootlibs";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, String.valueOf(msg), tr);
    }
}
