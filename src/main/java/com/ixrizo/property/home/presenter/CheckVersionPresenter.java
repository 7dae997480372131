/*
 * Declares the single version-check action that a concrete presenter implements for its view type.
 */
package com.ixrizo.property.home.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class CheckVersionPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void checkUpdateVersion();
}
