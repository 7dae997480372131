/*
 * Declares the requests a service-order screen can make: a paged, filtered list, one order's
 * detail, grabbing an order, and two completion calls. Subclasses run them against a view that
 * supports paged loading.
 */
package com.ixrizo.property.property.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

public abstract class ProperServicePresenter<V extends IBaseLoadView> extends BasePresenter<V> {
    public abstract void properServicePassData(boolean refresh,String title,String dateType,String type,int pageIndex);

    public abstract void properServiceDetail(String id, String typeId);

    public abstract void qiangDan(String id, final int type);

    public abstract void finishPao(String id);

    public abstract void finishRepair(String id, String remark);
}
