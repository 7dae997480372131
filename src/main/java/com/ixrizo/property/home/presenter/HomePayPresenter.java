/*
 * Declares two payment actions a concrete presenter implements: sending notices for given ids, and
 * loading one filtered page of records.
 */
package com.ixrizo.property.home.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class HomePayPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void homePaySendNoPayData(String ids);

    public abstract void homePayPassData(boolean isRefresh, String name, String state, int pageIndex);

}
