/*
 * Paged-list view that is handed each loaded batch of payment records through homePaySuc.
 */
package com.ixrizo.property.home.view;

import com.ixrizo.property.home.bean.RepairHomeBean;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

import java.util.List;

/**
 * 缴费列表（已缴费 / 未缴费）
 */
public interface HomeRayView extends IBaseLoadView {

    void homePaySuc(List<RepairHomeBean> data);
}
