/*
 * Abstract presenter with a single save operation taking a head value and a nickname, bound to any
 * base view.
 */
package com.ixrizo.property.person.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class EditPersonInfoPresenter<V extends IBaseView> extends BasePresenter<V> {



    public abstract void savePersonInfo(String head, String nickName);
}
