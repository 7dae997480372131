/*
 * Shared network constants: the server API root, relative endpoint paths such as URL_FILE_UPLOAD,
 * server error codes, platform and language labels, and the guide-page switch.
 */
package com.ixrizo.property.common.config;

public interface BaseConfig {


    String BASE = "BASE_CONFIG_PATH";

    String ROOT_SERVER_API = "http://203.0.113.16:8006/api/";//服务器路径

    String SERVER_ERR_TOKEN_INVALIDATE = "999";
    String SERVER_ERR_LOGIN_EXCEPTION = "998";//登录异常

    String PLATFORM = "Android";
    String LANGUAGE = "zh_CN";

    String SHARE_PLATFORM = "&platform=" + PLATFORM;

    String URL_FILE_UPLOAD = "upload/files";

    /**
     * 是否启动引导页功能
     */
    boolean IS_NEW_VERSION_GUIDE = true;
}
