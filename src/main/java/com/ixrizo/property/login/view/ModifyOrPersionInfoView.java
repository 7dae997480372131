/*
 * Adds no methods of its own; only IBaseView's members apply.
 */
package com.ixrizo.property.login.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;

public interface ModifyOrPersionInfoView extends IBaseView {

}
