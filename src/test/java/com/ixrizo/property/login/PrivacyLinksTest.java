/*
 * Checks that the login screen's privacy and user-agreement links open PensionWebViewActivity with
 * the right title and load their page under the server address that the app stored from its
 * config. The test changes the configured base path to the same server under another host name, so
 * a match proves the stored value is used. It launches home to let the config be fetched and saved
 * in the default preferences, then opens each link through opens().
 */
package com.ixrizo.property.login;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.ixrizo.property.AppTestCase;
import com.ixrizo.property.R;
import com.ixrizo.property.common.config.BaseConfig;
import com.ixrizo.property.home.PensionWebViewActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The login screen's privacy and user-agreement links open their pages, at the stored server address, in the web page viewer. */
public class PrivacyLinksTest extends AppTestCase {

    private void opens(LoginActivity login, int link, String title, String url) {
        // Clears earlier intents so the one read next comes from this click.
        shadowOf(login).clearNextStartedActivities();
        login.findViewById(link).performClick();
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(PensionWebViewActivity.class.getName(), page.getComponent().getClassName());
        PensionWebViewActivity web = Robolectric.buildActivity(PensionWebViewActivity.class, page).setup().get();
        assertEquals(title, ((TextView) web.findViewById(R.id.tv_comment_title)).getText().toString());
        WebView x5 = web.findViewById(R.id.wb_pension);
        // The X5 WebView wraps a platform WebView, whose shadow reports the last URL loaded.
        assertEquals(url, shadowOf((android.webkit.WebView) x5.getView()).getLastLoadedUrl());
        // Runs pending main-thread work before the next link is opened.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void privacyAndAgreementLinksOpenTheirPagesAtTheStoredServerAddress() {
        // Same server under another host, so URLs built from the stored value differ from those
        // built from the start address.
        final String stored = server.baseUrl().replace("127.0.0.1", "localhost");
        synchronized (server.state()) {
            server.state().object("appConfig").put("propertyBasePath", stored);
        }
        launchHome(); // the app config stores the new address after the first requests
        waitUntil(() -> stored.equals(PreferenceManager.getDefaultSharedPreferences(app).getString(BaseConfig.BASE, null)));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Lets the login screen finish its setup work before the links are clicked.
        shadowOf(Looper.getMainLooper()).idle();
        opens(login, R.id.tv_private, "隐私政策", stored + "privacy.html");
        opens(login, R.id.tv_user, "用户协议", stored + "agreement.html");
    }
}
