/*
 * Drives utilities and popups from a LoginActivity built before each test, with the main looper
 * idled. The fingerprint test walks checkFingerPrint through permission, feature and enrollment
 * states using Robolectric shadows, authenticates, then checks the 30-second lock. The dial test
 * checks the ACTION_DIAL intent and the toast shown when no activity can handle it. The popup
 * tests tap list rows and collect callback values in the shared got list.
 */
package com.ixrizo.property;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ixrizo.property.common.bean.SimpleListOptionBean;
import com.ixrizo.property.login.LoginActivity;
import com.ixrizo.property.util.CallPhoneUtil;
import com.jalsarex.rootlibs.utils.FingerprintUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Calls no screen of the app makes yet, made from an app screen: fingerprint checks and authentication (Robolectric's
 * fingerprint shadow stands for the device), dialling, and RootActivity's list popups.
 */
public class PublicCallsTest extends AppTestCase {

    private LoginActivity screen;
    /**
     * Records callback values in order; it starts empty in each test because JUnit creates a new
     * instance for every test method.
     */
    private final List<Object> got = new ArrayList<>();

    @Before
    public void openScreen() {
        screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fingerprintCheckTellsCasesApartThenAuthenticatesAndLocksFor30Seconds() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        // Gives -1 with the permission granted but no fingerprint feature, 0 once hardware is
        // detected but nothing is enrolled, and 1 once a fingerprint is enrolled. Denying the
        // permission at the end gives -1 again.
        assertEquals(-1, FingerprintUtil.checkFingerPrint(screen)); // no sensor
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        assertEquals(0, FingerprintUtil.checkFingerPrint(screen));
        sensor.setDefaultFingerprints(1);
        assertEquals(1, FingerprintUtil.checkFingerPrint(screen));

        FingerprintUtil.startFingerPrint(screen, new FingerprintManagerCompat.AuthenticationCallback() {
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                got.add("succeeded");
            }

            public void onAuthenticationFailed() {
                got.add("failed");
            }
        });
        // The shadow reports a failure and then a success, and the callback must see them in that
        // order.
        sensor.authenticationFails();
        sensor.authenticationSucceeds();
        assertEquals(Arrays.<Object>asList("failed", "succeeded"), got);

        FingerprintUtil.changeFingerprintState();
        // After just over a second the lock is on and the countdown has dropped to at most 29.
        Thread.sleep(1100);
        assertTrue(!FingerprintUtil.isCheckFingerprintState() && FingerprintUtil.getLastTime() <= 29);
        Field left = FingerprintUtil.class.getDeclaredField("lastTime"); // fast-forward to the last second
        left.setAccessible(true);
        // Setting the private static lastTime to 1 skips to the final second, so the unlock
        // arrives without waiting the full 30 seconds. After the unlock the count reads 30 again.
        left.setInt(null, 1);
        waitUntil(FingerprintUtil::isCheckFingerprintState);
        assertEquals(30, FingerprintUtil.getLastTime());
        shadowOf(app).denyPermissions(Manifest.permission.USE_FINGERPRINT);
        assertEquals(-1, FingerprintUtil.checkFingerPrint(screen));
    }

    @Test
    public void callOpensTheDiallerWithTheNumber() {
        CallPhoneUtil.setCall(screen, "13800000001");
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
        // checkActivities(true) makes starting an intent that no activity resolves fail, so the
        // second call reaches the toast path.
        shadowOf(app).checkActivities(true); // a device without a dialler
        CallPhoneUtil.setCall(screen, "13800000001");
        assertEquals("糟糕，出了点小状况", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void singleChoiceReportsTheTappedItemWhileTheWindowIsDimmed() {
        screen.showSingleListPopupWindow(options(), (parent, view, position, id) -> got.add(position));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The popup dims the window to alpha 0.7 while it is shown, and hidePopListView restores
        // 1.
        assertEquals(0.7f, screen.getWindow().getAttributes().alpha, 0);
        shadowOf(list(popup)).performItemClick(1);
        assertEquals(Arrays.<Object>asList(1), got);
        screen.hidePopListView();
        assertFalse(popup.isShowing());
        assertEquals(1f, screen.getWindow().getAttributes().alpha, 0);
    }

    @Test
    public void multipleChoiceTogglesAndConfirmsTheTickedItems() {
        screen.showMultipleListPopupWindow(options(), (items, positions) -> got.addAll(Arrays.asList(items, positions)));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.confirm_button).performClick();
        // Confirming with nothing ticked shows the common_select toast instead of calling back, so
        // got stays empty.
        assertEquals(screen.getString(R.string.common_select), ShadowToast.getTextOfLatestToast());
        // Taps rows 0, 1, 2 and then 1 again, so row 1 ends unticked and confirm reports the
        // titles and positions of rows 0 and 2.
        for (int position : new int[]{0, 1, 2, 1}) {
            shadowOf(list(popup)).performItemClick(position);
        }
        popup.getContentView().findViewById(R.id.confirm_button).performClick();
        assertEquals(Arrays.<Object>asList(Arrays.asList("保洁", "绿化"), Arrays.asList(0, 2)), got);
    }

    private static List<SimpleListOptionBean> options() {
        return Arrays.asList(new SimpleListOptionBean("保洁"), new SimpleListOptionBean("保安"), new SimpleListOptionBean("绿化"));
    }

    private static ListView list(PopupWindow popup) {
        return (ListView) popup.getContentView().findViewById(R.id.listView);
    }
}
