/*
 * Converts dp to whole pixels using the screen density.
 */
package com.jalsarex.rootlibs.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DisplayUtil {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds half up: 3dp at density 1.5 is 4.5, plus 0.5 truncates to 5.
        return (int) (dp * density + 0.5f);
    }
}
