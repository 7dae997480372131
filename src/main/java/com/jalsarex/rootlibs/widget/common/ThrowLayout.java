/*
 * An overlay for loading, network error, empty and system error states. The constructor inflates
 * four pages into itself, wires both retry buttons to one shared listener field and starts hidden.
 * setEmptyStatus maps the status constants to show, which makes at most one page visible and sets
 * the layout itself to GONE when none is, uncovering the content beneath.
 */
package com.jalsarex.rootlibs.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jalsarex.rootlibs.R;

/**
 * 异常/加载/空数据页面，盖住自身所占的区域；隐藏时为GONE，不挡下面的列表。
 * 状态码：1001 全部隐藏，1002 加载中，1003 网络异常，1004 空数据，1005 系统异常
 */
public class ThrowLayout extends FrameLayout {

    public static final int HIDE_LAYOUT = 1001;
    public static final int NETWORK_LOADING = 1002;
    public static final int NETWORK_ERROR = 1003;
    public static final int NODATA = 1004;
    public static final int SYSTEM_ERROR = 1005;

    private View loadingView;

    private View netErrorView;

    private View systemErrorView;

    private View nullView;

    private OnRetryListener retryListener;

    private CustomerProgressCreator progressCreator;

    public ThrowLayout(Context context) {
        this(context, null);
    }

    public ThrowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.common_throw_layout, this, true);
        loadingView = findViewById(R.id.rl_loading);
        netErrorView = findViewById(R.id.rl_net_error);
        systemErrorView = findViewById(R.id.rl_system_error);
        nullView = findViewById(R.id.ll_null_layout);
        // The click reads retryListener when it fires, so a listener set, replaced or cleared
        // later takes effect without rewiring the buttons.
        OnClickListener retry = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryListener != null) {
                    retryListener.onRetry();
                }
            }
        };
        findViewById(R.id.btn_net_again).setOnClickListener(retry);
        findViewById(R.id.btn_system_again).setOnClickListener(retry);
        // 显示时拦截点击，不透传给下面的列表
        setClickable(true);
        // Starts GONE, so the layout covers nothing until a status is set.
        hide();
    }

    public void setEmptyStatus(int status) {
        switch (status) {
            case HIDE_LAYOUT:
                hide();
                break;
            case NETWORK_LOADING:
                show(loadingView);
                break;
            case NETWORK_ERROR:
                show(netErrorView);
                break;
            case NODATA:
                show(nullView);
                break;
            case SYSTEM_ERROR:
                show(systemErrorView);
                break;
            // Codes outside 1001–1005 leave the current page as it is.
            default:
                break;
        }
    }

    /**
     * 重试按钮的回调，可为null
     */
    public void setRetryListener(OnRetryListener listener) {
        retryListener = listener;
    }

    /**
     * Ends in the same state as setEmptyStatus(HIDE_LAYOUT).
     */
    public void hide() {
        show(null);
    }

    public void setProgressCreator(CustomerProgressCreator creator) {
        progressCreator = creator;
    }

    /**
     * 只显示page，page为null时整体隐藏
     */
    private void show(View page) {
        loadingView.setVisibility(page == loadingView ? VISIBLE : GONE);
        netErrorView.setVisibility(page == netErrorView ? VISIBLE : GONE);
        systemErrorView.setVisibility(page == systemErrorView ? VISIBLE : GONE);
        nullView.setVisibility(page == nullView ? VISIBLE : GONE);
        // The outer visibility follows the page. For example, show(nullView) leaves only nullView
        // and the layout VISIBLE, while show(null) hides all four pages and the layout as well.
        setVisibility(page == null ? GONE : VISIBLE);
    }

    public interface OnRetryListener {
        void onRetry();
    }

    /**
     * 自定义加载框
     */
    public interface CustomerProgressCreator {
    }
}
