/*
 * Turns a tapped JPush notification into an opened detail page, copying three values from the
 * notification's JSON payload into the page's extras.
 */
package com.ixrizo.property;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixrizo.property.webview.PropertyDetailActivity;
import com.jalsarex.rootlibs.utils.JSONUtil;

import cn.jpush.android.api.JPushInterface;

/**
 * 点开推送通知：按消息附带的 id、typeId、state 打开服务单详情（未接的单可抢单）
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other JPush broadcast that reaches this receiver is ignored.
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            String extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            // NEW_TASK is required because the start comes from a receiver's Context, not from an
            // Activity.
            context.startActivity(new Intent(context, PropertyDetailActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("id", JSONUtil.getOneOfJsonValue(extra, "id"))
                    .putExtra("typeId", JSONUtil.getOneOfJsonValue(extra, "typeId"))
                    .putExtra("state", JSONUtil.getOneOfJsonValue(extra, "state")));
        }
    }
}
