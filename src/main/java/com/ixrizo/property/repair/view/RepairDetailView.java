/*
 * Declares the success callbacks RepairDetailPresenterImpl calls on its view: the detail bean, the
 * accumulated record list and the two action confirmations.
 */
package com.ixrizo.property.repair.view;

import com.ixrizo.property.home.bean.RepairHomeBean;
import com.ixrizo.property.owner.bean.RepairDetailBean;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

import java.util.List;

public interface RepairDetailView extends IBaseLoadView {

    void repairDetailSuc(RepairDetailBean model);

    void ownerDetailListSuc(List<RepairHomeBean> model);

    void qiangSuc();

    void finishRepairSuc();

}
