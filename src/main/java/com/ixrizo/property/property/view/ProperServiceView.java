/*
 * Callbacks for a loading view that receives RepairHomeBean results, either as a list or as a
 * single record, plus qiangSuc.
 */
package com.ixrizo.property.property.view;

import com.ixrizo.property.home.bean.RepairHomeBean;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

import java.util.List;

public interface ProperServiceView extends IBaseLoadView {

    void propertySuc(List<RepairHomeBean> notices);

    void propertySuc(RepairHomeBean data);

    void qiangSuc();
}
