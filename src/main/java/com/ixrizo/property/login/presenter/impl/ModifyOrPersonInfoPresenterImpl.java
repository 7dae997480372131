/*
 * Sends the password-change and personal-info requests through BeanNetUnit and maps each request's
 * callbacks onto calls on v. Progress is shown on load start and hidden on load finish. A failure
 * that carries both a code and a message is shown as a toast, and every other failure opens a
 * dialog whose retry button calls the same method again with the same arguments. Both methods
 * store their request in the single modifyUnit field, which is what cancelBiz cancels, so starting
 * one request replaces the reference to the previous one.
 */
package com.ixrizo.property.login.presenter.impl;

import android.content.DialogInterface;

import com.ixrizo.property.common.net.netlisenter.NetBeanListener;
import com.ixrizo.property.common.net.netunti.BeanNetUnit;
import com.ixrizo.property.common.utils.LekaUtils;
import com.ixrizo.property.login.UserCallManager;
import com.ixrizo.property.login.presenter.ModifyOrPersonInfoPresenter;
import com.ixrizo.property.login.view.ModifyOrPersionInfoView;
import com.jalsarex.rootlibs.utils.StringUtil;

public class ModifyOrPersonInfoPresenterImpl extends ModifyOrPersonInfoPresenter<ModifyOrPersionInfoView> {
    /**
     * Holds whichever request was started most recently by either method, so only that request can
     * be cancelled through cancelBiz.
     */
    private BeanNetUnit modifyUnit;

    @Override
    public void modifyPassword(String oldPassword, String newPassword) {
        // The listener captures oldPassword and newPassword, so each retry lambda resends exactly
        // the same pair as a fresh request.
        modifyUnit = new BeanNetUnit<>()
                .setCall(UserCallManager.getModifyPasswordCall(oldPassword, newPassword))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String json) {
                        // The response body is never read; a success shows the toast and then
                        // closes the screen through v.baseFinish().
                        v.toast("修改成功");
                        v.baseFinish();
                    }

                    @Override
                    public void onFail(String code, String err) {
                        // A failure counts as a readable server message only when both code and
                        // err are non-empty; otherwise LekaUtils.getErrMsg builds the text and a
                        // retry dialog is shown. For example, code null with err "bad" goes to the
                        // dialog branch.
                        if (!StringUtil.isEmpty(code) && !StringUtil.isEmpty(err)) {
                            v.toast(err);
                        } else {
                            v.dialogShowSystemError(LekaUtils.getErrMsg(code, err), (dialog, which) -> {
                                dialog.dismiss();
                                modifyPassword(oldPassword, newPassword);
                            }, null);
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
                        v.dialogShowNetError((dialog, which) -> {
                            dialog.dismiss();
                            modifyPassword(oldPassword, newPassword);
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String err) {
                        // Unlike onFail, onSysErr receives an int code, and getErrMsg is called
                        // with that int here.
                        v.dialogShowSystemError(LekaUtils.getErrMsg(code, err), (dialog, which) -> {
                            dialog.dismiss();
                            modifyPassword(oldPassword, newPassword);
                        }, null);
                    }
                });
    }

    @Override
    public void modifyPersonInfo() {
        // The query comes from UserCallManager.getMyPersonQueryCall(), and onSuc leaves the
        // returned json unused.
        modifyUnit = new BeanNetUnit<>()
                .setCall(UserCallManager.getMyPersonQueryCall())
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String json) {

                    }

                    @Override
                    public void onFail(String code, String err) {
                        if (!StringUtil.isEmpty(code) && !StringUtil.isEmpty(err)) {
                            // This listener also hides the progress itself on the toast branch, in
                            // onNetErr and in onSysErr, and not only in onLoadFinished as
                            // modifyPassword does.
                            v.hideProgress();
                            v.toast(err);
                        } else {
                            v.dialogShowSystemError(LekaUtils.getErrMsg(code, err), (dialog, which) -> {
                                dialog.dismiss();
                                modifyPersonInfo();
                            }, null);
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
                        v.hideProgress();
                        v.dialogShowNetError((dialog, which) -> {
                            dialog.dismiss();
                            modifyPersonInfo();
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String err) {
                        v.hideProgress();
                        v.dialogShowSystemError(LekaUtils.getErrMsg(code, err), (dialog, which) -> {
                            dialog.dismiss();
                            modifyPersonInfo();
                        }, null);
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Only the request last stored in modifyUnit is cancelled; if neither method has run yet,
        // null is passed to cancelRequest.
        cancelRequest(modifyUnit);
    }
}
