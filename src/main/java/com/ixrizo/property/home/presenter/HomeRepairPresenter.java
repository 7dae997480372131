/*
 * Declares one paged record query, filtered by keyword, date type and state, that a concrete
 * presenter implements.
 */
package com.ixrizo.property.home.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class HomeRepairPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void homeRepairPassData(boolean isRefresh, String keyword, String dateType, String state, int pageIndex);
}
