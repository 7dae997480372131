/*
 * View contract for an owner list screen: besides the base loading callbacks, it receives
 * RepairHomeBean entries and OwnerTitleBean title entries.
 */
package com.ixrizo.property.owner.view;

import com.ixrizo.property.home.bean.RepairHomeBean;
import com.ixrizo.property.owner.bean.OwnerTitleBean;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

import java.util.List;

public interface OwnerListView extends IBaseLoadView {

    void ownerSuc(List<RepairHomeBean> beanList);

    void ownerTitle(List<OwnerTitleBean> ownerTitleBeans);
}
