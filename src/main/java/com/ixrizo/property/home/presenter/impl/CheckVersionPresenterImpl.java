/*
 * Runs the version-check request once per call and relays its outcome. A successful response
 * string goes to checkVersion, and progress is shown on start and hidden on finish. Each failure
 * path either toasts a message or opens an error dialog. That dialog's confirm button dismisses it
 * and calls checkUpdateVersion again, so a retry restarts the whole request. The running unit is
 * kept in a field so cancelBiz can cancel it.
 */
package com.ixrizo.property.home.presenter.impl;

import android.content.DialogInterface;

import com.ixrizo.property.common.net.netlisenter.NetBeanListener;
import com.ixrizo.property.common.net.netunti.BeanNetUnit;
import com.ixrizo.property.common.utils.LekaUtils;
import com.ixrizo.property.home.presenter.CheckVersionPresenter;
import com.ixrizo.property.home.view.CheckVersionView;
import com.ixrizo.property.login.UserCallManager;
import com.jalsarex.rootlibs.utils.StringUtil;

public class CheckVersionPresenterImpl extends CheckVersionPresenter<CheckVersionView> {

    /**
     * Holds the most recent request; each new check overwrites it, so cancelBiz cancels only the
     * latest one.
     */
    private BeanNetUnit checkUnit;

    @Override
    public void checkUpdateVersion() {
        checkUnit = new BeanNetUnit<String>()
                .setCall(UserCallManager.getCheckVersionCall())
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String res) {
                        v.checkVersion(res);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // When both code and message are non-empty, progress is hidden and the
                        // message is toasted as is. If either is empty, for example code "" with
                        // message "x", the combined text from getErrMsg is shown in a dialog whose
                        // button repeats the check.
                        if (!StringUtil.isEmpty(code) && !StringUtil.isEmpty(msg)) {
                            v.hideProgress();
                            v.toast(msg);
                        } else {
                            v.dialogShowSystemError(LekaUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    checkUpdateVersion();
                                }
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
                        // Progress is hidden before the dialog opens; confirming dismisses it and
                        // sends a fresh request through checkUpdateVersion.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                checkUpdateVersion();
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.hideProgress();
                        // A system error builds its dialog text from the numeric code and message
                        // through getErrMsg and offers the same restart.
                        v.dialogShowSystemError(LekaUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                checkUpdateVersion();
                            }
                        }, null);
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Cancels the unit stored by the latest checkUpdateVersion call.
        cancelRequest(checkUnit);
    }
}
