/*
 * Callback pair marking when a request begins and when it ends.
 */
package com.jalsarex.rootlibs.mvp.presenter;

/**
 * 请求开始与结束的回调
 */
public interface IBaseListener {

    void onLoadStart();

    void onLoadFinished();
}
