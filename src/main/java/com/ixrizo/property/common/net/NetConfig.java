package com.ixrizo.property.common.net;

/**
 * <pre>
 *     desc   : 网络请求配置信息
 * </pre>
 */


public interface NetConfig {

   int HTTP_ERR_COMMON = 999;
   int HTTP_ERR_UNKNOWHOST = 990;
}
