/*
 * Drives the launcher's Repair tab under Robolectric against the test server that AppTestCase
 * runs. Each test logs in, switches to the tab, then finds the RepairFragment and each state's
 * child page by that page's "type" argument. Loads arrive asynchronously, so the tests poll with
 * waitUntil until a state's row titles match exactly. The tests cover the date buttons and search,
 * a row's detail and image preview, completing an order, paging, the error and empty pages, and a
 * compulsory update dialog. Tests that change server state do so under its lock before the tab
 * opens.
 */
package com.ixrizo.property.home;

import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Instrumentation;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrizo.property.AppTestCase;
import com.ixrizo.property.R;
import com.ixrizo.property.home.bean.RepairHomeBean;
import com.ixrizo.property.home.fragment.RepairFragment;
import com.ixrizo.property.repair.RepairDetailActivity;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The Repair tab from the launcher: its lists, a repair's detail and completing a repair. */
public class RepairTabTest extends AppTestCase {

    /**
     * The "type" argument of the not-complete page, which most lookups use.
     */
    private static final String NC = "NOT_COMPLETE";
    private HomeActivity home;
    /**
     * Set by openTab and null before it; tab(), list() and color() all read it.
     */
    private RepairFragment repairs;

    private void openRepairTab() {
        loginAs("zhangwei", "123456");
        openTab();
    }

