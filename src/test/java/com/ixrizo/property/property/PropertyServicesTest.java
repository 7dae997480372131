/*
 * Tests the service orders screen reached from the Mine tab and the order detail screen, against a
 * fake server whose service list is read back under its lock. Each tab of the list is an
 * AllReadyOrderFragment keyed by the state in its "type" argument, and the helpers read service
 * ids from its adapter data. A detail screen is opened either by tapping a row or by a simulated
 * notification-opened broadcast. showDetail waits until the order state is shown. Assertions check
 * both what the screens show and the state and staffId the server stored.
 */
package com.ixrizo.property.property;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrizo.property.AppTestCase;
import com.ixrizo.property.R;
import com.ixrizo.property.home.HomeActivity;
import com.ixrizo.property.home.bean.RepairHomeBean;
import com.ixrizo.property.home.fragment.MineFragment;
import com.ixrizo.property.property.fragment.AllReadyOrderFragment;
import com.ixrizo.property.webview.PropertyDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Service orders from the Mine tab (logged in as zhangwei, s1), the order detail, taking and completing orders. */
public class PropertyServicesTest extends AppTestCase {

    /**
     * Kept as a controller so a test can pause and resume the list screen.
     */
    private ActivityController<PropertyServiceActivity> services;

    private void openServices() {
        HomeActivity home = launchHome();
        loginAs("zhangwei", "123456");
        // Idling after login and after the tab switch lets the Mine fragment exist before it is
        // searched for.
        idle();
        home.findViewById(R.id.rbMine).performClick();
        idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                f.getView().findViewById(R.id.server_list).performClick();
            }
        }
        // The services screen is built from the intent the Mine tab started.
        services = Robolectric.buildActivity(PropertyServiceActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView list(String state) {
        for (Fragment f : services.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof AllReadyOrderFragment && f.isAdded() && state.equals(f.getArguments().getString("type"))) {
                return (RecyclerView) f.getView().findViewById(R.id.rv_comment_our);
            }
        }
        // Null while no tab of that state is added; ids then gives an empty list.
        return null;
    }

    private List<String> ids(String state) {
        List<String> ids = new ArrayList<>();
        if (list(state) != null) {
            for (Object row : ((BaseQuickAdapter<?, ?>) list(state).getAdapter()).getData()) {
                ids.add(((RepairHomeBean) row).getServiceId());
            }
        }
        return ids;
    }

    private void waitForRows(final String state, final int count) {
        waitUntil(() -> ids(state).size() == count);
    }

    /** Taps the row of the order in the tab and builds the detail screen it starts; waits for the order. */
    private PropertyDetailActivity openRow(String state, String serviceId) {
        // Waits for the order first, since its index in the adapter data is the adapter position
        // tapped next.
        waitUntil(() -> ids(state).contains(serviceId));
        list(state).findViewHolderForAdapterPosition(ids(state).indexOf(serviceId)).itemView.performClick();
        return showDetail(shadowOf(services.get()).getNextStartedActivity());
    }

    private PropertyDetailActivity showDetail(Intent intent) {
        final PropertyDetailActivity detail = Robolectric.buildActivity(PropertyDetailActivity.class, intent).setup().get();
        // The state label stays empty until the order has loaded, so waiting on it means the
        // details are in place.
        waitUntil(() -> ((TextView) detail.findViewById(R.id.tv_sh_state)).length() > 0);
        return detail;
    }

    /** The push service's part: the opened-notification broadcast whose custom fields name a waiting order. */
    private PropertyDetailActivity pushedOrder(String serviceId, String typeId) {
        // typeId chooses the order type: in these tests "1" gives the repair label and "0" gives
        // the delivery label.
        JSONObject fields = new JSONObject();
        fields.put("id", serviceId);
        fields.put("typeId", typeId);
        fields.put("state", "0");
        // Clearing the queue makes the next started activity the one this broadcast opens, not an
        // earlier one.
        shadowOf(app).clearNextStartedActivities();
        // The broadcast carries the app's package as its category and the custom fields as one
        // JSON string, as JPushInterface names them.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, fields.toJSONString()));
        // Idling delivers the broadcast before the started activity is read.
        idle();
        return showDetail(shadowOf(app).getNextStartedActivity());
    }

    private void tap(PropertyDetailActivity detail, int id) {
        idle();
        detail.findViewById(id).performClick();
    }

    private String text(PropertyDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private int visibility(PropertyDetailActivity detail, int id) {
        return detail.findViewById(id).getVisibility();
    }

    private JSONObject order(String serviceId) {
        synchronized (server.state()) {
            for (Object o : server.state().list("services")) {
                if (serviceId.equals(((JSONObject) o).getString("serviceId"))) {
                    // Copied while the lock is held; an id with no order gives null, and the
                    // caller's getString would then throw.
                    return (JSONObject) ((JSONObject) o).clone();
                }
            }
        }
        return null;
    }

    @Test
    public void tabsListTheirStateForTheDateRangeAPageAtATime() {
        openServices();
        // The default date range shows 7 waiting orders, 3 in service and 1 completed.
        waitForRows("WAIT_SERVICE", 7);
        waitForRows("IN_SERVICE", 3);
        waitForRows("COMPLETED", 1);

        idle();
        services.get().findViewById(R.id.tv_all_day).performClick();
        // The all range shows a first page of 10, and load more brings the list to 12.
        waitForRows("WAIT_SERVICE", 10);
        scrollToEnd(list("WAIT_SERVICE"));
        waitForRows("WAIT_SERVICE", 12);

        // coming back to the list (e.g. from an order) reloads the first page; load more then goes on from there
        services.pause().resume();
        waitForRows("WAIT_SERVICE", 10);
        // Scrolling back up lets the next scroll to the end trigger load more again; reaching 12
        // once more shows it resumed from the second page after the reload.
        list("WAIT_SERVICE").scrollToPosition(0);
        idle();
        scrollToEnd(list("WAIT_SERVICE"));
        waitForRows("WAIT_SERVICE", 12);
    }

    @Test
    public void anInServiceRepairShowsTheOrderAndCompletesIt() {
        openServices();
        PropertyDetailActivity detail = openRow("IN_SERVICE", "sv20");
        assertEquals("马超", text(detail, R.id.tv_sh_name));
        assertEquals("服务中", text(detail, R.id.tv_sh_state));
        assertEquals("报修", text(detail, R.id.tv_sh_type));
        assertEquals("暖气不热", text(detail, R.id.tv_fast_name));
        assertEquals("卧室暖气片不热。", text(detail, R.id.tv_good_name));
        assertEquals("2号楼3单元502", text(detail, R.id.tv_address));
        assertEquals("13900000020", text(detail, R.id.tv_telephone));
        // A repair order shows the service icon, which the delivery order sv21 hides.
        assertEquals(View.VISIBLE, visibility(detail, R.id.iv_service));
        assertEquals("报修完成", text(detail, R.id.btn_finish));

        // Completing finishes the screen, shows the confirm toast and sets the stored state to
        // COMPLETED.
        tap(detail, R.id.btn_finish);
        waitUntil(detail::isFinishing);
        assertEquals("确认成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("COMPLETED", order("sv20").getString("state"));
    }

    @Test
    public void theTabAndTheTypeChooseTheButtonAndTheCall() {
        openServices();
        // Opened from the list, a waiting order shows neither the finish button, the take button
        // nor the location icon, unlike the same order pushed in the next test.
        PropertyDetailActivity waiting = openRow("WAIT_SERVICE", "sv01");
        assertEquals(View.GONE, visibility(waiting, R.id.btn_finish));
        assertEquals(View.GONE, visibility(waiting, R.id.tv_qiang));
        assertEquals(View.GONE, visibility(waiting, R.id.iv_location));

        // In the same tab, a delivery order labels its finish button differently and completes the
        // same way.
        PropertyDetailActivity errand = openRow("IN_SERVICE", "sv21");
        assertEquals(View.GONE, visibility(errand, R.id.iv_service));
        assertEquals(View.VISIBLE, visibility(errand, R.id.btn_finish));
        assertEquals("配送完成", text(errand, R.id.btn_finish));
        tap(errand, R.id.btn_finish);
        waitUntil(errand::isFinishing);
        assertEquals("COMPLETED", order("sv21").getString("state"));
    }

    @Test
    public void takingAPushedOrderCallsTheConfirmOfItsTypeThenTheFinishButtonCompletesIt() {
        // Login alone is enough here, because the pushed order opens through the app context
        // without the list screen.
        launchHome();
        loginAs("zhangwei", "123456");
        PropertyDetailActivity repair = pushedOrder("sv01", "1");
        // A pushed waiting order shows the location icon and the take button, while the finish
        // button stays hidden.
        assertEquals(View.VISIBLE, visibility(repair, R.id.iv_location));
        assertEquals("抢单", text(repair, R.id.tv_qiang));
        assertEquals(View.GONE, visibility(repair, R.id.btn_finish));
        // Taking assigns the order to s1, zhangwei's staff id, and moves it to IN_SERVICE; the
        // take button then hides and the finish button appears.
        tap(repair, R.id.tv_qiang);
        waitUntil(() -> visibility(repair, R.id.btn_finish) == View.VISIBLE);
        assertEquals("抢单成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("s1", order("sv01").getString("staffId"));
        assertEquals("IN_SERVICE", order("sv01").getString("state"));
        assertEquals(View.GONE, visibility(repair, R.id.tv_qiang));
        assertEquals("报修完成", text(repair, R.id.btn_finish));
        tap(repair, R.id.btn_finish);
        waitUntil(repair::isFinishing);
        assertEquals("COMPLETED", order("sv01").getString("state"));

        PropertyDetailActivity errand = pushedOrder("sv02", "0");
        // For a delivery order, the location icon is what takes it, as the staffId s1 stored
        // afterwards shows.
        tap(errand, R.id.iv_location);
        waitUntil(() -> visibility(errand, R.id.btn_finish) == View.VISIBLE);
        assertEquals("s1", order("sv02").getString("staffId"));
        assertEquals("配送完成", text(errand, R.id.btn_finish));
    }

    @Test
    public void anOrderTakenByAnotherStaffMemberIsRefusedWithTheServersMessage() {
        launchHome();
        loginAs("zhangwei", "123456");
        // The server already holds sv22 for staff s2, so taking it is refused.
        PropertyDetailActivity detail = pushedOrder("sv22", "1");
        tap(detail, R.id.tv_qiang);
        waitUntil(() -> "该服务单已被其他员工接单".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("s2", order("sv22").getString("staffId"));
        // After the refusal, the order keeps its staff member and the finish button stays hidden.
        assertEquals(View.GONE, visibility(detail, R.id.btn_finish));
    }
}
