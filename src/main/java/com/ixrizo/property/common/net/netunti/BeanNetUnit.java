/*
 * Runs one Retrofit call whose reply is wrapped in BaseResponseModel and delivers the outcome on
 * the main thread. setCall must come before request. request calls onLoadStart at once, enqueues
 * the call, and later posts one outcome to the listener. A call cancelled through cancelRequest
 * delivers nothing, not even onLoadFinished.
 */
package com.ixrizo.property.common.net.netunti;

import android.os.Handler;
import android.os.Looper;

import com.ixrizo.property.common.net.NetConfig;
import com.ixrizo.property.common.net.bean.BaseResponseModel;
import com.ixrizo.property.common.net.bean.RootResponseModel;
import com.ixrizo.property.common.net.netlisenter.NetBeanListener;
import com.jalsarex.rootlibs.mvp.biz.IBaseBiz;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <pre>
 *     desc   : 一次接口请求：发出请求，在主线程按 onLoadFinished -> onSuc/onFail/onNetErr/onSysErr 回调，可取消
 * </pre>
 */
public class BeanNetUnit<T> implements IBaseBiz {

    /**
     * Every outcome is posted through this handler, so listeners always run on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Call<BaseResponseModel<T>> call;

    public BeanNetUnit<T> setCall(Call<BaseResponseModel<T>> call) {
        this.call = call;
        return this;
    }

    /**
     * Returns this so the caller can keep the unit for cancelRequest. A null call or listener
     * throws NullPointerException here.
     */
    public BeanNetUnit<T> request(final NetBeanListener<T> listener) {
        listener.onLoadStart();
        call.enqueue(new Callback<BaseResponseModel<T>>() {
            @Override
            public void onResponse(final Call<BaseResponseModel<T>> call, final Response<BaseResponseModel<T>> response) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked inside the posted task, so a cancel that comes after the reply
                        // arrived but before this task runs still stops every callback.
                        if (call.isCanceled()) {
                            return;
                        }
                        listener.onLoadFinished();
                        BaseResponseModel<T> body = response.body();
                        // Examples: HTTP 500 gives onSysErr(500, reason). HTTP 200 with state
                        // "200" gives onSuc(result). HTTP 200 with any other state, or with none,
                        // gives onFail(state, message).
                        if (!response.isSuccessful() || body == null) {
                            listener.onSysErr(response.code(), response.message());
                        } else if (RootResponseModel.STATE_SUCCESS.equals(body.getState())) {
                            listener.onSuc(body.result);
                        } else {
                            listener.onFail(body.getState(), body.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onFailure(final Call<BaseResponseModel<T>> call, final Throwable t) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (call.isCanceled()) {
                            return;
                        }
                        listener.onLoadFinished();
                        // Timeouts and dropped connections arrive as IOException and count as
                        // network errors.
                        if (t instanceof IOException) {
                            listener.onNetErr();
                        } else {
                            listener.onSysErr(NetConfig.HTTP_ERR_COMMON, t.getMessage());
                        }
                    }
                });
            }
        });
        return this;
    }

    @Override
    public void cancelRequest() {
        // Does nothing when no call was set or the call is already cancelled.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }
}
