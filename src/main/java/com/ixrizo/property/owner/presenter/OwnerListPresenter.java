package com.ixrizo.property.owner.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

public abstract class OwnerListPresenter<V extends IBaseLoadView> extends BasePresenter<V> {
    public abstract void ownerListQueryPassword(boolean isRefresh, String userId, int pageIndex);

    public abstract void ownerPayQueryPassword(boolean isRefresh, String name, String dateType, String payTypeId, int pageIndex);

    public abstract void ownerEntryListPassword(boolean isRefresh, int pageIndex);

    public abstract void ownerPayQueryTitlePassword();
}
