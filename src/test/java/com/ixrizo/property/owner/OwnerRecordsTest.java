/*
 * Tests the owners' payment records, with one tab per fee type (types pt1, pt2, pt3), where the
 * date buttons and search apply to every tab; it also covers paging and a fee type with no
 * payments. It then tests the door record list with its paging and no-data page. Both screens are
 * opened from the Mine tab through OwnerTestCase.
 */
package com.ixrizo.property.owner;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.ixrizo.property.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;

/** Issue 13: the owners' payment records by fee type, and the door records. */
public class OwnerRecordsTest extends OwnerTestCase {

    private OwnerPayChargeListActivity payments() {
        return openFromMine(R.id.owner_pay_record, OwnerPayChargeListActivity.class);
    }

    private RecyclerView doors() {
        // The screen class name is used as spelled in the code.
        OwnerEntraceActivity screen = openFromMine(R.id.owner_access_record, OwnerEntraceActivity.class);
        return screen.findViewById(R.id.rv_owner_entrace);
    }

    @Test
    public void paymentRecordsShowOneTabPerFeeTypeWithTodaysPayments() {
        OwnerPayChargeListActivity screen = payments();
        RecyclerView list = tabList(screen, "pt1");
        // The default range is today, and the first fee type's first page holds 10 payments.
        waitForRows(list, 10);
        View strip = screen.findViewById(R.id.st_layout);
        assertEquals("物业费", tab(strip, 0).getText().toString());
        assertEquals("水费", tab(strip, 2).getText().toString());
        assertEquals("王建国", text(list, 0, R.id.tv_staff_title));
        assertEquals("王建国缴纳物业费312元", text(list, 0, R.id.tv_staff_content));
        // Payment times are relative to today, so the expected text is built from LocalDate.now().
        assertEquals(LocalDate.now() + " 14:12", text(list, 0, R.id.tv_repair_time));
    }

    @Test
    public void dateButtonsAndSearchFilterEveryTab() {
        OwnerPayChargeListActivity screen = payments();
        waitForRows(tabList(screen, "pt1"), 10);
        // The all-day button also applies to the second fee type's tab, which then shows one
        // payment.
        screen.findViewById(R.id.tv_all_day).performClick();
        waitForRows(tabList(screen, "pt2"), 1);
        EditText search = screen.findViewById(R.id.tv_search);
        search.setText("王芳");
        pressEnter(search);
        RecyclerView list = tabList(screen, "pt1");
        // The search narrows the first tab to two payments; the second is three days old and shows
        // only because the all-day range still applies.
        waitForRows(list, 2);
        assertEquals(LocalDate.now().minusDays(3) + " 09:00", text(list, 1, R.id.tv_repair_time));
    }

    @Test
    public void loadMoreAddsOnlyTheNextPageOfPayments() {
        OwnerPayChargeListActivity screen = payments();
        RecyclerView list = tabList(screen, "pt1");
        waitForRows(list, 10);
        scrollToEnd(list);
        // Load more adds the 2 remaining payments to the 10, then shows the load-all toast.
        waitForRows(list, 12);
        assertEquals(screen.getString(R.string.common_load_all), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feeTypeWithoutPaymentsShowsTheNoDataPage() {
        OwnerPayChargeListActivity screen = payments();
        waitForRows(tabList(screen, "pt1"), 10);
        // The third title is the "pt3" tab, which has no payments in the range.
        tab(screen.findViewById(R.id.st_layout), 2).performClick();
        waitForNoData((View) tabList(screen, "pt3").getParent().getParent());
    }

    @Test
    public void doorRecordsShowWhoOpenedWhichDoorAndWhen() {
        RecyclerView list = doors();
        waitForRows(list, 10);
        assertEquals("王芳", text(list, 0, R.id.tv_owner_name));
        assertEquals("西门", text(list, 0, R.id.tv_owner_door));
        // Door record times are fixed dates, not relative to today as the payment times are.
        assertEquals("2026-12-14 08:13", text(list, 0, R.id.tv_owner_time));
    }

    @Test
    public void loadMoreAddsOnlyTheNextPageOfDoorRecords() {
        RecyclerView list = doors();
        waitForRows(list, 10);
        scrollToEnd(list);
        // Load more adds the last 3 door records to the first 10.
        waitForRows(list, 13);
        assertEquals(list.getContext().getString(R.string.common_load_all), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noDoorRecordsShowTheNoDataPage() {
        synchronized (server.state()) {
            // Emptied under the server's lock before the screen opens, so its first load returns
            // nothing.
            server.state().list("doorRecords").clear();
        }
        RecyclerView list = doors();
        // The list's root view is searched for the no-data page.
        waitForNoData(list.getRootView());
    }
}
