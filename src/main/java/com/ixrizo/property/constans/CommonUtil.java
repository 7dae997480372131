/*
 * Resolves the server's root address and keeps the privacy and agreement page addresses in step
 * with it. MApplication registers the singleton as a preference listener. The static block works
 * out both addresses once when the class loads; it reads preferences through MApplication, so the
 * application instance must be set first.
 */
package com.ixrizo.property.constans;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ixrizo.property.MApplication;
import com.ixrizo.property.common.config.BaseConfig;

/**
 * <pre>
 *     desc   : 服务器地址：优先用应用配置接口下发并保存的地址；保存的地址变化时两个页面地址随之更新
 * </pre>
 */
public class CommonUtil implements SharedPreferences.OnSharedPreferenceChangeListener {

    private static CommonUtil instance;

    /**
     * 隐私政策页面
     */
    public static String PRIVATE_URL;

    /**
     * 用户协议页面
     */
    public static String USER_URL;

    static {
        // Passes a null SharedPreferences; the handler ignores that argument and reads the default
        // preferences again.
        getIntance().onSharedPreferenceChanged(null, BaseConfig.BASE);
    }

    private CommonUtil() {
    }

    public static synchronized CommonUtil getIntance() {
        if (instance == null) {
            instance = new CommonUtil();
        }
        return instance;
    }

    /**
     * 以"/"结尾的服务器地址，不含"api/"
     */
    public String getBaseUrl() {
        String base = PreferenceManager.getDefaultSharedPreferences(MApplication.getInstance().getContext())
                .getString(BaseConfig.BASE, "");
        if (base.isEmpty()) {
            // Drops the last four characters of ROOT_SERVER_API without checking what they are;
            // for example, "x/api/" becomes "x/".
            base = BaseConfig.ROOT_SERVER_API.substring(0, BaseConfig.ROOT_SERVER_API.length() - "api/".length());
        }
        return base.endsWith("/") ? base : base + "/";
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (BaseConfig.BASE.equals(key)) {
            String base = getBaseUrl();
            // Example: a base of "x/" gives "x/privacy.html" and "x/agreement.html".
            PRIVATE_URL = base + "privacy.html";
            USER_URL = base + "agreement.html";
        }
    }
}
