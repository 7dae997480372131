package com.ixrizo.property.common.net.file;

/**
 * <pre>
 *     desc   : 文件上传工具配置类
 * </pre>
 */


public interface FileConfig {

    enum STATUS_UPLOAD{
        WAITING,//上传等待中
        PROCESSING,//正在上传
        ERROR,//上传中断
        SUCCESS;//上传完成
    }

    enum UPLOAD_ERR{
        EMPTY_TASK,//空对象
        LOCAL_NOTFOUND,//本地文件未找到
        NET_ERR,//网络错误
        SYS_ERR,//系统错误,例如写本地流错误等
        OTHER;//其他错误
    }

    /**
     * 刷新回调的频率
     */
    int PERID_CALLBACK_UPLOAD_PROGRESS = 50;
}
