/*
 * Holds the current user's profile as a lazily built singleton, caching a UserInfoBean in memory
 * and as JSON in default SharedPreferences. Reads reload from storage only while UserManager's
 * auto-login flag is set and the cache is empty or lacks a community id. Writes replace or clear
 * both copies together.
 */
package com.ixrizo.property.login.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSONException;
import com.ixrizo.property.login.UserConfig;
import com.ixrizo.property.login.bean.UserInfoBean;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.LogUtils;
import com.jalsarex.rootlibs.utils.StringUtil;

public class UserInfoManager implements UserConfig {

    private static UserInfoManager manager;
    private UserInfoBean mUser;

    private UserInfoManager() {
    }

    public static UserInfoManager sharedInstance() {
        if (manager == null) {
            synchronized (UserInfoManager.class) {
                if (manager == null) {
                    manager = new UserInfoManager();
                }
            }
        }
        return manager;
    }

    public UserInfoBean getCurrentLoginUserInfo(Context context) {
        if (UserManager.sharedInstance().isAutoLogin(context)) {
            // A parse error is logged and the previous value, possibly null, is returned. With
            // auto-login off, only what this process has cached is returned.
            if (mUser == null || StringUtil.isEmpty(mUser.getCommunityId())) {
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
                String json = sp.getString(PREF_CURRENT_LOGIN_USER_INFO, null);
                if (!StringUtil.isEmpty(json)) {
                    try {
                        mUser = JSONUtil.jsonToObject(json, UserInfoBean.class);
                    } catch (JSONException e) {
                        LogUtils.e(e.getLocalizedMessage(), e);
                    }
                }
            }
        }
        return mUser;
    }

    public UserInfoBean getIslogin(Context context) {
        // No user code from UserManager means no logged-in user, so null is returned without
        // touching the profile cache.
        if (StringUtil.isEmpty(UserManager.sharedInstance().getUserCode(context))) {
            return null;
        } else {
            return getCurrentLoginUserInfo(context);
        }

    }

    public void updateLoginUserInfo(Context context, UserInfoBean user) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        // Passing null clears both the stored JSON and the cache; commit writes synchronously
        // before the method returns.
        if (user == null) {
            editor.remove(PREF_CURRENT_LOGIN_USER_INFO);
            mUser = null;
        } else {
            editor.putString(PREF_CURRENT_LOGIN_USER_INFO, JSONUtil.objectToJSON(user));
            mUser = user;
        }
        editor.commit();
    }

}
