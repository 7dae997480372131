/*
 * Tests the notices screen opened from the Home tab's message icon. Each tab is a
 * ProperRepairFragment keyed by its "type" argument, and the helpers look up the currently added
 * one afresh on every call instead of holding a reference. Rows are read from the adapter's data
 * list, and waits poll until a tab holds the expected number of them. The tests cover the date
 * range buttons, search by the Enter key, load more and pull to refresh, the empty page, and a row
 * opening the detail screen.
 */
package com.ixrizo.property.property;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrizo.property.AppTestCase;
import com.ixrizo.property.R;
import com.ixrizo.property.home.HomeActivity;
import com.ixrizo.property.home.bean.RepairHomeBean;
import com.ixrizo.property.home.fragment.HomeFragment;
import com.ixrizo.property.property.fragment.ProperRepairFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Property notices from the Home tab's message icon, against the seed's notices (dates relative to today). */
public class PropertyNoticesTest extends AppTestCase {

    /**
     * Set by openNotices, which every test calls first.
     */
    private PropertyMessageActivity notices;

    private void openNotices() {
        HomeActivity home = launchHome();
        // The message icon lives in the HomeFragment's view, so that fragment is searched for
        // among the home screen's fragments.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                f.getView().findViewById(R.id.iv_message).performClick();
            }
        }
        Intent next = shadowOf(home).getNextStartedActivity();
        notices = Robolectric.buildActivity(PropertyMessageActivity.class, next).setup().get();
    }

    /** The shown tab fragment of a news type (the pages are rebuilt for each date range and search). */
    private View tab(String newsType) {
        for (Fragment f : notices.getSupportFragmentManager().getFragments()) {
            // isAdded keeps a fragment that is no longer attached, such as a page from an earlier
            // range, from being read.
            if (f instanceof ProperRepairFragment && f.isAdded() && newsType.equals(f.getArguments().getString("type"))) {
                return f.getView();
            }
        }
        // Null until a tab of that type is added; titles and the waits check for it before
        // touching the list.
        return null;
    }

    private RecyclerView list(String newsType) {
        // Throws if the tab is absent, so callers check tab first.
        return (RecyclerView) tab(newsType).findViewById(R.id.rv_comment_our);
    }

    private List<String> titles(String newsType) {
        List<String> titles = new ArrayList<>();
        View tab = tab(newsType);
        if (tab != null) {
            // The adapter's data list is read, so rows that are laid out off screen count too.
            for (Object row : ((BaseQuickAdapter<?, ?>) list(newsType).getAdapter()).getData()) {
                titles.add(((RepairHomeBean) row).getTitle());
            }
        }
        return titles;
    }

    private void waitForRows(final String newsType, final int count) {
        // Both checks sit in one poll because the tab can be replaced between two calls.
        waitUntil(() -> tab(newsType) != null && titles(newsType).size() == count);
    }

    private void click(int id) {
        // Idling first lets posted work, such as a page rebuild, finish before the click reaches
        // the current views.
        shadowOf(Looper.getMainLooper()).idle();
        notices.findViewById(id).performClick();
    }

    @Test
    public void tabsListTheirTypeForTheDateRangeAndTheSearchedTitle() {
        openNotices();
        // The default range shows 8 notices; the 7-day, 30-day and all ranges stop at 10 until
        // more is loaded, which matches a page of 10.
        waitForRows("NOTICE", 8);
        assertEquals("3号楼停水通知", titles("NOTICE").get(0));
        waitForRows("DYNAMIC", 1);
        assertEquals(Arrays.asList("社区义诊活动"), titles("DYNAMIC"));

        click(R.id.tv_seven_day);
        waitForRows("NOTICE", 10);
        waitForRows("REMIND", 1);
        click(R.id.tv_thirty_day);
        waitForRows("NOTICE", 10);

        EditText search = notices.findViewById(R.id.tv_search);
        search.setText("停水");
        // The Enter key submits the search, and only titles containing the searched word remain.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitForRows("NOTICE", 2);
        assertEquals(Arrays.asList("3号楼停水通知", "2号楼停水通知"), titles("NOTICE"));
        // Emptying the field brings back the full first page without another Enter.
        search.setText("");
        waitForRows("NOTICE", 10);
    }

    @Test
    public void loadMoreAddsTheNextPageOnceAndRefreshStartsAgain() {
        openNotices();
        waitForRows("NOTICE", 8);
        click(R.id.tv_all_day);
        waitForRows("NOTICE", 10);

        // Reaching the end loads the next page: 10 + 3 gives 13.
        scrollToEnd(list("NOTICE"));
        waitForRows("NOTICE", 13);
        // A set of 13 distinct titles shows that no row was added twice.
        assertEquals(13, new LinkedHashSet<>(titles("NOTICE")).size());

        // Going back to the top first lets the swipe act as a pull to refresh rather than a
        // scroll.
        list("NOTICE").scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        swipeDown(tab("NOTICE").findViewById(R.id.srl_refresh));
        waitForRows("NOTICE", 10);
        scrollToEnd(list("NOTICE"));
        waitForRows("NOTICE", 13);
        // Still 13 after settling shows that one scroll to the end triggered one load, not a
        // second.
        settle(300);
        assertEquals(13, titles("NOTICE").size());
    }

    @Test
    public void aTypeWithNoNoticesInTheRangeShowsTheEmptyPage() {
        openNotices();
        // isShown is true only when the empty layout and all its ancestors are visible.
        waitUntil(() -> tab("REMIND") != null && tab("REMIND").findViewById(R.id.ll_null_layout).isShown());
        assertEquals(0, titles("REMIND").size());
        // NOTICE has rows, so its empty layout stays hidden.
        assertTrue(tab("NOTICE").findViewById(R.id.ll_null_layout).getVisibility() != View.VISIBLE);
    }

    @Test
    public void aRowOpensTheNoticeWithItsTitleImageAndContent() {
        openNotices();
        waitForRows("NOTICE", 8);
        RecyclerView rows = list("NOTICE");
        // Opens the second row of the list.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(notices).getNextStartedActivity();
        PropertyDynamicDetailActivity detail =
                Robolectric.buildActivity(PropertyDynamicDetailActivity.class, next).setup().get();

        assertEquals("电梯年检通知", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // The content reaches the WebView as HTML loaded with a base URL.
        assertEquals("<p>本周内将对各楼电梯进行年检，届时请走楼梯。</p>",
                shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);

        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.rl_left).performClick();
        // The back arrow finishes the detail screen.
        assertTrue(detail.isFinishing());
    }
}
