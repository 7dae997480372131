package com.ixrizo.property.owner;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrizo.property.AppTestCase;
import com.ixrizo.property.R;
import com.ixrizo.property.home.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The owner screens' tests: each screen opens from the Mine tab of the launcher, logged in. They run on a
 * phone-sized screen: on Robolectric's default one (470dp high) the owner card leaves the record tabs no height.
 */
@Config(qualifiers = "w360dp-h720dp")
public abstract class OwnerTestCase extends AppTestCase {

    /** launcher -> log in -> Mine tab -> the item; the started screen, built. */
    protected <T extends Activity> T openFromMine(int item, Class<T> screen) {
        HomeActivity home = launchHome();
        loginAs("zhangwei", "123456");
        home.findViewById(R.id.rbMine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(item).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits until the list holds that many rows. */
    protected void waitForRows(final RecyclerView list, final int rows) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == rows;
            }
        });
        settle(200);
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    /** Text of a view of a row on screen. */
    protected String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** The list of the tab whose fragment has that "type" argument, once the tab is there. */
    protected RecyclerView tabList(final FragmentActivity screen, final String type) {
        final View[] view = new View[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                    if (f.getArguments() != null && type.equals(f.getArguments().getString("type")) && f.getView() != null) {
                        view[0] = f.getView();
                    }
                }
                return view[0] != null;
            }
        });
        return view[0].findViewById(R.id.rv_comment_our);
    }

    /** The title view of a tab of a tab strip (a tap on it shows that tab). */
    protected TextView tab(View tabStrip, int index) {
        return (TextView) ((ViewGroup) ((ViewGroup) tabStrip).getChildAt(0)).getChildAt(index);
    }

    /** Presses Enter in a search box, as the keyboard does (down, then up). */
    protected void pressEnter(View box) {
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** Waits until the screen part shows its "no data" page. */
    protected void waitForNoData(final View root) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return root.findViewById(R.id.throw_layout).getVisibility() == View.VISIBLE
                        && root.findViewById(R.id.ll_null_layout).getVisibility() == View.VISIBLE;
            }
        });
    }
}
