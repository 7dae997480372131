/*
 * Builds a Retrofit client that sends the current user's token as the Authorization header, uses
 * the saved server's api/ path as its base, and parses replies with JsonConverterFactory.
 */
package com.ixrizo.property.common.net.manager;

import com.ixrizo.property.common.net.convertor.JsonConverterFactory;
import com.ixrizo.property.common.utils.LekaUtils;
import com.ixrizo.property.constans.CommonUtil;
import com.jalsarex.rootlibs.utils.StringUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;

/**
 * 与HttpManager同样的地址和token，不打印日志（文件上传用，避免日志再读一遍文件）
 */
public class NologHttpManager {

    private Retrofit retrofit;

    private NologHttpManager() {
        // The token is read only once, here. It is empty when nobody is logged in, and a later
        // login is not seen by this instance.
        final String token = LekaUtils.CURR_USER == null ? "" : StringUtil.getNotNullStr(LekaUtils.CURR_USER.getToken());
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        return chain.proceed(chain.request().newBuilder().header("Authorization", token).build());
                    }
                })
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        // getBaseUrl always ends in "/", which Retrofit requires of a base URL. For example, a
        // saved "x" becomes "x/api/".
        retrofit = new Retrofit.Builder()
                .baseUrl(CommonUtil.getIntance().getBaseUrl() + "api/")
                .addConverterFactory(JsonConverterFactory.create())
                .client(client)
                .build();
    }

    /**
     * Builds a new client on every call, so each caller gets the token and server address that are
     * current at that moment.
     */
    public static NologHttpManager getInstance() {
        return new NologHttpManager();
    }

    public <T> T req(Class<T> service) {
        return retrofit.create(service);
    }
}
