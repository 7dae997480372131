/*
 * JSON request body built on fastjson's JSONObject. Subclasses supply a flat string map through
 * getFinalRequestMap, while add, addArray and addObject edit this object's own JSON entries and
 * return this for chaining.
 */
package com.ixrizo.property.common.net.bean;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * <pre>
 *     desc   : json请求
 * </pre>
 */


public abstract class BaseJsonRequestModel extends JSONObject {

    public abstract Map<String, String> getFinalRequestMap();
    /**
     * All three adders follow the same rules. An empty key leaves the object unchanged, and a null
     * value removes the key instead of storing null. A JSONException is printed rather than
     * thrown, so the chain continues. These entries are kept apart from the map that
     * LekaRequestModel returns from getFinalRequestMap.
     */
    public BaseJsonRequestModel addArray(String key, JSONArray value) {
        try {

            if ("".equals(key)) {
                return this;
            }

            if (value == null) {
                this.remove(key);
                return this;
            }
            this.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return this;
    }

    public BaseJsonRequestModel addObject(String key, JSONObject value) {
        try {

            if ("".equals(key)) {
                return this;
            }


            if (value == null) {
                this.remove(key);
                return this;
            }
            this.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return this;
    }


    public BaseJsonRequestModel add(String key, String value) {
        try {

            if ("".equals(key)) {
                return this;
            }

            if (value == null) {
                this.remove(key);
                return this;
            }

            this.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return this;
    }

}
