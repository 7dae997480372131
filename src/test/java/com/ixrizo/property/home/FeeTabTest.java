/*
 * Tests the fee tab of HomeActivity by logging in, switching to the Charge tab and finding the
 * child pages by their "type" argument, PAID or STAY. Rows are read as RepairHomeBean ids from
 * each page's adapter. waitForRows polls until the adapter data and the laid-out children both
 * match the expected count and first id. The cases are listing and name search, the reminder that
 * needs ticked rows and is recorded on the server, and paging that adds each page once and stops
 * after the last one.
 */
package com.ixrizo.property.home;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrizo.property.AppTestCase;
import com.ixrizo.property.R;
import com.ixrizo.property.home.bean.RepairHomeBean;
import com.ixrizo.property.home.fragment.PayChargeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The Fee tab from the launcher: paid and unpaid fees by owner name, and the payment reminder. */
public class FeeTabTest extends AppTestCase {

    /**
     * Set by openFeeTab, which every test calls before any helper that reads the child pages.
     */
    private Fragment fees;

    private void openFeeTab() {
        loginAs("zhangwei", "123456");
        HomeActivity home = launchHome();
        home.findViewById(R.id.rbCharge).performClick();
        // Idling the main looper commits the tab switch, so the fee fragment is in the manager's
        // list before it is searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Keeps the last PayChargeFragment found; if there is none, fees stays null.
            fees = f instanceof PayChargeFragment ? f : fees;
        }
    }

    /** The page of the tab of that state. */
    private View tab(String type) {
        // Returns null while no child page carries that type, which is why waitForRows checks
        // tab(type) before reading rows.
        for (Fragment c : fees.getChildFragmentManager().getFragments()) {
            if (type.equals(c.getArguments().getString("type"))) {
                return c.getView();
            }
        }
        return null;
    }

    private RecyclerView list(String type) {
        return tab(type).findViewById(R.id.rv_comment_our);
    }

    private List<String> ids(String type) {
        List<String> ids = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter) list(type).getAdapter()).getData()) {
            ids.add(((RepairHomeBean) row).getId());
        }
        return ids;
    }

    /** Waits for that many rows (the first one with that id) shown in the tab. */
    private void waitForRows(String type, int count, String first) {
        // The last clause requires child views to exist exactly when rows are expected, so the
        // list must be laid out, not just loaded. With count 0 the first-id check is skipped,
        // which lets first be null.
        waitUntil(() -> tab(type) != null && ids(type).size() == count && (count == 0 || ids(type).get(0).equals(first))
                && list(type).getChildCount() > 0 == count > 0);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void tapGuidAndWaitFor(String toast) {
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets earlier clicks settle before the STAY page's iv_guid is tapped.
        tab("STAY").findViewById(R.id.iv_guid).performClick();
        waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void listsPaidAndUnpaidFeesByOwnerName() {
        openFeeTab();
        // PAID shows 5 rows led by f13, and STAY shows its first page of 10 rows led by f1; a
        // later load brings STAY to 12.
        waitForRows("PAID", 5, "f13");
        waitForRows("STAY", 10, "f1");
        View paid = list("PAID").getChildAt(0);
        assertEquals("胡军 2024-07-13", text(paid, R.id.tv_jf_name) + " " + text(paid, R.id.tv_jf_time));
        // Paid rows hide the tick box, and the paid page hides the reminder button that the unpaid
        // page shows.
        assertEquals(View.GONE, paid.findViewById(R.id.cb_box).getVisibility());
        assertEquals(View.GONE, tab("PAID").findViewById(R.id.iv_guid).getVisibility());
        View unpaid = list("STAY").getChildAt(0);
        assertEquals("王芳 2024-09-30", text(unpaid, R.id.tv_jf_name) + " " + text(unpaid, R.id.tv_jf_time));
        assertEquals("停车费 2-2号楼 2024年第三季度 310.00元", text(unpaid, R.id.tv_jf_content));
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.cb_box).getVisibility());
        assertEquals(View.VISIBLE, tab("STAY").findViewById(R.id.iv_guid).getVisibility());

        EditText search = fees.getView().findViewById(R.id.tv_search);
        search.setText("王");
        // The search runs on an Enter key-down and filters both pages: STAY keeps only f1, PAID
        // becomes empty and shows its empty layout.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitForRows("STAY", 1, "f1");
        waitForRows("PAID", 0, null);
        assertEquals(View.VISIBLE, tab("PAID").findViewById(R.id.ll_null_layout).getVisibility());
    }

    @Test
    public void reminderAsksForATickedOwnerThenIsRecordedForEachTickedOne() {
        openFeeTab();
        waitForRows("STAY", 10, "f1");
        // Tapping with nothing ticked only produces the toast asking for a selection.
        tapGuidAndWaitFor("请选择未缴费人员");
        list("STAY").getChildAt(0).findViewById(R.id.cb_box).performClick();
        // Ticking rows 0 and 2 selects f1 and f3, the first and third ids of the list.
        list("STAY").getChildAt(2).findViewById(R.id.cb_box).performClick();
        tapGuidAndWaitFor("发送成功");
        synchronized (server.state()) {
            JSONArray reminders = server.state().list("reminders");
            assertEquals(2, reminders.size());
            // Each reminder stores the fee id and the logged-in staff id, here f1 and s1.
            assertEquals("f1 s1", reminders.getJSONObject(0).getString("feeId") + " " + reminders.getJSONObject(0).getString("staffId"));
            assertEquals("f3", reminders.getJSONObject(1).getString("feeId"));
        }
    }

    @Test
    public void loadMoreAddsEachPageOnceAlsoAfterARefreshThenNoMore() throws Exception {
        openFeeTab();
        waitForRows("STAY", 10, "f1");
        // Scrolling to the end loads the second page of 2 rows, so there are 12 rows; 12 distinct
        // ids shows that none was added twice.
        scrollToEnd(list("STAY"));
        waitForRows("STAY", 12, "f1");
        assertEquals(12, new HashSet<>(ids("STAY")).size());
        assertEquals("已加载全部", ShadowToast.getTextOfLatestToast());

        // Scrolling back to the top lets the swipe-down start a refresh.
        list("STAY").scrollBy(0, -100000);
        swipeDown(tab("STAY").findViewById(R.id.srl_refresh));
        // The refresh shows the first 10 rows again, and the next load reaches 12 without
        // duplicates, so the refresh resets paging.
        waitForRows("STAY", 10, "f1");
        scrollToEnd(list("STAY"));
        waitForRows("STAY", 12, "f1");
        assertEquals(12, new HashSet<>(ids("STAY")).size());

        // after the last page a scroll sends nothing (a request would fail and say so)
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        pointAppAt("http://127.0.0.1:" + socket.getLocalPort() + "/");
        // Clearing toasts first means that any failure message from an unwanted request would be
        // seen.
        ShadowToast.reset();
        scrollToEnd(list("STAY"));
        settle(300);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(12, ids("STAY").size());
    }
}
