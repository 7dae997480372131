/*
 * Declares a single paged list request that takes a refresh flag, title, date type, type and page
 * number.
 */
package com.ixrizo.property.property.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

public abstract class PropertyNoticePresenter<V extends IBaseLoadView> extends BasePresenter<V> {
    public abstract void propertyNoticePassData(boolean refresh,String title,String dateType,String type,int pageIndex);
}
