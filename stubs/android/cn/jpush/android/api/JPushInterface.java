/*
 * Stand-in for the JPushInterface class of the JPush SDK, written for this project from the app's calls (not
 * the SDK's code). No push service is built: it only gives the registration id the app sends to its server and
 * the names of the broadcast that the push service sends when a notification is opened (a run sends it itself).
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.UUID;

public final class JPushInterface {

    /** The push service's broadcast when the user opens one of its notifications. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    /** Extra of that broadcast: the message's custom fields as one JSON string. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_ID = "registration_id";

    private JPushInterface() {
    }

    /**
     * A stable id for this device and app: 19 hex digits of the SHA-1 of Settings.Secure.ANDROID_ID (a random
     * UUID when there is none) and the package name, made once and kept in the app's SharedPreferences.
     */
    public static String getRegistrationID(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            String androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
            String seed = (androidId == null ? UUID.randomUUID().toString() : androidId) + app.getPackageName();
            id = sha1Hex(seed).substring(0, 19);
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }

    private static String sha1Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
