/*
 * Drives the member clock screen under Robolectric. Each test sets the community's work hours in
 * the fake server's state and reaches the screen from the home launcher. It then hands a location
 * fix straight to the listener held by LocationUtils' static AMap client, and reads the screen's
 * three status texts. After a tap on the clock, it also reads the sign-in record the server
 * stored. A fix can only be sent once openClock has built the screen, since the listener is
 * searched for inside that client, and every read or write of the server state holds its lock.
 */
package com.ixrizo.property.property;

import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.ixrizo.property.AppTestCase;
import com.ixrizo.property.R;
import com.ixrizo.property.home.HomeActivity;
import com.ixrizo.property.util.LocationUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.Collection;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Clock-in from the Repair tab; the device's part is a fix handed to the listener LocationUtils gave the AMap client. */
public class PropertyMemberClockActivityTest extends AppTestCase {

    /**
     * Set by openClock and torn down after each test; it stays null if a test fails before the
     * screen is built.
     */
    private ActivityController<PropertyMemberClockActivity> controller;

    @After
    public void closeScreen() {
        if (controller != null) {
            // Runs the remaining lifecycle steps in the order Android would, so the screen does
            // not outlive its test.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void fixInsideRangeThenPunchSwitchesToGoingOut() throws Exception {
        // A working day from midnight to its last second puts the current time after the start and
        // before the end, which is why the screen expects a late punch going in and an early one
        // going out.
        workHours("00:00", "23:59:59");
        PropertyMemberClockActivity clock = openClock();
        fix(30.2745, 120.1549);
        waitForText(clock, "上班打卡");
        assertEquals("上班打卡 当前定位在考勤范围内 迟到打卡", status(clock));

        // The expected record reads staff s2, the account behind lina, with type UPPER, state LATE
        // and rangeType WITHIN.
        punch(clock, "s2 UPPER LATE WITHIN");
        // A fresh fix after the punch lets the screen recompute its status, now for going out.
        fix(30.2745, 120.1549);
        waitForText(clock, "下班打卡");
        assertEquals("下班打卡 当前定位在考勤范围内 早退打卡", status(clock));
        // two answers so far, one ticker: the clock is written once a second
        int[] writes = {0};
        ((TextView) clock.findViewById(R.id.tv_clock)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) { }
            public void onTextChanged(CharSequence s, int a, int b, int c) { writes[0]++; }
            public void afterTextChanged(Editable s) { }
        });
        // idleFor moves the paused main looper's clock on by one second and runs the tasks due in
        // that span; exactly one text change shows a single ticker rather than one per location
        // answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1, writes[0]);
    }

    @Test
    public void fixOutsideRangeOnTimeIsRecordedAsExceed() throws Exception {
        // With the start at the last second of the day, the current time comes before it, so the
        // punch-in is recorded as NORMAL instead of LATE.
        workHours("23:59:59", "00:00");
        PropertyMemberClockActivity clock = openClock();
        // These coordinates lie outside the attendance range, which gives rangeType EXCEED.
        fix(30.2900, 120.1700);
        waitForText(clock, "上班打卡");
        assertEquals("上班打卡 当前定位在超出考勤范围 正常打卡", status(clock));

        punch(clock, "s2 UPPER NORMAL EXCEED");
    }

    @Test
    public void tapWithoutFixSaysNoLocation() {
        // No fix was sent, so the tap ends in the no-location toast and no sign-in request.
        openClock().findViewById(R.id.tv_clock).performClick();
        assertEquals("定位信息为空", ShadowToast.getTextOfLatestToast());
    }

    /** From the launcher: log in, the Repair tab, its location icon. */
    private PropertyMemberClockActivity openClock() {
        HomeActivity home = launchHome();
        loginAs("lina", "654321");
        home.findViewById(R.id.rbRepair).performClick();
        // Idling lets the tab switch finish, so the location icon belongs to the view now shown.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.iv_location).performClick();
        // Robolectric only records the started intent; the test builds the clock screen itself
        // from it.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PropertyMemberClockActivity.class.getName(), next.getComponent().getClassName());
        // setup takes the screen through create, start and resume and makes it visible.
        controller = Robolectric.buildActivity(PropertyMemberClockActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private void workHours(String start, String end) {
        synchronized (server.state()) {
            server.state().community.put("workStart", start);
            server.state().community.put("workEnd", end);
        }
    }

    private void punch(PropertyMemberClockActivity clock, String expected) {
        // The count taken first means the new record is the one at index before; a tap that stores
        // none or two fails the next check.
        int before = signIns().size();
        clock.findViewById(R.id.tv_clock).performClick();
        waitUntil(() -> "打卡成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, signIns().size());
        JSONObject p = signIns().getJSONObject(before);
        assertEquals(expected, String.join(" ", p.getString("staffId"), p.getString("type"), p.getString("state"), p.getString("rangeType")));
    }

    private JSONArray signIns() {
        synchronized (server.state()) {
            // The clone is taken while the lock is held, so the server's list is never read while
            // it may be changing.
            return (JSONArray) server.state().list("signIns").clone();
        }
    }

    private void fix(double lat, double lng) throws Exception {
        // mLocationClient is static, so it is read with a null receiver; the screen must already
        // have created it.
        Field client = LocationUtils.class.getDeclaredField("mLocationClient");
        client.setAccessible(true);
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // The listener is called directly on the test thread, as the SDK would call it when a fix
        // arrives.
        find(client.get(null), 0).onLocationChanged(fix);
    }

    /** The listener inside the AMap client (its fields are obfuscated, so it is looked for by type). */
    private static AMapLocationListener find(Object o, int depth) throws IllegalAccessException {
        // Depth-first search for the first AMapLocationListener: the object itself, then a
        // collection's elements, then the non-static, non-primitive fields of its classes and
        // superclasses; fields are only walked below depth 4, so a listener is reached through at
        // most four field hops.
        AMapLocationListener found = o instanceof AMapLocationListener ? (AMapLocationListener) o : null;
        // Once a listener is found, the ternary skips any further recursion into the remaining
        // elements.
        for (Object e : o instanceof Collection ? (Collection<?>) o : Collections.emptyList()) {
            found = found != null ? found : find(e, depth + 1);
        }
        // The "com." prefix stops the walk at JDK and Android classes; an ArrayList's own fields
        // are never entered, but its elements were searched just above.
        for (Class<?> c = o.getClass(); found == null && depth < 4 && c.getName().startsWith("com."); c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (found == null && !f.getType().isPrimitive() && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    // A null field yields null and the search goes on with the next field.
                    found = f.get(o) == null ? null : find(f.get(o), depth + 1);
                }
            }
        }
        return found;
    }

    private void waitForText(PropertyMemberClockActivity clock, String punch) {
        waitUntil(() -> status(clock).startsWith(punch));
    }

    /** Punch, place and time of day as the screen shows them. */
    private static String status(PropertyMemberClockActivity clock) {
        // Only the clock's first line is kept, so anything on its later lines stays out of the
        // comparison.
        return String.join(" ", ((TextView) clock.findViewById(R.id.tv_staff_name)).getText(), ((TextView) clock.findViewById(R.id.tv_staff_describer)).getText(),
                ((TextView) clock.findViewById(R.id.tv_clock)).getText().toString().split("\n")[0]);
    }
}
