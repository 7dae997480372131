/*
 * Saves the edited profile by sending a head value and a nickname through a BeanNetUnit request,
 * and reports back to EditPersonInfoView. Loading start and finish toggle the view's progress
 * indicator, and success tells the view to finish. Every failure path either toasts a message or
 * shows an error dialog whose retry listener repeats the same save.
 */
package com.ixrizo.property.person.presenter.impl;

import android.content.DialogInterface;

import com.ixrizo.property.common.net.netlisenter.NetBeanListener;
import com.ixrizo.property.common.net.netunti.BeanNetUnit;
import com.ixrizo.property.common.utils.LekaUtils;
import com.ixrizo.property.login.UserCallManager;
import com.ixrizo.property.person.presenter.EditPersonInfoPresenter;
import com.ixrizo.property.person.view.EditPersonInfoView;
import com.jalsarex.rootlibs.utils.StringUtil;

public class EditPersonInfoPresenterImpl  extends EditPersonInfoPresenter<EditPersonInfoView> {


    /**
     * Holds the latest request so cancelBiz can cancel it; each retry replaces it with a new unit.
     */
    private BeanNetUnit saveInfoUnit;


    /**
     * Cancels only the most recent save request stored in saveInfoUnit.
     */
    @Override
    public void cancelBiz() {
        cancelRequest(saveInfoUnit);
    }

    @Override
    public void savePersonInfo(final String head, final String nickName) {
        saveInfoUnit = new BeanNetUnit<String>()
                .setCall(UserCallManager.getSavePersonInfoCall(head, nickName))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String data) {
                        v.userInfoCommitSuc();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // A failure with both a code and a message is shown as a toast; if either
                        // is empty, LekaUtils.getErrMsg builds the text for a system-error dialog
                        // that can retry.
                        if(!StringUtil.isEmpty(code)&&!StringUtil.isEmpty(msg)) {
                            v.toast(msg);
                        }else{
                            v.dialogShowSystemError(LekaUtils.getErrMsg(code,msg), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dlg, int which) {
                                    dlg.dismiss();
                                    // Retry re-issues the request with the captured head and
                                    // nickname, creating a fresh unit and overwriting
                                    // saveInfoUnit.
                                    savePersonInfo(head,nickName);
                                }
                            },null);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        // A network failure offers the same retry with the original arguments, and
                        // the second listener is null.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dlg, int which) {
                                dlg.dismiss();
                                savePersonInfo(head,nickName);
                            }
                        },null);
                    }

                    @Override
                    public void onSysErr(int errCode, String msg) {
                        // A system error's numeric code and message are turned into dialog text by
                        // LekaUtils.getErrMsg, with the same retry as above.
                        v.dialogShowSystemError(LekaUtils.getErrMsg(errCode, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dlg, int which) {
                                dlg.dismiss();
                                savePersonInfo(head,nickName);
                            }
                        },null);
                    }
                });
    }
}
