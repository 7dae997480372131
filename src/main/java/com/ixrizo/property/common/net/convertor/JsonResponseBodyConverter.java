/*
 * Retrofit converter that reads the whole response body as text. It parses the text into the
 * requested type with fastjson, or returns the text itself when String is requested.
 */
package com.ixrizo.property.common.net.convertor;

import com.alibaba.fastjson.JSON;
import com.jalsarex.rootlibs.config.ApplicationConfig;
import com.jalsarex.rootlibs.utils.LogUtils;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * <pre>
 *     desc   : 返回值转换
 * </pre>
 */
final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private Type type;

    JsonResponseBodyConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {

        //首先拿到返回值字符串,作解析用,在打印log时,只能访问一次,多次访问会报错
        String json = value.string();
        T info = null;
        if (ApplicationConfig.DEVELOP_DEBUG_MODE) { // 应答里有登录token，只在调试模式打印
            LogUtils.e(json);
        }
        // A null or empty body gives a null result rather than a parse error, so callers must
        // check for null.
        if (json != null && !"".equals(json)) {
            if (type != String.class) {//类型解析
                info = (T) JSON.parseObject(json, type);
            } else {
                info = (T) json;
            }
        }

        return info;
    }
}
