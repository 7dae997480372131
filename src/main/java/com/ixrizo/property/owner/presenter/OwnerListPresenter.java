/*
 * Declares the paged owner queries, each taking a refresh flag and a page index, plus a title
 * query that a presenter driving an IBaseLoadView must provide.
 */
package com.ixrizo.property.owner.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

public abstract class OwnerListPresenter<V extends IBaseLoadView> extends BasePresenter<V> {
    public abstract void ownerListQuery(boolean isRefresh, String name, int pageIndex);

    public abstract void ownerPayQuery(boolean isRefresh, String name, String dateType, String payTypeId, int pageIndex);

    public abstract void ownerEntryList(boolean isRefresh, int pageIndex);

    public abstract void ownerPayQueryTitle();
}
