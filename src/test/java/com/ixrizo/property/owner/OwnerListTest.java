/*
 * Tests the owner list opened from the Mine tab through OwnerTestCase: rows with family members
 * and the last access time, paging from 10 to 12 rows with the load-all toast, refresh and search
 * starting again from the first page, no-data pages, and an owner's detail with its activity and
 * door record tabs. Record tabs are found by their fragment's "type" argument.
 */
package com.ixrizo.property.owner;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrizo.property.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Issue 12: the owner list with its search, and an owner's detail with the record tabs. */
public class OwnerListTest extends OwnerTestCase {

    private OwnerListActivity screen;
    private RecyclerView list;

    private void openList() {
        screen = openFromMine(R.id.owner_list, OwnerListActivity.class);
        list = screen.findViewById(R.id.rv_owner_list);
        // The first page holds 10 owners.
        waitForRows(list, 10);
    }

    private OwnerDetailActivity openDetail(int row) {
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        return Robolectric.buildActivity(OwnerDetailActivity.class, intent).setup().get();
    }

    @Test
    public void ownerListShowsTheCommunitysOwnersWithTheirFamilies() {
        openList();
        assertEquals("王芳", text(list, 0, R.id.tv_jf_name));
        assertEquals("门牌号：1栋-102", text(list, 0, R.id.tv_jf_content));
        assertEquals("联系电话：13900000001", text(list, 0, R.id.tv_jf_time));
        assertEquals("最后一次出入时间：2026-12-17 08:01", text(list, 0, R.id.tv_mj_time));
        LinearLayout family = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_family);
        // ll_family holds one text view per family member, written as name, gender and relation
        // joined by dashes.
        assertEquals(2, family.getChildCount());
        assertEquals("张强-男-丈夫", ((TextView) family.getChildAt(0)).getText().toString());
        // An owner without any access record shows a fallback text instead of a time.
        assertEquals("最后一次出入时间：无", text(list, 1, R.id.tv_mj_time));
    }

    @Test
    public void loadMoreAddsTheLastPageAndRefreshStartsAgainFromTheFirst() {
        openList();
        scrollToEnd(list);
        waitForRows(list, 12);
        // Reaching the last page shows the load-all toast.
        assertEquals(screen.getString(R.string.common_load_all), ShadowToast.getTextOfLatestToast());
        // Returns to the top and lets the list settle, so the swipe starts a pull-to-refresh.
        list.scrollToPosition(0);
        settle(100);
        swipeDown(screen.findViewById(R.id.srl_refresh));
        // The refresh replaces the rows with the first page.
        waitForRows(list, 10);
        scrollToEnd(list);
        // Load more after a refresh asks for page 2 again, so the total is 12 and not 22.
        waitForRows(list, 12);
    }

    @Test
    public void searchAndClearingTheBoxAfterLoadMoreStartFromTheFirstPage() {
        openList();
        scrollToEnd(list);
        waitForRows(list, 12);
        EditText search = screen.findViewById(R.id.tv_search);
        // Typing then clearing, without Enter, reloads the first page once the box is empty.
        search.setText("王");
        search.setText("");
        waitForRows(list, 10);
        list.scrollToPosition(0);
        settle(100);
        scrollToEnd(list);
        waitForRows(list, 12);
        search.setText("王");
        // The search runs on Enter.
        pressEnter(search);
        waitForRows(list, 2);
        assertEquals("王建国", text(list, 1, R.id.tv_jf_name));
    }

    @Test
    public void noMatchingOwnerAndNoRecordsShowTheNoDataPage() {
        openList();
        // The owner in row 1 has no activity or door records.
        OwnerDetailActivity detail = openDetail(1);
        // The list's grandparent is the tab page that holds the throw and no-data layouts.
        waitForNoData((View) tabList(detail, "ACTIVITY").getParent().getParent());
        waitForNoData((View) tabList(detail, "ACCESS_CONTROL").getParent().getParent());
        EditText search = screen.findViewById(R.id.tv_search);
        search.setText("张三丰");
        pressEnter(search);
        // No matching owner shows the no-data page of the list screen.
        waitForNoData(screen.getWindow().getDecorView());
    }

    @Test
    public void ownerDetailShowsTheOwnerAndOneTabOfRecordsPerType() {
        openList();
        OwnerDetailActivity detail = openDetail(0);
        assertEquals("王芳 女", ((TextView) detail.findViewById(R.id.tv_owner_name_or_sex)).getText().toString());
        assertEquals("业主门牌号: 1栋-102", ((TextView) detail.findViewById(R.id.tv_owner_plate_number)).getText().toString());
        assertEquals(2, ((LinearLayout) detail.findViewById(R.id.ll_family_detail)).getChildCount());
        RecyclerView activities = tabList(detail, "ACTIVITY");
        waitForRows(activities, 10);
        // Activities come newest first, so number 12 heads the first page.
        assertEquals("社区活动12", text(activities, 0, R.id.tv_repair_title));
        assertEquals("参加第12次社区活动", text(activities, 0, R.id.tv_repair_content));
        scrollToEnd(activities);
        waitForRows(activities, 12);
        View strip = detail.findViewById(R.id.st_layout);
        assertEquals("活动记录", tab(strip, 0).getText().toString());
        assertEquals("门禁记录", tab(strip, 1).getText().toString());
        // Tapping the second title shows the door tab, whose list is then looked up and loaded.
        tab(strip, 1).performClick();
        RecyclerView doors = tabList(detail, "ACCESS_CONTROL");
        waitForRows(doors, 2);
        assertEquals("东门", text(doors, 0, R.id.tv_repair_title));
        assertEquals("2026-12-17 08:01", text(doors, 0, R.id.tv_repair_content));
    }
}
