/*
 * Opens the dialer with a number filled in, using ACTION_DIAL so no call is placed; failing to
 * start it becomes a short toast.
 */
package com.ixrizo.property.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.jalsarex.rootlibs.utils.CToast;

public class CallPhoneUtil {
    public static void setCall(Context mContext, String phoneNumber) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            // Required when mContext is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Exception e) {
            CToast.showShort(mContext, "糟糕，出了点小状况");
        }
    }
}
