/*
 * Retrofit factory that returns a JsonResponseBodyConverter for every response type and offers no
 * request converter. Unless another factory is added, request bodies must already be RequestBody
 * objects.
 */
package com.ixrizo.property.common.net.convertor;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * <pre>
 *     desc   : 返回值用fastjson解析
 * </pre>
 */
public class JsonConverterFactory extends Converter.Factory {

    public static JsonConverterFactory create() {
        return new JsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new JsonResponseBodyConverter<>(type);
    }
}
