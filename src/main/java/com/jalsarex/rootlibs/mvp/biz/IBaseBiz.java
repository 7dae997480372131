/*
 * Contract for a business unit whose in-flight request can be cancelled.
 */
package com.jalsarex.rootlibs.mvp.biz;

/**
 * 可取消的业务请求
 */
public interface IBaseBiz {

    void cancelRequest();
}
