/*
 * Declares the abstract operations a login presenter for any IBaseView must provide: password
 * login with an auto-login choice, profile fetch, version check, registration, session exit,
 * push-id registration and app initialisation.
 */
package com.ixrizo.property.login.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class LoginPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void loginByPassword(boolean autoLogin, String username, String password);

    public abstract void modifyPersonInfo();

    public abstract void checkUpdateVersion();

    public abstract void toRegister(String account, String password, String sex, String avatarPath);

    public abstract void existLogin();

    public abstract void jpushRegister(String rid);

    public abstract void appInit(String type);

}
