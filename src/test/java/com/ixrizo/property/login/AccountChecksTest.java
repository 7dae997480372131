/*
 * Checks that the login, register and password-change screens reject each missing or mismatched
 * field with its own toast, one field at a time in the order the code checks them, then show the
 * server's refusal once the input is valid. After each refusal the screen stays open, and for
 * register and password change the server's stored password is unchanged. Widgets are driven with
 * the tap, type and pickPhoto helpers from MineTabTest.
 */
package com.ixrizo.property.login;

import android.app.Activity;

import com.ixrizo.property.AppTestCase;
import com.ixrizo.property.R;
import com.ixrizo.property.common.utils.LekaUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static com.ixrizo.property.home.MineTabTest.pickPhoto;
import static com.ixrizo.property.home.MineTabTest.tap;
import static com.ixrizo.property.home.MineTabTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The input checks of the login, register and password screens in the code's order, and the server's refusals. */
public class AccountChecksTest extends AppTestCase {

    private void submitExpecting(Activity screen, int button, String toast) {
        // Cleared first so that an identical toast from an earlier step cannot end the wait.
        ShadowToast.reset();
        tap(screen.findViewById(button));
        waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        // A refused submit must not close the screen.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void loginChecksNameThenPasswordAndShowsTheServersRefusal() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Only the password is filled, so the first toast proves the name is checked before the
        // password.
        type(login, R.id.ed_pwd, "123456");
        submitExpecting(login, R.id.tv_login, "请输入用户名");
        type(login, R.id.ed_pwd, "");
        type(login, R.id.ed_username, "zhangwei");
        submitExpecting(login, R.id.tv_login, "请输入密码");
        type(login, R.id.ed_pwd, "000000");
        submitExpecting(login, R.id.tv_login, "账号或密码错误");
        // A refused login stores no current user.
        assertNull(LekaUtils.CURR_USER);
    }

    @Test
    public void registerChecksAvatarAccountPasswordGenderAndRefusesAnExistingAccount() throws IOException {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.ed_account, "zhangwei");
        type(register, R.id.ed_pwd, "abc123");
        type(register, R.id.ed_gender, "男");
        // Every text field is valid and only the avatar is missing, so the avatar is the first
        // thing checked.
        submitExpecting(register, R.id.tv_sure, "请选择头像");
        tap(register.findViewById(R.id.img_avatar));
        pickPhoto(register);
        // With a photo picked, the account is cleared to reach the next check.
        type(register, R.id.ed_account, "");
        submitExpecting(register, R.id.tv_sure, "请输入账号名称");
        type(register, R.id.ed_account, "zhangwei");
        type(register, R.id.ed_pwd, "");
        submitExpecting(register, R.id.tv_sure, "请输入密码");
        type(register, R.id.ed_pwd, "abc123");
        type(register, R.id.ed_gender, "");
        submitExpecting(register, R.id.tv_sure, "请输入性别");
        type(register, R.id.ed_gender, "男");
        // All input is valid but the account exists, so the refusal comes from the server.
        submitExpecting(register, R.id.tv_sure, "该账号已存在");
        synchronized (server.state()) {
            // The existing account keeps its password: the refused registration changed nothing.
            assertEquals("123456", server.state().staffByAccount("zhangwei").password);
        }
    }

    @Test
    public void passwordChecksItsFourFieldsAndTheServerRefusesAWrongOldPassword() {
        loginAs("zhangwei", "123456");
        ModifyActivity modify = Robolectric.buildActivity(ModifyActivity.class).setup().get();
        type(modify, R.id.ed_new_pwd, "new789");
        type(modify, R.id.ed_agin_new_pwd, "new789");
        submitExpecting(modify, R.id.tv_submit, "请输入原密码");
        type(modify, R.id.ed_old_pwd, "000000");
        // A single space counts as no new password.
        type(modify, R.id.ed_new_pwd, " ");
        submitExpecting(modify, R.id.tv_submit, "请输入新密码");
        type(modify, R.id.ed_new_pwd, "new789");
        type(modify, R.id.ed_agin_new_pwd, "");
        submitExpecting(modify, R.id.tv_submit, "请输入确认密码");
        type(modify, R.id.ed_agin_new_pwd, "new788");
        // A mismatch is refused before anything is sent, with the old password still wrong.
        submitExpecting(modify, R.id.tv_submit, "新密码与确认密码不一致");
        type(modify, R.id.ed_agin_new_pwd, "new789");
        // With every field valid, the wrong old password is refused by the server.
        submitExpecting(modify, R.id.tv_submit, "原密码错误");
        synchronized (server.state()) {
            assertEquals("123456", server.state().staffByAccount("zhangwei").password);
        }
    }
}
