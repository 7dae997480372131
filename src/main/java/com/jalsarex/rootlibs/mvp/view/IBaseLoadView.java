/*
 * Adds reload, page-done and all-loaded callbacks to IBaseView.
 */
package com.jalsarex.rootlibs.mvp.view;

/**
 * 分页列表页面：刷新、加载完一页、全部加载完
 */
public interface IBaseLoadView extends IBaseView {

    void onReload();

    void onLoadFinished();

    void onLoadAll();
}
