package com.ixrizo.property.home;

import android.content.Intent;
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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.test.platform.app.InstrumentationRegistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The Repair tab from the launcher: its lists, a repair's detail and completing a repair. */
public class RepairTabTest extends AppTestCase {

    private HomeActivity home;

    private void openRepairTab() {
        loginAs("zhangwei", "123456");
        openRepairTabLoggedIn();
    }

    private void openRepairTabLoggedIn() {
        home = launchHome();
        home.findViewById(R.id.rbRepair).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View view(int id) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof RepairFragment) {
                return f.getView().findViewById(id);
            }
        }
        return null;
    }

    /** The page of the tab of that state. */
    private View tab(String type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f instanceof RepairFragment ? f.getChildFragmentManager().getFragments() : new ArrayList<Fragment>()) {
                if (type.equals(c.getArguments().getString("type"))) {
                    return c.getView();
                }
            }
        }
        return null;
    }

    private RecyclerView list(String type) {
        return tab(type).findViewById(R.id.rv_comment_our);
    }

    private List<String> titles(String type) {
        List<String> titles = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter) list(type).getAdapter()).getData()) {
            titles.add(((RepairHomeBean) row).getTitle());
        }
        return titles;
    }

    private void waitForTitles(final String type, final String... expected) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tab(type) != null && titles(type).equals(Arrays.asList(expected));
            }
        });
    }

    private void waitForRows(final String type, final int count, final String first) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tab(type) != null && titles(type).size() == count && titles(type).get(0).equals(first);
            }
        });
    }

    private void waitForVisible(final View v) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return v.getVisibility() == View.VISIBLE;
            }
        });
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private int color(int id) {
        return ((TextView) view(id)).getCurrentTextColor();
    }

    @Test
    public void listsOrdersOfEachStateByDateRangeAndKeyword() {
        openRepairTab();
        waitForTitles("NOT_COMPLETE", "厨房水管漏水", "楼道灯不亮", "门禁刷卡失灵");
        waitForTitles("MAINTENANCE", "电梯异响", "洗手池龙头漏水");
        waitForTitles("COMPLETED", "路灯不亮");
        View row = list("NOT_COMPLETE").getChildAt(0);
        assertEquals("厨房水槽下面的水管一直在漏水，地上全是水。", text(row, R.id.tv_repair_content));
        assertEquals(LocalDate.now() + " 10:20", text(row, R.id.tv_repair_time));
        assertEquals(home.getResources().getColor(R.color.blue_47), color(R.id.tv_nowday));

        view(R.id.tv_seven_day).performClick();
        waitForRows("NOT_COMPLETE", 7, "厨房水管漏水");
        assertEquals(home.getResources().getColor(R.color.blue_47), color(R.id.tv_seven_day));
        assertEquals(home.getResources().getColor(R.color.black_33), color(R.id.tv_nowday));

        EditText search = (EditText) view(R.id.tv_search);
        search.setText("漏水");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitForTitles("NOT_COMPLETE", "厨房水管漏水");
        waitForTitles("MAINTENANCE", "洗手池龙头漏水");
        search.setText("");
        waitForRows("NOT_COMPLETE", 7, "厨房水管漏水");
    }

    @Test
    public void aRowOpensItsDetailAndAnImageItsPreview() {
        openRepairTab();
        waitForTitles("NOT_COMPLETE", "厨房水管漏水", "楼道灯不亮", "门禁刷卡失灵");
        list("NOT_COMPLETE").getChildAt(0).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        final RepairDetailActivity detail = Robolectric.buildActivity(RepairDetailActivity.class, intent).setup().get();
        final RecyclerView pics = detail.findViewById(R.id.rv_pic_list);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pics.getChildCount() == 2;
            }
        });
        View root = detail.getWindow().getDecorView();
        assertEquals("报修标题 :厨房水管漏水", text(root, R.id.tv_owner_repair_title));
        assertEquals("报修时间 :" + LocalDate.now() + " 10:20", text(root, R.id.tv_repair_time));
        assertEquals("业主电话 :13900000012", text(root, R.id.tv_owner_phone));
        assertEquals("订单编号 :BX20240101", text(root, R.id.tv_order_number));
        assertEquals("报修详情说明 :\n厨房水槽下面的水管一直在漏水，地上全是水。", text(root, R.id.tv_repair_detail_introduce));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_finish).getVisibility());

        pics.getChildAt(1).findViewById(R.id.iv_repair_detail).performClick();
        assertEquals(server.baseUrl() + "files/repair/r1-2.png", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    @Test
    public void completingARepairMovesItFromTheMaintenanceTabToTheCompletedOne() {
        openRepairTab();
        waitForTitles("MAINTENANCE", "电梯异响", "洗手池龙头漏水");
        ((ViewGroup) ((ViewGroup) view(R.id.st_layout)).getChildAt(0)).getChildAt(1).performClick();
        list("MAINTENANCE").getChildAt(0).performClick();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        final RepairDetailActivity detail = Robolectric.buildActivity(RepairDetailActivity.class, intent).setup().get();
        final View finish = detail.findViewById(R.id.btn_finish);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(detail.getWindow().getDecorView(), R.id.tv_owner_repair_title).endsWith("电梯异响");
            }
        });
        assertEquals(View.VISIBLE, finish.getVisibility());

        finish.performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return detail.isFinishing();
            }
        });
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        waitForTitles("MAINTENANCE", "洗手池龙头漏水");
        waitForTitles("COMPLETED", "电梯异响", "路灯不亮");
    }

    @Test
    public void loadMoreStopsAfterTheLastPageAndComingBackStartsAgainAtPageOne() throws Exception {
        openRepairTab();
        view(R.id.tv_all_day).performClick();
        waitForRows("NOT_COMPLETE", 10, "厨房水管漏水");
        scrollToEnd(list("NOT_COMPLETE"));
        waitForRows("NOT_COMPLETE", 13, "厨房水管漏水");
        assertEquals(13, new HashSet<>(titles("NOT_COMPLETE")).size());
        assertEquals("已加载全部", ShadowToast.getTextOfLatestToast());

        // back from another screen: page 1 again, and the next load more asks for page 2
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        waitForRows("NOT_COMPLETE", 10, "厨房水管漏水");
        list("NOT_COMPLETE").scrollBy(0, -100000);
        scrollToEnd(list("NOT_COMPLETE"));
        waitForRows("NOT_COMPLETE", 13, "厨房水管漏水");

        // after the last page a scroll sends nothing (a request would fail and say so)
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        pointAppAt("http://127.0.0.1:" + socket.getLocalPort() + "/");
        ShadowToast.reset();
        scrollToEnd(list("NOT_COMPLETE"));
        settle(300);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(13, titles("NOT_COMPLETE").size());
    }

    @Test
    public void refusedConnectionShowsTheNetworkErrorPageWhoseRetryReloadsAndAnEmptyResultTheEmptyPage() throws Exception {
        loginAs("zhangwei", "123456");
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        pointAppAt("http://127.0.0.1:" + socket.getLocalPort() + "/");
        openRepairTabLoggedIn();
        View throwLayout = tab("NOT_COMPLETE").findViewById(R.id.throw_layout);
        waitForVisible(throwLayout.findViewById(R.id.rl_net_error));

        pointAppAt(server.baseUrl());
        throwLayout.findViewById(R.id.btn_net_again).performClick();
        waitForTitles("NOT_COMPLETE", "厨房水管漏水", "楼道灯不亮", "门禁刷卡失灵");
        assertEquals(View.GONE, throwLayout.getVisibility());

        EditText search = (EditText) view(R.id.tv_search);
        search.setText("没有这样的报修");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitForVisible(tab("NOT_COMPLETE").findViewById(R.id.ll_null_layout));
        assertEquals(0, titles("NOT_COMPLETE").size());
    }
}
