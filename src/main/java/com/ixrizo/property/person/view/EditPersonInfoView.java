/*
 * Callback contract, on top of IBaseView, that reports a successful commit of user info.
 */
package com.ixrizo.property.person.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;

public interface EditPersonInfoView extends IBaseView {


    void userInfoCommitSuc();
}
