/*
 * Runs once when the app process starts. It publishes itself through a static instance, loads the
 * saved login user into LekaUtils.CURR_USER, and registers CommonUtil so the page addresses are
 * rebuilt whenever the saved server address changes.
 */
package com.ixrizo.property;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.ixrizo.property.common.utils.LekaUtils;
import com.ixrizo.property.constans.CommonUtil;
import com.ixrizo.property.login.manager.UserManager;

/**
 * 应用入口：保存实例，恢复已保存的登录用户，页面地址跟随保存的服务器地址
 */
public class MApplication extends Application {

    private static MApplication instance;

    public static MApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before anything touches CommonUtil, because its static block reads preferences
        // through getInstance().getContext().
        instance = this;
        LekaUtils.loadUserData(UserManager.sharedInstance().getCurrentLoginUser(this));
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(CommonUtil.getIntance());
    }

    public Context getContext() {
        return getApplicationContext();
    }

    /**
     * 设备号
     */
    public String getAndroidID() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
