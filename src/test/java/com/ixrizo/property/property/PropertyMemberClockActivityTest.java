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
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Clock-in from the Repair tab: each location fix (delivered through the listener LocationUtils registers with the
 * AMap client, the device's part) asks the server for the punch's status; a tap on the clock records the punch.
 */
public class PropertyMemberClockActivityTest extends AppTestCase {

    private ActivityController<PropertyMemberClockActivity> controller;

    @After
    public void closeScreen() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void fixInsideRangeShowsStatusAndPunchSwitchesToGoingOut() throws Exception {
        workHours("00:00", "23:59:59");
        PropertyMemberClockActivity clock = openClock();
        deliverFix(30.2745, 120.1549);
        waitForText(clock, R.id.tv_staff_name, "上班打卡");
        assertEquals("当前定位在考勤范围内", text(clock, R.id.tv_staff_describer));
        assertTrue(text(clock, R.id.tv_clock).startsWith("迟到打卡\n\r"));

        punch(clock);
        JSONObject punch = lastSignIn();
        assertEquals("s2", punch.getString("staffId"));
        assertEquals("UPPER/LATE/WITHIN", punch.getString("type") + "/" + punch.getString("state") + "/" + punch.getString("rangeType"));

        deliverFix(30.2745, 120.1549);
        waitForText(clock, R.id.tv_staff_name, "下班打卡");
        assertTrue(text(clock, R.id.tv_clock).startsWith("早退打卡\n\r"));
        // two answers, one ticker: the clock is written once a second
        final int[] writes = {0};
        ((TextView) clock.findViewById(R.id.tv_clock)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) { }
            public void onTextChanged(CharSequence s, int a, int b, int c) { writes[0]++; }
            public void afterTextChanged(Editable s) { }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1, writes[0]);
    }

    @Test
    public void fixOutsideRangeOnTimeIsRecordedAsExceed() throws Exception {
        workHours("23:59:59", "00:00");
        PropertyMemberClockActivity clock = openClock();
        deliverFix(30.2900, 120.1700);
        waitForText(clock, R.id.tv_staff_describer, "当前定位在超出考勤范围");
        assertEquals("上班打卡", text(clock, R.id.tv_staff_name));
        assertTrue(text(clock, R.id.tv_clock).startsWith("正常打卡\n\r"));

        punch(clock);
        assertEquals("UPPER/NORMAL/EXCEED", lastSignIn().getString("type") + "/" + lastSignIn().getString("state") + "/" + lastSignIn().getString("rangeType"));
        deliverFix(30.2900, 120.1700);
        waitForText(clock, R.id.tv_staff_name, "下班打卡");
        assertTrue(text(clock, R.id.tv_clock).startsWith("正常打卡\n\r"));
    }

    @Test
    public void tapWithoutFixSaysNoLocation() {
        PropertyMemberClockActivity clock = openClock();
        clock.findViewById(R.id.tv_clock).performClick();
        assertEquals("定位信息为空", ShadowToast.getTextOfLatestToast());
        settle(300);
        synchronized (server.state()) {
            assertEquals(1, server.state().list("signIns").size());
        }
    }

    /** From the launcher: log in, the Repair tab, its location icon. */
    private PropertyMemberClockActivity openClock() {
        HomeActivity home = launchHome();
        loginAs("lina", "654321");
        home.findViewById(R.id.rbRepair).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.iv_location).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PropertyMemberClockActivity.class.getName(), next.getComponent().getClassName());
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

    private void punch(PropertyMemberClockActivity clock) {
        final int before = server.state().list("signIns").size();
        clock.findViewById(R.id.tv_clock).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "打卡成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        synchronized (server.state()) {
            assertEquals(before + 1, server.state().list("signIns").size());
        }
    }

    private JSONObject lastSignIn() {
        synchronized (server.state()) {
            JSONArray all = server.state().list("signIns");
            return all.getJSONObject(all.size() - 1);
        }
    }

    /** The device's part: a fix handed to the listener that LocationUtils gave the AMap client. */
    private void deliverFix(double lat, double lng) throws Exception {
        Field client = LocationUtils.class.getDeclaredField("mLocationClient");
        client.setAccessible(true);
        AMapLocationListener listener = findListener(client.get(null), 0, new IdentityHashMap<Object, Boolean>());
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        listener.onLocationChanged(fix);
    }

    private static AMapLocationListener findListener(Object o, int depth, Map<Object, Boolean> seen) throws IllegalAccessException {
        if (o instanceof AMapLocationListener) {
            return (AMapLocationListener) o;
        }
        if (o == null || depth > 4 || seen.put(o, true) != null) {
            return null;
        }
        if (o instanceof Collection) {
            for (Object e : (Collection<?>) o) {
                AMapLocationListener l = findListener(e, depth + 1, seen);
                if (l != null) {
                    return l;
                }
            }
            return null;
        }
                for (Class<?> c = o.getClass(); c != null && c.getName().startsWith("com."); c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!f.getType().isPrimitive() && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    AMapLocationListener l = findListener(f.get(o), depth + 1, seen);
                    if (l != null) {
                        return l;
                    }
                }
            }
        }
        return null;
    }

    private void waitForText(final PropertyMemberClockActivity clock, final int id, final String expected) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return expected.equals(text(clock, id));
            }
        });
    }

    private static String text(PropertyMemberClockActivity clock, int id) {
        return ((TextView) clock.findViewById(id)).getText().toString();
    }
}
