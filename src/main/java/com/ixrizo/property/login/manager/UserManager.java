/*
 * Keeps the signed-in LoginBean as a lazily built singleton that caches it in memory and mirrors
 * it as JSON in default SharedPreferences, next to an auto-login flag. The flag only controls
 * whether a missing or id-less cached user may be reloaded from storage; a user set in this
 * process is returned whatever the flag says. Login state and the user code both come from
 * getCurrentLoginUser, and logout also clears the profile kept by UserInfoManager.
 */
package com.ixrizo.property.login.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSONException;
import com.ixrizo.property.common.utils.LekaUtils;
import com.ixrizo.property.login.UserConfig;
import com.ixrizo.property.login.bean.LoginBean;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.LogUtils;
import com.jalsarex.rootlibs.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class UserManager implements UserConfig {

    private static UserManager manager;
    private List<String> authorityStrList = new ArrayList<>();
    private LoginBean mUser;

    private UserManager() {
    }

    public static UserManager sharedInstance() {
        if (manager == null) {
            synchronized (UserManager.class) {
                if (manager == null) {
                    manager = new UserManager();
                }
            }
        }
        return manager;
    }

    /**
     * Defaults to false when the key was never written, so nothing is reloaded until a login sets
     * it.
     */
    public boolean isAutoLogin(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getBoolean(PREF_IS_AUTOLOGIN, false);
    }

    public void setAutoLogin(Context context, boolean autoLogin) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(PREF_IS_AUTOLOGIN, autoLogin);
        editor.commit();
    }

    public boolean isUserLogin(Context context) {
        return getCurrentLoginUser(context) != null;
    }

    public LoginBean getCurrentLoginUser(Context context) {
        if (isAutoLogin(context)) {
            // Reload happens only when nothing is cached or the cached user has an empty user id.
            // A parse failure is logged and leaves mUser as it was, possibly null.
            if (mUser == null || StringUtil.isEmpty(mUser.getUserId())) {
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
                String json = sp.getString(PREF_CURRENT_LOGIN_USER, null);
                if (!StringUtil.isEmpty(json)) {
                    try {
                        mUser = JSONUtil.jsonToObject(json, LoginBean.class);
                    } catch (JSONException e) {
                        LogUtils.e(e.getLocalizedMessage(), e);
                    }
                }
            }
        }
        return mUser;
    }

    public void updateLoginUser(Context context, LoginBean user) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        if (user == null) {
            editor.remove(PREF_CURRENT_LOGIN_USER);
            mUser = null;
        } else {
            editor.putString(PREF_CURRENT_LOGIN_USER, JSONUtil.objectToJSON(user));
            mUser = user;
        }
        // commit writes synchronously, so the stored JSON matches mUser before loadUserData runs;
        // null is passed on as well when clearing.
        editor.commit();
        LekaUtils.loadUserData(user);
    }

    public void logout(Context context) {
        // Clears the login user, then the profile, then the login user again through the
        // singleton, and turns auto-login off last; each step commits on its own.
        updateLoginUser(context, null);
        UserInfoManager.sharedInstance().updateLoginUserInfo(context, null);
        sharedInstance().updateLoginUser(context, null);
        UserManager.sharedInstance().setAutoLogin(context, false);
    }

    public String getUserCode(Context context) {
        // isUserLogin may reload mUser from preferences, so mUser is read only after that call.
        if (isUserLogin(context))
            return mUser != null ? mUser.getUserId() : null;
        else
            return null;
    }
}
