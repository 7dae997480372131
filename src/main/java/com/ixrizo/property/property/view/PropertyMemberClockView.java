/*
 * Callback through which the clock presenter delivers the fetched StaffCardBean to its screen.
 */
package com.ixrizo.property.property.view;

import com.ixrizo.property.property.bean.StaffCardBean;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public interface PropertyMemberClockView extends IBaseView{
    void propertyMemberClockSuc(StaffCardBean data);
}
