/*
 * Stand-in for the SmartRefreshLayout 1.x library, written for this project from the app's calls (not the
 * library's code).
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.View;

/**
 * The refresh header. The stand-in draws the pull-to-refresh state with SwipeRefreshLayout's spinner, so this
 * view is only accepted by SmartRefreshLayout.setRefreshHeader and never shown.
 */
public class ClassicsHeader extends View {
    public ClassicsHeader(Context context) {
        super(context);
    }
}
