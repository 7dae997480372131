/*
 * Times each call through the rest of the chain and writes one debug log line per response.
 */
package com.ixrizo.property.common.net.convertor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <pre>
 *     desc   : 打印请求地址、返回码和耗时
 * </pre>
 */
public class HttpLogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        // The time is measured until the response headers arrive, before the body is read. If
        // proceed throws, nothing is logged.
        Response response = chain.proceed(request);
        Log.d("xtong", request.method() + " " + request.url() + " -> " + response.code()
                + " (" + (System.currentTimeMillis() - start) + "ms)");
        return response;
    }
}
