/*
 * Callbacks a login screen receives: a version code, a logged-in user's info, and app-init data.
 */
package com.ixrizo.property.login.view;

import com.ixrizo.property.login.bean.AppInit;
import com.ixrizo.property.login.bean.UserInfoBean;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public interface LoginView extends IBaseView {

    void checkVersion(String code);

    void loginSuc(UserInfoBean value);

    void getAppInit(AppInit value);
}
