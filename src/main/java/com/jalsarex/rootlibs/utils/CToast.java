/*
 * Static helpers that show short or long toasts through one private method that skips unusable
 * input.
 */
package com.jalsarex.rootlibs.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast提示
 */
public class CToast {

    public static void showShort(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    private static void show(Context context, CharSequence msg, int duration) {
        // A null context, a null message or zero-length text returns without showing any toast.
        if (context == null || msg == null || msg.length() == 0) {
            return;
        }
        Toast.makeText(context, msg, duration).show();
    }
}
