/*
 * Stand-in for the SmartRefreshLayout 1.x library, written for this project from the app's calls (not the
 * library's code).
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/** The load-more footer: a line of text that SmartRefreshLayout shows over the list's bottom while it loads. */
public class ClassicsFooter extends TextView {
    public ClassicsFooter(Context context) {
        super(context);
        int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics()));
        setPadding(pad, pad, pad, pad);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTextColor(Color.rgb(0x66, 0x66, 0x66));
        setBackgroundColor(Color.argb(0xEE, 0xFF, 0xFF, 0xFF));
        setText("正在加载...");
    }
}
