/*
 * Paged-list view for the home screen that is handed the advertisement entries from a HomeBean
 * response.
 */
package com.ixrizo.property.home.view;

import com.ixrizo.property.home.bean.HomeBean;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

import java.util.List;

/**
 * 首页：广告列表
 */
public interface IHomeView extends IBaseLoadView {

    void getHomeData(List<HomeBean.AdvertisementsBean> advertisements);
}
