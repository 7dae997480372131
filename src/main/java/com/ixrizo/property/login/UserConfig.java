/*
 * Declares string keys for stored login state and a default period of 60, added to the constants
 * inherited from BaseConfig.
 */
package com.ixrizo.property.login;

import com.ixrizo.property.common.config.BaseConfig;

/**
 * @类别 :  用户相关的帮助类配置
 */
public interface UserConfig extends BaseConfig {

    /**
     * 判断是否自动登录的key值
     */
    String PREF_IS_AUTOLOGIN = "IsAutoLogin";

    /**
     * 当前登录用户的唯一标识
     */
    String PREF_CURRENT_LOGIN_USER = "CurrentLoginUser";

    /**
     * 当前登录用户的信息
     */
    String PREF_CURRENT_LOGIN_USER_INFO = "CurrentLoginUserInfo";

    int DEFAULT_VALIDATE_CODE_PERIOD = 60;


}
