/*
 * Retrofit Callback for calls made directly with Retrofit. It tells the listener that loading has
 * finished, then sends each outcome to exactly one of four abstract handlers. A cancelled call
 * produces no callbacks at all.
 */
package com.ixrizo.property.common.net.callback;

import com.ixrizo.property.common.net.NetConfig;
import com.ixrizo.property.common.net.bean.RootResponseModel;
import com.jalsarex.rootlibs.mvp.presenter.IBaseListener;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <pre>
 *     desc   : 直接使用retrofit Call的回调，按state分成功、失败、网络错误、系统错误
 * </pre>
 */
public abstract class BeanCallBack<T> implements Callback<T> {

    /**
     * May be null, in which case only the four handlers are called.
     */
    private IBaseListener listener;

    public BeanCallBack(IBaseListener listener) {
        this.listener = listener;
    }

    public abstract void onSuc(Response<T> response);

    public abstract void onFail(String code, String msg);

    public abstract void onNetError();

    public abstract void onSysError(int code, String msg);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (call.isCanceled()) {
            return;
        }
        if (listener != null) {
            listener.onLoadFinished();
        }
        // Checks run in order: a non-2xx status or empty body goes to onSysError, for example 500
        // with its reason phrase. A RootResponseModel body whose state is not "200", for example
        // "401", goes to onFail("401", message). Any other body is a success.
        T body = response.body();
        if (!response.isSuccessful() || body == null) {
            onSysError(response.code(), response.message());
        } else if (body instanceof RootResponseModel
                && !RootResponseModel.STATE_SUCCESS.equals(((RootResponseModel) body).getState())) {
            onFail(((RootResponseModel) body).getState(), ((RootResponseModel) body).getMessage());
        } else {
            onSuc(response);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (call.isCanceled()) {
            return;
        }
        if (listener != null) {
            listener.onLoadFinished();
        }
        // IOException covers timeouts and lost connections. Any other throwable becomes a system
        // error with code HTTP_ERR_COMMON.
        if (t instanceof IOException) {
            onNetError();
        } else {
            onSysError(NetConfig.HTTP_ERR_COMMON, t.getMessage());
        }
    }
}
