/*
 * Paged-list view that receives each loaded batch of repair orders through repairSuc.
 */
package com.ixrizo.property.home.view;

import com.ixrizo.property.home.bean.RepairHomeBean;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

import java.util.List;

/**
 * 报修单列表
 */
public interface HomeRepairView extends IBaseLoadView {

    void repairSuc(List<RepairHomeBean> list);
}
