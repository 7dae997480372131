/*
 * Callbacks for a BeanNetUnit request. onFail carries the server's state string; onSysErr carries
 * an HTTP status or HTTP_ERR_COMMON.
 */
package com.ixrizo.property.common.net.netlisenter;

import com.jalsarex.rootlibs.mvp.presenter.IBaseListener;

/**
 * <pre>
 *     desc   : 接口请求回调，onLoadFinished之后回调其余四个中的一个
 * </pre>
 */
public interface NetBeanListener<T> extends IBaseListener {

    void onSuc(T t);

    void onFail(String code, String msg);

    void onNetErr();

    void onSysErr(int code, String msg);
}
