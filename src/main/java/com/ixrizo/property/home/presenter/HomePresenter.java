/*
 * Declares the home-data load that concrete presenters bound to a loadable view implement.
 */
package com.ixrizo.property.home.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

public abstract class HomePresenter<V extends IBaseLoadView> extends BasePresenter<V> {

    public abstract void getHomeData();

}
