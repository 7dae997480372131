/*
 * Supplies Retrofit service proxies whose requests carry the current user's token in the
 * Authorization header. Each getInstance call re-reads the token from LekaUtils.CURR_USER into the
 * static token field, rebuilds the OkHttpClient and Retrofit, and returns a new HttpManager.
 * Because retrofit is static, req creates services from whichever Retrofit was built last.
 */
package com.ixrizo.property.common.net.manager;

import android.text.TextUtils;
import android.util.Log;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.ixrizo.property.common.net.convertor.HttpLogInterceptor;
import com.ixrizo.property.common.net.convertor.JsonConverterFactory;
import com.ixrizo.property.common.utils.LekaUtils;
import com.ixrizo.property.constans.CommonUtil;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * 正常需要User 信息
 */
public class HttpManager {

    private static OkHttpClient okHttpClient = null;
    private static Retrofit retrofit = null;
    private static HttpManager httpManager;
    private String currUserToken;

    private HttpManager() {
    }

    /**
     * Read by the header interceptor each time a request runs, so requests send the value set by
     * the latest getInstance; it is empty when there is no user or no token.
     */
    static String token = "";


    public static HttpManager getInstance() {
        if (LekaUtils.CURR_USER != null && !TextUtils.isEmpty(LekaUtils.CURR_USER.getToken())) {
            token = LekaUtils.CURR_USER.getToken();
        } else {
            token = "";
        }
        initRetrofitHandler("");
        httpManager = new HttpManager();
        return httpManager;
    }

    public static HttpManager getInstance(String httpUrl) {
        if (LekaUtils.CURR_USER != null && !TextUtils.isEmpty(LekaUtils.CURR_USER.getToken())) {
            token = LekaUtils.CURR_USER.getToken();
        } else {
            token = "";
        }
        initRetrofitHandler(httpUrl);
        httpManager = new HttpManager();
        return httpManager;
    }

    /**
     * Uses the static retrofit, so the base URL in effect is the one from the most recent
     * getInstance call.
     */
    public <T> T req(Class<T> service) {
        return retrofit.create(service);
    }


    /**
     * The client must be built first, because the okHttpClient that Retrofit receives is the one
     * initCertificates assigns.
     */
    private static void initRetrofitHandler(String httpUrl) {
        //设置https证书
        initCertificates();

        if (TextUtils.isEmpty(httpUrl)) {
            // The appended "api/" keeps the trailing slash that Retrofit requires at the end of a
            // base URL.
            httpUrl = CommonUtil.getIntance().getBaseUrl() + "api/";
        }
        retrofit = new Retrofit.Builder()
                .baseUrl(httpUrl)

                .addConverterFactory(JsonConverterFactory.create())
                .client(okHttpClient)
                .build();
    }

    private static void initCertificates() {
        // 使用系统默认的证书校验
        final SSLContext sslContext;
        try {
            sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, null, new SecureRandom());
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            final HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC; // 只记请求行和状态，不记token头和请求体
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    Log.d("xtong", "OkHttp====Message:" + message);
                }
            });
            loggingInterceptor.setLevel(level);

            // Interceptors run in the order added: the header interceptor first, then the logging
            // interceptor, so logged requests already carry Authorization, and Stetho sees them at
            // network level. Writes get 60 s, against 30 s for connect and read.
            final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .sslSocketFactory(sslSocketFactory)
                    .addInterceptor(new HttpLogInterceptor() {
                        @Override
                        public Response intercept(Interceptor.Chain chain) throws IOException {
                            Request originalRequest = chain.request();
                            // Logs only whether a token exists, printing *** in place of its
                            // value.
                            Log.d("xtong", "token ==== " + (TextUtils.isEmpty(token) ? "" : "***"));
                            // header() replaces any Authorization value already on the request;
                            // with no user, the header is sent with an empty value.
                            Request.Builder builder = originalRequest.newBuilder().header("Authorization", token);
                            Request authorizedRequest = builder.method(originalRequest.method(), originalRequest.body())
                                    .build();
                            return chain.proceed(authorizedRequest);
                        }
                    })
                    .addNetworkInterceptor(new StethoInterceptor())
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS);
            builder.addInterceptor(loggingInterceptor);
            okHttpClient = builder.build();
        } catch (final NoSuchAlgorithmException e) {
            // On either exception the stack trace is printed and okHttpClient keeps its previous
            // value.
            e.printStackTrace();
        } catch (final KeyManagementException e) {
            e.printStackTrace();
        }
    }
}
