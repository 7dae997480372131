/*
 * Static helpers used across the app: the logged-in user held in CURR_USER, builders for JSON and
 * plain-text request bodies, fallback error text for failed requests, and APK downloads through
 * the system DownloadManager.
 */
package com.ixrizo.property.common.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.alibaba.fastjson.JSON;
import com.ixrizo.property.login.bean.LoginBean;
import com.ixrizo.property.login.manager.UserManager;
import com.jalsarex.rootlibs.utils.StringUtil;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * <pre>
 *     desc   : 当前用户、请求体、错误信息、下载安装包
 * </pre>
 */
public class LekaUtils {

    /**
     * 当前登录的用户，未登录为null
     */
    public static LoginBean CURR_USER;

    /**
     * Replaces the user unconditionally; passing null leaves the app with no logged-in user.
     */
    public static void loadUserData(LoginBean user) {
        CURR_USER = user;
    }

    /**
     * 取得手机权限后：没有当前用户时读出保存的登录用户
     */
    public static void init(Activity activity) {
        // A user that is already set is kept; the saved user is loaded only when CURR_USER is
        // null.
        if (CURR_USER == null) {
            loadUserData(UserManager.sharedInstance().getCurrentLoginUser(activity));
        }
    }

    public static RequestBody convertToRequestMapToJsonBody(Map<String, String> params) {
        // Example: the map {name=a} is sent as the JSON text {"name":"a"} with type
        // application/json.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
    }

    public static RequestBody convertToRequestBody(String param) {
        // A null param is sent as an empty text body rather than failing.
        return RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), StringUtil.getNotNullStr(param));
    }

    public static String getErrMsg(String code, String msg) {
        if (!StringUtil.isEmpty(msg)) {
            return msg;
        }
        // The server message comes first. Otherwise code "500" gives 请求失败，请稍后重试(500), and an empty
        // code gives the same text without brackets.
        return "请求失败，请稍后重试" + (StringUtil.isEmpty(code) ? "" : "(" + code + ")");
    }

    public static String getErrMsg(int code, String msg) {
        if (!StringUtil.isEmpty(msg)) {
            return msg;
        }
        // Unlike the string version, this one always appends the code; for example, 0 gives
        // 系统繁忙，请稍后重试(0).
        return "系统繁忙，请稍后重试(" + code + ")";
    }

    /**
     * 用系统下载管理器下载安装包
     */
    public static void startDownApk(Context context, String url, String title, String desc) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDescription(desc);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file is saved as title.apk in the app's external Downloads folder, and the
        // notification stays after the download completes.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, title + ".apk");
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }
}
