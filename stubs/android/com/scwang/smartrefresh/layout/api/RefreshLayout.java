/*
 * Stand-in for the SmartRefreshLayout 1.x library, written for this project from the app's calls (not the
 * library's code).
 */
package com.scwang.smartrefresh.layout.api;

/** What the refresh and load-more listeners receive: the layout that called them. */
public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableAutoLoadMore(boolean enabled);
}
