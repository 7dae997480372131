/*
 * Tests the Mine tab and the account screens it leads to. The cases are the guest login prompt and
 * registration with an avatar, login with push-id registration, a saved login surviving a
 * simulated restart and then logout, a password change, a profile edit with a photo upload, and
 * the version check. Static helpers tap views while idling the main looper, type text, follow a
 * started intent to the next screen and answer a photo pick. Each new screen is built by
 * Robolectric from the intent the previous one started, and results are checked against the server
 * state read under its lock.
 */
package com.ixrizo.property.home;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrizo.property.AppTestCase;
import com.ixrizo.property.R;
import com.ixrizo.property.common.utils.LekaUtils;
import com.ixrizo.property.login.LoginActivity;
import com.ixrizo.property.login.ModifyActivity;
import com.ixrizo.property.login.RegisterActivity;
import com.ixrizo.property.login.manager.UserInfoManager;
import com.ixrizo.property.login.manager.UserManager;
import com.ixrizo.property.person.EditMaterialActivity;
import com.luck.picture.lib.config.PictureConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import cn.jpush.android.api.JPushInterface;
import stubserver.Staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs from the launcher: the Mine tab as a guest and logged in, and the screens it opens. */
public class MineTabTest extends AppTestCase {

    public static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle(); // past ButterKnife's click debouncing
        v.performClick();
        // Idling after the click runs any work the click posted, so the caller sees its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The text is set directly, without key events.
     */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The next screen the activity started (past HomeActivity's permission request), which must be cls. */
    static Intent next(Activity a, Class<?> cls) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Intents without a component, such as the permission request, are skipped before the
        // class is checked.
        while (i.getComponent() == null) {
            i = shadowOf(a).getNextStartedActivity();
        }
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The device's part of a photo pick: the picked file comes back to the picture request. */
    public static void pickPhoto(Activity a) throws IOException {
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // The pick must have been started with PictureConfig.CHOOSE_REQUEST, or the result would
        // go to the wrong handler.
        assertEquals(PictureConfig.CHOOSE_REQUEST, pick.requestCode);
        File photo = new File(a.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 40x30 PNG to the activity's cache directory so the result points to a
            // decodable file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    static View openMine(HomeActivity home) {
        tap(home.findViewById(R.id.rbMine));
        return home.getSupportFragmentManager().getFragments().get(3).getView(); // home, repair, fee, mine
    }

    /** Waits until the Mine tab's avatar shows the image loaded from url (not the toux_img placeholder). */
    void waitForAvatar(View mine, String url) {
        ImageView head = mine.findViewById(R.id.iv_head);
        // The view's tag is read by reflection, and its field "model" must equal url; the bitmap
        // description must also no longer mention toux_img.
        waitUntil(() -> url.equals(ReflectionHelpers.getField(head.getTag(), "model"))
                && !shadowOf(((BitmapDrawable) head.getDrawable()).getBitmap()).getDescription().contains("toux_img"));
    }

    @Test
    public void guestSeesVisitorEveryMenuTapAsksForLoginAndRegistersThere() throws IOException {
        HomeActivity home = launchHome();
        View mine = openMine(home);
        // A guest sees the visitor name, and the logout entry is hidden.
        assertEquals("游客", text(mine, R.id.tv_name));
        assertEquals(View.GONE, mine.findViewById(R.id.tv_exist).getVisibility());
        // Opening Mine as a guest shows the login dialog; closing it hides it, and tapping any
        // menu item shows it again.
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.img_close));
        assertFalse(dialog.isShowing());
        tap(mine.findViewById(R.id.owner_list));
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.btn_sure));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next(home, LoginActivity.class)).setup().get();
        tap(login.findViewById(R.id.tv_register));
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                next(login, RegisterActivity.class)).setup().get();
        // The avatar tap starts the picture request that pickPhoto answers.
        tap(register.findViewById(R.id.img_avatar));
        pickPhoto(register);
        type(register, R.id.ed_account, "wangfang");
        type(register, R.id.ed_pwd, "abc123");
        type(register, R.id.ed_gender, "女");
        tap(register.findViewById(R.id.tv_sure));
        // Registration finishes the screen only after the server accepts it.
        waitUntil(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Logging in with the new account proves that the password was stored.
        loginAs("wangfang", "abc123");
        synchronized (server.state()) {
            // The gender typed as 女 is stored on the server as WOMAN, and the avatar was uploaded
            // under files/avatar/.
            assertEquals("WOMAN", server.state().staffByToken(LekaUtils.CURR_USER.getToken()).sex);
            assertTrue(server.state().staffByToken(LekaUtils.CURR_USER.getToken()).imageAddress.startsWith("files/avatar/"));
        }
    }

    @Test
    public void loginFromTheMineTabRegistersThePushIdAndShowsTheStaffMember() {
        // A fixed ANDROID_ID lets the test check the equipment number stored at login.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        ActivityController<HomeActivity> homeScreen = Robolectric.buildActivity(HomeActivity.class).setup();
        settle(300);
        View mine = openMine(homeScreen.get());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        Intent toLogin = next(homeScreen.get(), LoginActivity.class);
        // Home is paused while the login screen is in front, and resuming it afterwards refreshes
        // the Mine tab.
        homeScreen.pause();

        ActivityController<LoginActivity> loginScreen = Robolectric.buildActivity(LoginActivity.class, toLogin).setup();
        LoginActivity login = loginScreen.get();
        type(login, R.id.ed_username, "zhangwei");
        type(login, R.id.ed_pwd, "123456");
        tap(login.findViewById(R.id.tv_login));
        waitUntil(login::isFinishing);
        loginScreen.pause().stop().destroy(); // as the system does with a closed screen
        homeScreen.resume();

        assertEquals("张伟", text(mine, R.id.tv_name));
        assertEquals("职位：物业经理", text(mine, R.id.tv_duty));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_exist).getVisibility());
        // s1's avatar is served from files/avatar/s1.png on the server.
        waitForAvatar(mine, server.baseUrl() + "files/avatar/s1.png");
        // The push id reaches the server asynchronously after login, so the test polls under the
        // lock until it is set.
        waitUntil(() -> {
            synchronized (server.state()) {
                return server.state().staffById("s1").registrationId != null;
            }
        });
        synchronized (server.state()) {
            Staff s1 = server.state().staffByToken(LekaUtils.CURR_USER.getToken());
            assertEquals("s1", s1.id);
            assertEquals("a1b2c3d4", s1.equipmentNo);
            assertEquals(JPushInterface.getRegistrationID(app), s1.registrationId);
        }
    }

    @Test
    public void savedLoginSurvivesARestartAndLogoutEndsTheToken() {
        loginAs("zhangwei", "123456");
        String token = LekaUtils.CURR_USER.getToken();
        // a new process: nothing in memory but the saved preferences
        LekaUtils.CURR_USER = null;
        // Clearing both static managers forces the next access to load from preferences, as a
        // fresh process would.
        ReflectionHelpers.setStaticField(UserManager.class, "manager", null);
        ReflectionHelpers.setStaticField(UserInfoManager.class, "manager", null);
        app.onCreate();

        ActivityController<HomeActivity> tabs = Robolectric.buildActivity(HomeActivity.class).setup();
        settle(300);
        HomeActivity home = tabs.get();
        View mine = openMine(home);
        assertEquals("张伟", text(mine, R.id.tv_name));

        tap(mine.findViewById(R.id.tv_exist)); // needs the token on the server
        waitUntil(() -> LekaUtils.CURR_USER == null);
        next(home, LoginActivity.class);
        tabs.pause().resume(); // back from the login screen: the Mine tab shows the guest
        assertEquals("游客", text(mine, R.id.tv_name));
        assertEquals(View.GONE, mine.findViewById(R.id.tv_exist).getVisibility());
        assertNull(UserManager.sharedInstance().getCurrentLoginUser(app));
        synchronized (server.state()) {
            // After logout the server no longer finds a staff member for the old token.
            assertNull(server.state().staffByToken(token));
        }
    }

    @Test
    public void changePasswordFromTheMineTabReplacesTheOldOne() {
        loginAs("zhangwei", "123456");
        HomeActivity home = launchHome();
        // modify_pwd leads to ModifyActivity, with the old password and the new one typed twice.
        tap(openMine(home).findViewById(R.id.modify_pwd));
        ModifyActivity modify = Robolectric.buildActivity(ModifyActivity.class, next(home, ModifyActivity.class)).setup().get();
        type(modify, R.id.ed_old_pwd, "123456");
        type(modify, R.id.ed_new_pwd, "new789");
        type(modify, R.id.ed_agin_new_pwd, "new789");
        tap(modify.findViewById(R.id.tv_submit));
        waitUntil(modify::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // Logging out and trying the old password must fail with the wrong-credentials toast, and
        // the new password then works.
        UserManager.sharedInstance().logout(app);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.ed_username, "zhangwei");
        type(login, R.id.ed_pwd, "123456");
        tap(login.findViewById(R.id.tv_login));
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        loginAs("zhangwei", "new789");
    }

    @Test
    public void editProfileUploadsNameAndPhotoAndTheMineTabShowsThem() throws IOException {
        loginAs("zhangwei", "123456");
        HomeActivity home = launchHome();
        View mine = openMine(home);
        tap(mine.findViewById(R.id.iv_right));
        Intent toEdit = next(home, EditMaterialActivity.class);
        EditMaterialActivity edit = Robolectric.buildActivity(EditMaterialActivity.class, toEdit).setup().get();
        View screen = edit.findViewById(android.R.id.content);
        assertEquals("张伟", text(screen, R.id.ed_nick_name));
        tap(edit.findViewById(R.id.tv_complete)); // 编辑: into edit mode
        assertEquals("完成", text(screen, R.id.tv_complete));
        // A name of only a space is refused with the empty-name toast, so whitespace counts as
        // empty.
        type(edit, R.id.ed_nick_name, " ");
        tap(edit.findViewById(R.id.tv_complete));
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());

        tap(edit.findViewById(R.id.tv_change_icon));
        pickPhoto(edit);
        type(edit, R.id.ed_nick_name, "张小伟");
        tap(edit.findViewById(R.id.tv_complete));
        waitUntil(edit::isFinishing);
        // The edit screen ends with RESULT_OK once the upload and save succeed.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // Handing that result back to home makes the Mine tab reload the profile.
        shadowOf(home).receiveResult(toEdit, Activity.RESULT_OK, null);
        waitUntil(() -> text(mine, R.id.tv_name).equals("张小伟"));
        String image;
        synchronized (server.state()) {
            // url() turns the stored relative imageAddress into the full served URL.
            image = server.state().url(server.state().staffById("s1").imageAddress);
        }
        assertTrue(image.endsWith("photo.png")); // the uploaded file, served back
        waitForAvatar(mine, image);
    }

    private void latestVersion(String version) {
        // Sets the latest version that the server reports to the version check.
        synchronized (server.state()) {
            server.state().object("appVersion").put("version", version);
        }
    }

    private void openVersionScreen(HomeActivity home, View mine) {
        tap(mine.findViewById(R.id.ll_app_update));
        // The version screen's rl_app row starts the check.
        tap(Robolectric.buildActivity(AppVersionActivity.class, next(home, AppVersionActivity.class))
                .setup().get().findViewById(R.id.rl_app));
    }

    @Test
    public void versionCheckOffersTheNewerVersionsDownloadOrSaysItIsTheLatest() throws IOException {
        loginAs("zhangwei", "123456");
        HomeActivity home = launchHome();
        // 1.0.10 must show the new-version mark while 1.0.4 later counts as latest, even though as
        // text 1.0.10 sorts before 1.0.4.
        latestVersion("1.0.10");
        View mine = openMine(home);
        waitUntil(() -> mine.findViewById(R.id.img_new).getVisibility() == View.VISIBLE);
        openVersionScreen(home, mine);
        // Confirming the dialog enqueues exactly one download with the system DownloadManager.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_notice_dialog_confirm));
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        String download = shadowOf(shadowOf(dm).getRequest(0)).getUri().toString();
        assertEquals(server.baseUrl() + "files/apk/property-1.0.4.apk", download); // the seed's url
        // The download URL is actually served, with HTTP 200.
        assertEquals(200, ((HttpURLConnection) new URL(download).openConnection()).getResponseCode());

        latestVersion("1.0.4");
        // Leaving for Home and opening Mine again reruns the version check against 1.0.4.
        tap(home.findViewById(R.id.rbHome));
        openMine(home);
        waitUntil(() -> mine.findViewById(R.id.img_new).getVisibility() == View.GONE);
        openVersionScreen(home, mine);
        assertEquals("已经是最新版本了！", ShadowToast.getTextOfLatestToast());
    }
}
