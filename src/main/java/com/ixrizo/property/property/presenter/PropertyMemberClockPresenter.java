/*
 * Declares two location-based requests that take latitude and longitude as strings. The second
 * request adds range, type, state and content filters.
 */
package com.ixrizo.property.property.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class PropertyMemberClockPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void propertyMemberClockData(String lat,String longitude);
    public abstract  void propertyMemberClickData(String  lat, String longitude, String
            rangeType, String type, String state, String content);
}
