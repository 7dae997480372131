/*
 * Stand-in for the SmartRefreshLayout 1.x library, written for this project from the app's calls (not the
 * library's code). Pull to refresh is the support library's SwipeRefreshLayout; load more is a scroll listener
 * on the RecyclerView inside the layout.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Wraps one content view (in the app's layouts a RecyclerView, possibly inside other views).
 * <ul>
 * <li>Refresh: a pull-down gesture (SwipeRefreshLayout's, touch or nested scroll) that goes past the trigger
 * distance calls the refresh listener at once, on the gesture's last event. {@link #finishRefresh()} hides the
 * spinner. A refresh resets the "no more data" state.</li>
 * <li>Load more: when the RecyclerView scrolls so that its last item shows (a scroll down, or a scroll position
 * away from the top after a layout), the load-more listener is called once; not again until
 * {@link #finishLoadMore()}, and never after {@link #finishLoadMoreWithNoMoreData()} until the next refresh
 * (the pull-down gesture or {@link #finishRefresh()}). Not while refreshing, nor when auto load-more is off.</li>
 * </ul>
 * No refresh can start while a load runs or after {@code setEnableRefresh(false)}.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean autoLoadMore = true;
    private boolean loading;
    private boolean noMoreData;
    private ClassicsFooter footer;
    private RecyclerView list;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            maybeLoadMore(recyclerView, dy);
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new ClassicsFooter(context);
        footer.setVisibility(GONE);
    }

    // ---- the app's API ----

    /** SwipeRefreshLayout's spinner is the header, so the given header is not shown. */
    public SmartRefreshLayout setRefreshHeader(ClassicsHeader header) {
        return this;
    }

    /** The footer shown over the bottom of the list while a load runs. */

    public SmartRefreshLayout setRefreshFooter(ClassicsFooter newFooter) {
        boolean visible = footer.getVisibility() == VISIBLE;
        if (footer.getParent() == this) {
            removeView(footer);
        }
        footer = newFooter;
        footer.setVisibility(visible ? VISIBLE : GONE);
        addFooterIfContent();
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        setRefreshing(false);
        noMoreData = false;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        footer.setVisibility(GONE);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        noMoreData = true;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        refreshEnabled = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        autoLoadMore = enabled;
        return this;
    }

    // ---- refresh: SwipeRefreshLayout's gesture, gated, and reported at once ----

    private boolean refreshBlocked() {
        return !refreshEnabled || loading;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !refreshBlocked() && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshBlocked()) {
            return false;
        }
        boolean wasRefreshing = isRefreshing();
        boolean handled = super.onTouchEvent(ev);
        if (!wasRefreshing && isRefreshing()) {
            onRefreshStarted();
        }
        return handled;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return !refreshBlocked() && super.onStartNestedScroll(child, target, nestedScrollAxes);
    }

    @Override
    public void onStopNestedScroll(View target) {
        boolean wasRefreshing = isRefreshing();
        super.onStopNestedScroll(target);
        if (!wasRefreshing && isRefreshing()) {
            onRefreshStarted();
        }
    }

    @Override
    public boolean canChildScrollUp() {
        return super.canChildScrollUp() || (list != null && list.canScrollVertically(-1));
    }

    private void onRefreshStarted() {
        noMoreData = false;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            setRefreshing(false);
        }
    }

    // ---- load more: a scroll listener on the RecyclerView ----

    private void maybeLoadMore(RecyclerView rv, int dy) {
        if (loadMoreListener == null || !autoLoadMore || loading || noMoreData || isRefreshing()) {
            return;
        }
        RecyclerView.Adapter<?> adapter = rv.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0 || !lastItemShows(rv, adapter.getItemCount())) {
            return;
        }
        // A layout also reports a scroll (dy == 0); it counts only when the list is away from its top,
        // so a short list that fits the screen does not load more by itself.
        if (dy <= 0 && !rv.canScrollVertically(-1)) {
            return;
        }
        loading = true;
        footer.setVisibility(VISIBLE);
        loadMoreListener.onLoadMore(this);
    }

    private static boolean lastItemShows(RecyclerView rv, int count) {
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) lm).findLastVisibleItemPosition() == count - 1;
        }
        return !rv.canScrollVertically(1);
    }

    /** Finds the first RecyclerView inside the content and listens to its scrolls. */
    private void attachList() {
        RecyclerView found = null;
        for (int i = 0; i < getChildCount() && found == null; i++) {
            View child = getChildAt(i);
            if (child != footer) {
                found = findRecyclerView(child);
            }
        }
        if (found != list) {
            if (list != null) {
                list.removeOnScrollListener(scrollListener);
            }
            list = found;
            if (list != null) {
                list.addOnScrollListener(scrollListener);
            }
        }
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- the footer: a child drawn over the bottom of the content ----

    /**
     * SwipeRefreshLayout takes its first child besides the spinner as the content, so the footer is added only
     * after the content.
     */
    private void addFooterIfContent() {
        if (footer.getParent() == null && getChildCount() >= 2) {
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addFooterIfContent();
        attachList();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        addFooterIfContent();
        attachList();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (footer.getParent() == this) {
            int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            footer.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        attachList();
        if (footer.getParent() == this) {
            int bottomEdge = getMeasuredHeight() - getPaddingBottom();
            footer.layout(getPaddingLeft(), bottomEdge - footer.getMeasuredHeight(),
                    getPaddingLeft() + footer.getMeasuredWidth(), bottomEdge);
        }
    }
}
