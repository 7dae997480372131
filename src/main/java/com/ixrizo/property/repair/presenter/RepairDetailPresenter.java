/*
 * Declares the presenter contract for a repair record screen: four request operations keyed by a
 * case id, bound to a view type extending IBaseView.
 */
package com.ixrizo.property.repair.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class RepairDetailPresenter<V extends IBaseView> extends BasePresenter<V> {


    public abstract void repairDetail(String id);
    public abstract void ownerDetail(boolean isRefresh, String recordType , int pageIndex, String requestCaseId);
    public abstract void qiangDan(String requestCaseId);
    public abstract void repairFinish(String requestCaseId, String remark);

}
