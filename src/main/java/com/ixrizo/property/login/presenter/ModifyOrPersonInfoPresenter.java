/*
 * Declares two abstract presenter operations for any IBaseView: a profile operation and a password
 * change from old to new.
 */
package com.ixrizo.property.login.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class ModifyOrPersonInfoPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void modifyPersonInfo();

    public abstract void modifyPassword(String oldPassword, String newPassword);
}
