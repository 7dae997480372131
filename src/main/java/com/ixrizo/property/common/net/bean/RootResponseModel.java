/*
 * Shared status part of the API replies. BeanNetUnit and BeanCallBack compare state with
 * STATE_SUCCESS to choose between success and failure.
 */
package com.ixrizo.property.common.net.bean;

/**
 * <pre>
 *     desc   : 接口返回的状态和消息
 * </pre>
 */
public class RootResponseModel {

    /**
     * 请求成功时服务器返回的state
     */
    public static final String STATE_SUCCESS = "200";

    /**
     * Compared as a string, so a missing state counts as a failure.
     */
    private String state;

    private String message;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
