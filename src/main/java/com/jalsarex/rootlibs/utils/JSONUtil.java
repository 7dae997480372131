/*
 * Wraps fastjson. The two lookup methods share parseObject, which turns null, empty or unparsable
 * text into null, so lookups fall back to false or null instead of throwing. jsonToObject and
 * objectToJSON pass straight through to fastjson.
 */
package com.jalsarex.rootlibs.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * JSON工具（fastjson）
 */
public class JSONUtil {

    /**
     * 读取json中某个boolean值；json为空、格式错误或无此值时返回false
     */
    public static boolean getOneOfJsBooleanValue(String json, String key) {
        JSONObject obj = parseObject(json);
        if (obj == null) {
            return false;
        }
        try {
            // A value that fastjson cannot turn into a boolean throws here, and that case is also
            // reported as false.
            return obj.getBooleanValue(key);
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * 读取json中某个值的文字；json为空、格式错误或无此值时返回null
     */
    public static String getOneOfJsonValue(String json, String key) {
        JSONObject obj = parseObject(json);
        return obj == null ? null : obj.getString(key);
    }

    /**
     * 格式错误时抛出 com.alibaba.fastjson.JSONException
     */
    public static <T> T jsonToObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static String objectToJSON(Object obj) {
        return JSON.toJSONString(obj);
    }

    private static JSONObject parseObject(String json) {
        if (StringUtil.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
