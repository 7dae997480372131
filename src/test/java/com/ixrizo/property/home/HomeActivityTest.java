/*
 * Tests HomeActivity's four tab fragments, the Home tab's ad list loaded from the test server, and
 * what an ad tap opens. It also covers restoring the shown tab on recreation, filtering ads by the
 * logged-in staff member's community, and the base path stored from the fetched app config.
 * shown() returns the single fragment that is not hidden and fails if more than one is visible.
 * Server state is read and changed only inside blocks synchronized on server.state().
 */
package com.ixrizo.property.home;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixrizo.property.AppTestCase;
import com.ixrizo.property.R;
import com.ixrizo.property.common.config.BaseConfig;
import com.ixrizo.property.common.utils.LekaUtils;
import com.ixrizo.property.home.fragment.HomeFragment;
import com.ixrizo.property.home.fragment.PayChargeFragment;
import com.ixrizo.property.home.fragment.RepairFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher: four tabs, the Home tab's ads from the server stand-in, and the app config it fetches. */
public class HomeActivityTest extends AppTestCase {

    private RecyclerView waitForAds(HomeActivity home, int count) {
        RecyclerView rv = home.findViewById(R.id.rv);
        // Waiting for laid-out children as well as the item count ensures that
        // findViewHolderForAdapterPosition later finds a holder.
        waitUntil(() -> rv.getAdapter().getItemCount() == count && rv.getChildCount() > 0);
        return rv;
    }

    private Fragment shown(HomeActivity home) {
        Fragment visible = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                // Fails as soon as a second non-hidden fragment appears, so exactly one tab is
                // visible at a time.
                assertEquals(null, visible);
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void tabsSwitchAndHomeListsTheAdsThatOpenTheirPages() {
        HomeActivity home = launchHome();
        List<Object> ads;
        synchronized (server.state()) {
            // The seeded ads are read under the lock; ad 0 and ad 1 are used below.
            ads = server.state().list("ads");
        }
        // a guest sends no community: every ad; ad2 (second) has no page
        RecyclerView rv = waitForAds(home, ads.size());
        // All four tab fragments are added up front and switched by hiding and showing, so the
        // count stays at four.
        assertEquals(4, home.getSupportFragmentManager().getFragments().size());
        assertTrue(shown(home) instanceof HomeFragment);

        home.findViewById(R.id.rbRepair).performClick();
        waitUntil(() -> shown(home) instanceof RepairFragment);
        home.findViewById(R.id.rbHome).performClick();
        waitUntil(() -> shown(home) instanceof HomeFragment);
        // recreated on the Charge tab (a rotation): the four restored fragments, Charge still shown
        ActivityController<HomeActivity> rotated = Robolectric.buildActivity(HomeActivity.class).setup();
        rotated.get().findViewById(R.id.rbCharge).performClick();
        HomeActivity again = rotated.recreate().get();
        // The pause lets the recreated activity finish restoring before its fragments are counted.
        settle(300);
        assertEquals(4, again.getSupportFragmentManager().getFragments().size());
        assertTrue(shown(again) instanceof PayChargeFragment);
        again.findViewById(R.id.rbHome).performClick();
        waitUntil(() -> shown(again) instanceof HomeFragment);

        shadowOf(home).clearNextStartedActivities(); // the permission request
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        JSONObject ad1 = (JSONObject) ads.get(0);
        // The page URL is the server's base URL followed by the ad's relative propertyPageUrl.
        assertEquals(server.baseUrl() + ad1.getString("propertyPageUrl"), page.getStringExtra("url"));
        PensionWebViewActivity web = Robolectric.buildActivity(PensionWebViewActivity.class, page).setup().get();
        assertEquals(ad1.getString("title"), ((TextView) web.findViewById(R.id.tv_comment_title)).getText());
        com.tencent.smtt.sdk.WebView x5 = web.findViewById(R.id.wb_pension);
        // The SDK view wraps a platform WebView, whose shadow records the last URL loaded.
        assertEquals(page.getStringExtra("url"), shadowOf((android.webkit.WebView) x5.getView()).getLastLoadedUrl());
        // a link loads in the page, also with "tel" in its words; one ending in tel:NUMBER dials
        android.webkit.WebView shown = (android.webkit.WebView) x5.getView();
        // A URL that only contains "tel" inside words such as hotel and tell is loaded in the
        // page, not dialed.
        shadowOf(shown).getWebViewClient().shouldOverrideUrlLoading(shown, server.baseUrl() + "hotel/tell.html");
        assertEquals(server.baseUrl() + "hotel/tell.html", shadowOf(shown).getLastLoadedUrl());
        // A URL ending in tel:10086 instead starts an activity whose data is exactly tel:10086.
        shadowOf(shown).getWebViewClient().shouldOverrideUrlLoading(shown, server.baseUrl() + "call/tel:10086");
        assertEquals("tel:10086", shadowOf(web).getNextStartedActivity().getDataString());

        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("暂无信息", ShadowToast.getTextOfLatestToast());
        // An ad without a page only shows the toast and starts no activity.
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        // logged in, a pull to refresh asks again with the staff member's community: c1's three ads
        loginAs("zhangwei", "123456");
        // Pulling sm to refresh asks again, now with the community c1, which has 3 ads.
        swipeDown(home.findViewById(R.id.sm));
        waitForAds(home, 3);
    }

    @Test
    public void withPermissionsGrantedASavedLoginIsReloadedAndHomeListsItsCommunitysAds() {
        loginAs("zhangwei", "123456");
        LekaUtils.loadUserData(null); // a cold start: only the saved login is left
        // With every permission granted, launching home does not take the permission-request path.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION);
        waitForAds(launchHome(), 3);
        // The staff id s1 comes back from the saved login alone.
        assertEquals("s1", LekaUtils.CURR_USER.getStaffId());
    }

    @Test
    public void appConfigKeepsTheOldBasePathForAnEmptyOneAndStoresANewOne() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        synchronized (server.state()) {
            // An empty propertyBasePath in the server's app config must leave the stored base URL
            // unchanged.
            server.state().object("appConfig").put("propertyBasePath", "");
        }
        waitForAds(launchHome(), 4);
        settle(300);
        assertEquals(server.baseUrl(), prefs.getString(BaseConfig.BASE, null));

        // A second launch fetches the config again, and the non-empty path v2/ is stored; this
        // happens asynchronously, hence the wait.
        final String other = server.baseUrl() + "v2/";
        synchronized (server.state()) {
            server.state().object("appConfig").put("propertyBasePath", other);
        }
        launchHome();
        waitUntil(() -> other.equals(prefs.getString(BaseConfig.BASE, null)));
    }
}