    /**
     * Kept apart from login so a test can point the app at another address after logging in and
     * before the tab's first load.
     */
    private void openTab() {
        home = launchHome();
        home.findViewById(R.id.rbRepair).performClick();
        // Runs the pending main-thread work so the fragment transaction from the click is
        // committed before the fragments are scanned.
        shadowOf(Looper.getMainLooper()).idle();
        // Keeps the last RepairFragment found; if none is found, repairs keeps its earlier value,
        // which is null in a fresh test.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            repairs = f instanceof RepairFragment ? (RepairFragment) f : repairs;
        }
    }

    /** The page of the tab of that state. */
    private View tab(String type) {
        // Returns null while the state's page is not yet attached, so waiting callers check for
        // null first; each child is expected to carry arguments.
        for (Fragment c : repairs.getChildFragmentManager().getFragments()) {
            if (type.equals(c.getArguments().getString("type"))) {
                return c.getView();
            }
        }
        return null;
    }

    private RecyclerView list(String type) {
        // Fails if the page is missing, so callers use it only after a wait has seen the page.
        return tab(type).findViewById(R.id.rv_comment_our);
    }

    private List<String> titles(String type) {
        List<String> titles = new ArrayList<>();
        // Reads the adapter's data rather than the laid-out children, so the count includes rows
        // that are off screen.
        for (Object row : ((BaseQuickAdapter) list(type).getAdapter()).getData()) {
            titles.add(((RepairHomeBean) row).getTitle());
        }
        return titles;
    }

    private void waitForTitles(String type, String... expected) {
        // List equality is order-sensitive: the wait ends only when the titles are exactly these,
        // in this order.
        waitUntil(() -> tab(type) != null && titles(type).equals(Arrays.asList(expected)));
    }

    private void waitForRows(String type, int count) {
        // Both the count and the first title must match, for example 7 rows starting with the
        // kitchen leak after the seven-day button.
        waitUntil(() -> titles(type).size() == count && titles(type).get(0).equals("厨房水管漏水"));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private int color(int id) {
        // Reads a date button's current text color, which shows which range is selected.
        return ((TextView) repairs.getView().findViewById(id)).getCurrentTextColor();
    }

    private void search(String keyword) {
        EditText search = repairs.getView().findViewById(R.id.tv_search);
        search.setText(keyword);
        // Both a key-down and a key-up are sent, as a keyboard does, so the box sees a complete
        // Enter press.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    private RepairDetailActivity openFirstRow(String type) {
        // Clicks the first laid-out row and builds the detail screen from the intent it started;
        // getNextStartedActivity removes that intent from the queue.
        list(type).getChildAt(0).performClick();
        return Robolectric.buildActivity(RepairDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private String refusedAddress() throws Exception {
        // Port 0 asks for any free port; closing the socket leaves nothing listening there, so
        // connections to the returned address are refused unless another process takes the port.
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    @Test
    public void listsOrdersOfEachStateByDateRangeAndKeyword() {
        openRepairTab();
        // The default range is today: three not-complete orders, two in maintenance and one
        // completed.
        waitForTitles(NC, "厨房水管漏水", "楼道灯不亮", "门禁刷卡失灵");
        waitForTitles("MAINTENANCE", "电梯异响", "洗手池龙头漏水");
        waitForTitles("COMPLETED", "路灯不亮");
        View row = list(NC).getChildAt(0);
        assertEquals("厨房水槽下面的水管一直在漏水，地上全是水。", text(row, R.id.tv_repair_content));
        // The server's times are relative to today, so the expected text is built from
        // LocalDate.now().
        assertEquals(LocalDate.now() + " 10:20", text(row, R.id.tv_repair_time));
        // The today button is highlighted by default.
        assertEquals(home.getResources().getColor(R.color.blue_47), color(R.id.tv_nowday));

        // The seven-day button widens the range, moves the highlight and returns the today button
        // to the plain color.
        repairs.getView().findViewById(R.id.tv_seven_day).performClick();
        waitForRows(NC, 7);
        assertEquals(home.getResources().getColor(R.color.blue_47), color(R.id.tv_seven_day));
        assertEquals(home.getResources().getColor(R.color.black_33), color(R.id.tv_nowday));

        // One keyword filters every state's page, not only the one on screen.
        search("漏水");
        waitForTitles(NC, "厨房水管漏水");
        waitForTitles("MAINTENANCE", "洗手池龙头漏水");
        // Clearing the search reloads with the seven-day range still applied, so the range
        // persists across searches.
        search("");
        waitForRows(NC, 7);
    }

    @Test
    public void aRowOpensItsDetailAndAnImageItsPreview() {
        openRepairTab();
        waitForTitles(NC, "厨房水管漏水", "楼道灯不亮", "门禁刷卡失灵");
        RepairDetailActivity detail = openFirstRow(NC);
        RecyclerView pics = detail.findViewById(R.id.rv_pic_list);
        // Waits for both picture rows, which also means the detail load has finished before the
        // texts are read.
        waitUntil(() -> pics.getChildCount() == 2);
        View root = detail.getWindow().getDecorView();
        assertEquals("报修标题 :厨房水管漏水", text(root, R.id.tv_owner_repair_title));
        assertEquals("报修时间 :" + LocalDate.now() + " 10:20", text(root, R.id.tv_repair_time));
        assertEquals("业主电话 :13900000012", text(root, R.id.tv_owner_phone));
        assertEquals("订单编号 :BX20240101", text(root, R.id.tv_order_number));
        assertEquals("报修详情说明 :\n厨房水槽下面的水管一直在漏水，地上全是水。", text(root, R.id.tv_repair_detail_introduce));
        // A not-complete order's detail has no finish button.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_finish).getVisibility());

        pics.getChildAt(1).findViewById(R.id.iv_repair_detail).performClick();
        // Tapping the second picture starts a viewer whose data is the full image URL, built from
        // the server base URL and the file path.
        assertEquals(server.baseUrl() + "files/repair/r1-2.png", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    @Test
    public void completingARepairMovesItFromTheMaintenanceTabToTheCompletedOne() {
        openRepairTab();
        waitForTitles("MAINTENANCE", "电梯异响", "洗手池龙头漏水");
        ((ViewGroup) ((ViewGroup) repairs.getView().findViewById(R.id.st_layout)).getChildAt(0)).getChildAt(1).performClick();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(home);
        RepairDetailActivity detail = openFirstRow("MAINTENANCE");
        View root = detail.getWindow().getDecorView();
        waitUntil(() -> text(root, R.id.tv_owner_repair_title).endsWith("电梯异响"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_finish).getVisibility());

        detail.findViewById(R.id.btn_finish).performClick();
        // The detail screen closes itself once the server accepts the completion.
        waitUntil(detail::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        instrumentation.callActivityOnResume(home);
        waitForTitles("MAINTENANCE", "洗手池龙头漏水");
        // The completed order now comes first on the completed page, ahead of the earlier one.
        waitForTitles("COMPLETED", "电梯异响", "路灯不亮");
    }

    @Test
    public void loadMoreStopsAfterTheLastPageAndComingBackStartsAgainAtPageOne() throws Exception {
        openRepairTab();
        // All-day range: the first page holds 10 of the 13 orders.
        repairs.getView().findViewById(R.id.tv_all_day).performClick();
        waitForRows(NC, 10);
        scrollToEnd(list(NC));
        waitForRows(NC, 13);
        // A set of the titles still holds 13, so page 2 added three new rows and repeated nothing
        // from page 1.
        assertEquals(13, new HashSet<>(titles(NC)).size());
        // The last page shows the load-all toast.
        assertEquals("已加载全部", ShadowToast.getTextOfLatestToast());

        // back from another screen: page 1 again, and the next load more asks for page 2
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        waitForRows(NC, 10);
        // Scrolls back to the top so the following scrollToEnd is a new scroll to the bottom that
        // triggers load more.
        list(NC).scrollBy(0, -100000);
        scrollToEnd(list(NC));
        waitForRows(NC, 13);

        // after the last page a scroll sends nothing (a request would fail and say so)
        pointAppAt(refusedAddress());
        // Cleared so that any toast seen afterwards can only come from this scroll.
        ShadowToast.reset();
        scrollToEnd(list(NC));
        // Gives a request time to fail, so a missing toast shows that none was sent.
        settle(300);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(13, titles(NC).size());
    }

    @Test
    public void refusedConnectionShowsTheNetworkErrorPageWhoseRetryReloadsAndAnEmptyResultTheEmptyPage() throws Exception {
        loginAs("zhangwei", "123456");
        // Set before openTab, so the tab's first load already fails.
        pointAppAt(refusedAddress());
        openTab();
        View throwLayout = tab(NC).findViewById(R.id.throw_layout);
        waitUntil(() -> throwLayout.findViewById(R.id.rl_net_error).getVisibility() == View.VISIBLE);

        // Restores the working server before the retry button is pressed.
        pointAppAt(server.baseUrl());
        throwLayout.findViewById(R.id.btn_net_again).performClick();
        waitForTitles(NC, "厨房水管漏水", "楼道灯不亮", "门禁刷卡失灵");
        // After a successful load the whole error layout is hidden, not only its network-error
        // part.
        assertEquals(View.GONE, throwLayout.getVisibility());

        search("没有这样的报修");
        // A search with no match shows the empty page and leaves no rows.
        waitUntil(() -> tab(NC).findViewById(R.id.ll_null_layout).getVisibility() == View.VISIBLE);
        assertEquals(0, titles(NC).size());
    }

    @Test
    public void aCompulsoryNewVersionOpensTheUpdateDialogWithoutCancelAndItsOkDownloads() {
        // The server thread reads this state, so writes happen under its lock, before the tab
        // opens and the version check runs.
        synchronized (server.state()) {
            server.state().object("appVersion").put("version", "1.0.5");
            server.state().object("appVersion").put("compulsory", true);
        }
        openRepairTab();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonNoticeDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // Title and content are joined with one space to compare both in a single assertion.
        assertEquals("版本更新 示例社区版本更新了~~~~~", text(root, R.id.tv_notice_dialog_title) + " " + text(root, R.id.tv_notice_dialog_content));
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_notice_dialog_cancel).getVisibility());
        // A compulsory update hides the cancel button and cannot be dismissed by touching outside.
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());

        // Confirming closes the dialog and hands a download request to the system DownloadManager.
        dialog.findViewById(R.id.btn_notice_dialog_confirm).performClick();
        assertFalse(dialog.isShowing());
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The first request given to the download manager must point at the apk file under the
        // server base URL.
        assertEquals(server.baseUrl() + "files/apk/property-1.0.4.apk",
                shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }
}
