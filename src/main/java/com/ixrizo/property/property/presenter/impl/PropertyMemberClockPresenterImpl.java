/*
 * Runs the two network requests behind staff clock-in: one sends a latitude and longitude and
 * hands the returned StaffCardBean to the view, the other submits a clock record built from
 * location, range type, type, state and content. Each method builds a BeanNetUnit around a call
 * from UserCallManager and attaches a NetBeanListener whose callbacks drive the view. Every error
 * dialog's confirm button dismisses it and re-issues the same request with the same captured
 * arguments. Both units are kept in fields so that cancelBiz can cancel whichever requests were
 * started.
 */
package com.ixrizo.property.property.presenter.impl;

import android.content.DialogInterface;

import com.ixrizo.property.common.net.netlisenter.NetBeanListener;
import com.ixrizo.property.common.net.netunti.BeanNetUnit;
import com.ixrizo.property.common.utils.LekaUtils;
import com.ixrizo.property.login.UserCallManager;
import com.ixrizo.property.property.bean.StaffCardBean;
import com.ixrizo.property.property.presenter.PropertyMemberClockPresenter;
import com.ixrizo.property.property.view.PropertyMemberClockView;
import com.jalsarex.rootlibs.utils.StringUtil;

public class PropertyMemberClockPresenterImpl extends PropertyMemberClockPresenter<PropertyMemberClockView> {

    /**
     * Latest status request; a retry replaces it with a new unit, so cancelBiz only reaches the
     * most recent one.
     */
    private BeanNetUnit clockStateUnit;
    /**
     * Latest clock submission request, replaced on each call and each retry in the same way.
     */
    private BeanNetUnit clockUnit;

    @Override
    public void propertyMemberClockData(final String lat, final String longitude) {

        clockStateUnit = new BeanNetUnit<StaffCardBean>()
                .setCall(UserCallManager.getPropertyMemberClockCall(lat, longitude))
                .request(new NetBeanListener<StaffCardBean>() {
                    @Override
                    public void onSuc(StaffCardBean data) {
                        v.propertyMemberClockSuc(data);
                    }

                    @Override
                    public void onFail(String code, String errorMsg) {
                        // When either the code or the message is empty, a system error dialog with
                        // retry is shown, using text built by LekaUtils.getErrMsg; otherwise the
                        // server's own message is shown as a toast after hiding progress.
                        if (StringUtil.isEmpty(code) || StringUtil.isEmpty(errorMsg)) {
                            v.dialogShowSystemError(LekaUtils.getErrMsg(code, errorMsg), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    propertyMemberClockData(lat, longitude);
                                }
                            }, null);
                            // Returning here keeps the toast below from also firing after the
                            // dialog has been shown.
                            return;
                        }
                        v.hideProgress();
                        v.toast(errorMsg);
                    }

                    @Override
                    public void onNetErr() {
                        v.hideProgress();
                        // The net error dialog carries no message text; only its confirm action, a
                        // dismiss followed by a retry, is supplied.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                propertyMemberClockData(lat, longitude);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String errorMsg) {
                        v.hideProgress();
                        v.dialogShowSystemError(LekaUtils.getErrMsg(code, errorMsg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                propertyMemberClockData(lat, longitude);
                            }
                        }, null);
                    }

                    // Both load hooks are empty, so this request never shows progress itself; the
                    // error paths still call hideProgress.
                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }
                });
    }

    @Override
    public void propertyMemberClickData(final String lat, final String longitude, final String rangeType, final String type, final String state, final String content) {

        clockUnit = new BeanNetUnit<String>()
                .setCall(UserCallManager.getPropertyMemberClickCall(lat, longitude, rangeType, type, state, content))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String data) {
                        v.toast("打卡成功");
                    }

                    @Override
                    public void onFail(String code, String errorMsg) {
                        // Fail, net error and system error all end in a dialog whose confirm
                        // button resends the same submission; only the net error dialog has no
                        // text from getErrMsg.
                        String errMsg = LekaUtils.getErrMsg(code, errorMsg);
                        v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                propertyMemberClickData(lat, longitude, rangeType, type, state, content);
                            }
                        }, null);
                    }

                    @Override
                    public void onLoadStart() {
                        // Progress is shown on start and hidden on finish, so it brackets the
                        // whole submission, whatever its outcome.
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                propertyMemberClickData(lat, longitude, rangeType, type, state, content);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String errorMsg) {
                        String errMsg = LekaUtils.getErrMsg(code, errorMsg);
                        v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                propertyMemberClickData(lat, longitude, rangeType, type, state, content);
                            }
                        }, null);
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // A field is still null if its method was never called, so cancelRequest can receive null
        // units here.
        cancelRequest(clockStateUnit, clockUnit);
    }


}
