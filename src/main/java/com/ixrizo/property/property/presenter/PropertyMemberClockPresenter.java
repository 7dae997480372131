package com.ixrizo.property.property.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class PropertyMemberClockPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void propertyMemberClockData(String date,String type);
    public abstract  void propertyMemberClickData(String  memberIds, String rowkey, String
            address, String addressDetail, String lat, String lng);
}
