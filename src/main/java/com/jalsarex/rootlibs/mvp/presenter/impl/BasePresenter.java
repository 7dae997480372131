/*
 * Base presenter that holds a view and a Context set by attachView; subclasses implement cancelBiz
 * and can pass their units to cancelRequest.
 */
package com.jalsarex.rootlibs.mvp.presenter.impl;

import android.content.Context;

import com.jalsarex.rootlibs.mvp.biz.IBaseBiz;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * Presenter基类：持有页面(v)和页面的Context
 */
public abstract class BasePresenter<V extends IBaseView> {

    protected V v;

    protected Context context;

    /**
     * Must run before any subclass uses v or context, since both stay null until it does.
     */
    public void attachView(V v, Context context) {
        this.v = v;
        this.context = context;
    }

    /**
     * 页面销毁时取消未完成的请求
     */
    public abstract void cancelBiz();

    /**
     * 请求还没开始的单元为null，跳过
     */
    protected void cancelRequest(IBaseBiz... units) {
        // A null array, as from cancelRequest((IBaseBiz[]) null), returns at once; null elements
        // are skipped one by one.
        if (units == null) {
            return;
        }
        for (IBaseBiz unit : units) {
            if (unit != null) {
                unit.cancelRequest();
            }
        }
    }
}
