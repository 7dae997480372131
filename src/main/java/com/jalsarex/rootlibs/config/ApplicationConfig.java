package com.jalsarex.rootlibs.config;

/**
 * 运行时可调整的全局开关
 */
public class ApplicationConfig {

    /**
     * 服务器错误信息是否toast
     */
    public static boolean IS_SERVER_ERR_TOAST = false;

    /**
     * 开发调试模式
     */
    public static boolean DEVELOP_DEBUG_MODE = false;

    /**
     * 同时上传文件的线程数
     */
    public static int MAX_UPLOAD_DEFAULT = 3;
}
