package com.ixrizo.property;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.ixrizo.property.common.config.BaseConfig;
import com.ixrizo.property.login.manager.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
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
}
