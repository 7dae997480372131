/*
 * Stand-in for the SmartRefreshLayout 1.x library, written for this project from the app's calls (not the
 * library's code).
 */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when the list is scrolled to its last item and more should be loaded. */
public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
