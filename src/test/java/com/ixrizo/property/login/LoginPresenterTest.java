/*
 * Drives LoginPresenterImpl directly with a LoginView built by java.lang.reflect.Proxy that
 * records each call's method name and arguments in order, so a test can assert the exact sequence
 * of view calls. Each test calls loginByPassword, then polls until the call that ends that path
 * appears. The cases are the right password, a wrong one, a refused connection to a closed port,
 * and an HTTP server that answers with HTML instead of JSON.
 */
package com.ixrizo.property.login;

import com.ixrizo.property.AppTestCase;
import com.ixrizo.property.common.utils.LekaUtils;
import com.ixrizo.property.login.manager.UserManager;
import com.ixrizo.property.login.presenter.impl.LoginPresenterImpl;
import com.ixrizo.property.login.view.LoginView;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/**
 * Requests of LoginPresenterImpl go through BeanNetUnit to the server stand-in; each answer arrives as
 * onLoadFinished (hideProgress) first, then exactly one of success, failure, network error, system error.
 */
public class LoginPresenterTest extends AppTestCase {

    /**
     * Kept in step with calls: args.get(i) holds the arguments of calls.get(i), or null for a call
     * without arguments.
     */
    private final List<String> calls = new ArrayList<>();
    private final List<Object[]> args = new ArrayList<>();
    private LoginPresenterImpl presenter;

    @Before
    public void attachRecordingView() {
        LoginView view = (LoginView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{LoginView.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] a) {
                        calls.add(method.getName());
                        args.add(a);
                        // Methods returning boolean answer false, since a null would fail to
                        // unbox; every other call answers null.
                        return method.getReturnType() == boolean.class ? false : null;
                    }
                });
        presenter = new LoginPresenterImpl();
        // The view and the app context are attached before any request is made.
        presenter.attachView(view, app);
    }

    private void waitForCall(final String name) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return calls.contains(name);
            }
        });
    }

    @Test
    public void rightPasswordLogsInStoresTheUserAndFetchesTheProfileWithTheToken() {
        presenter.loginByPassword(true, "zhangwei", "123456");
        waitForCall("loginSuc");

        // Two progress pairs: one for the login request and one for the profile request, with
        // loginSuc last.
        assertEquals(Arrays.asList("showProgress", "hideProgress", "showProgress", "hideProgress", "loginSuc"), calls);
        String token = LekaUtils.CURR_USER.getToken();
        synchronized (server.state()) {
            // The stored token maps back, on the server, to the account that logged in.
            assertEquals("zhangwei", server.state().staffByToken(token).account);
        }
        // The logged-in user is also kept by UserManager with the server's staff id.
        assertEquals("s1", UserManager.sharedInstance().getCurrentLoginUser(app).getStaffId());
        // the profile request needs the token: its answer is the logged-in staff member
        assertEquals("张伟", ((com.ixrizo.property.login.bean.UserInfoBean) args.get(4)[0]).getName());
        // neither the token nor the typed password reaches the system log
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // The log message is the failure text, so a failure shows which line leaked.
            assertFalse(item.msg, item.msg.contains(token) || item.msg.contains("123456"));
        }
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        presenter.loginByPassword(true, "zhangwei", "wrong");
        waitForCall("toast");

        // On a refusal, hideProgress comes twice before the toast, and no second request is made.
        assertEquals(Arrays.asList("showProgress", "hideProgress", "hideProgress", "toast"), calls);
        // Index 3 matches the toast call in the list above; its first argument is the server's
        // message.
        assertEquals("账号或密码错误", args.get(3)[0]);
        assertEquals(null, LekaUtils.CURR_USER);
    }

    @Test
    public void refusedConnectionShowsTheNetworkErrorDialog() throws IOException {
        ServerSocket socket = new ServerSocket(0);
        // The port is read before the socket closes, so nothing listens on it when the login
        // connects.
        int closedPort = socket.getLocalPort();
        socket.close();
        pointAppAt("http://127.0.0.1:" + closedPort + "/");

        presenter.loginByPassword(true, "zhangwei", "123456");
        waitForCall("dialogShowNetError");

        assertEquals(Arrays.asList("showProgress", "hideProgress", "hideProgress", "dialogShowNetError"), calls);
    }

    @Test
    public void unreadableAnswerShowsTheSystemErrorDialog() throws IOException {
        // Port 0 picks a free port, and a backlog of 0 leaves the queue length to the system.
        HttpServer garbage = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        garbage.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = "<html>not json</html>".getBytes("UTF-8");
                // The declared length equals the body's byte count, so the response is complete
                // but is not JSON.
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        garbage.start();
        try {
            pointAppAt("http://127.0.0.1:" + garbage.getAddress().getPort() + "/");
            presenter.loginByPassword(true, "zhangwei", "123456");
            waitForCall("dialogShowSystemError");
        } finally {
            // Stopped in finally so the port is freed even if the wait times out.
            garbage.stop(0);
        }

        assertEquals(Arrays.asList("showProgress", "hideProgress", "hideProgress", "dialogShowSystemError"), calls);
        // The system-error dialog receives a non-null first argument.
        assertNotNull(args.get(3)[0]);
    }
}
