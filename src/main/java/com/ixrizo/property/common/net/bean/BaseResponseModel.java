/*
 * Response envelope that adds a typed payload, result, to the fields of RootResponseModel.
 */
package com.ixrizo.property.common.net.bean;

/**
 * <pre>
 *     desc   : 相应消息的messge,result,state作为基类
 * </pre>
 */


public class BaseResponseModel<T> extends RootResponseModel {
    public T result;

    @Override
    public String toString() {
        return "BaseResponseModel{" +
                "result=" + result +
                '}';
    }
}
