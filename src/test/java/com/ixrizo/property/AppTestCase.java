package com.ixrizo.property;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.ixrizo.property.common.config.BaseConfig;
import com.ixrizo.property.common.utils.LekaUtils;
import com.ixrizo.property.home.HomeActivity;
import com.ixrizo.property.login.LoginActivity;
import com.ixrizo.property.login.manager.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh server stand-in on 127.0.0.1 for each test, the app pointed at it through
 * the BASE_CONFIG_PATH preference, no saved login, and a way to wait for answers that arrive on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected StubServer server;

    protected Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new StubServer(0).start();
        pointAppAt(server.baseUrl());
        // the app's singletons outlive one test inside the same class loader
        UserManager.sharedInstance().logout(app);
    }

    @After
    public void stopServer() {
        // lets ButterKnife's click debouncing reset, or the next test's first click is ignored
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    protected void pointAppAt(String baseUrl) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(BaseConfig.BASE, baseUrl).commit();
    }

    /** Runs the main looper until the condition holds (answers come from OkHttp's threads). */
    protected void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** Lets pending answers arrive for a while (for checks that something does not happen). */
    protected void settle(final long millis) {
        final long end = System.currentTimeMillis() + millis;
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return System.currentTimeMillis() >= end;
            }
        });
    }

    /** Starts the launcher activity and lets its first requests come back. */
    protected HomeActivity launchHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle(300);
        return home;
    }

    /** Logs in through the login screen, as a user would. */
    protected void loginAs(String account, String password) {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_username)).setText(account);
        ((EditText) login.findViewById(R.id.ed_pwd)).setText(password);
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.tv_login).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return LekaUtils.CURR_USER != null && login.isFinishing();
            }
        });
    }

    /** A pull-down gesture on a refresh layout (the list must be at its top). */
    protected void swipeDown(View refreshLayout) {
        long t = SystemClock.uptimeMillis();
        float x = refreshLayout.getWidth() / 2f;
        float y = 20;
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, x, y + 40 * i, 0));
        }
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + 400, 0));
    }

    /** Scrolls a list to its end, which asks for the next page. */
    protected void scrollToEnd(RecyclerView list) {
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
