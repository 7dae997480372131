/*
 * Drives the login screen's network calls. Each public method builds a BeanNetUnit from a
 * UserCallManager call, starts it, and routes the listener callbacks to the LoginView v and the
 * inherited context. A password login first saves the returned LoginBean and the auto-login flag
 * through UserManager, then chains modifyPersonInfo, whose result is saved through UserInfoManager
 * before v.loginSuc runs, so the view hears of success only after both requests succeed. Network
 * and system errors show a dialog whose button re-runs the same method with the same captured
 * arguments. The four unit fields hold the latest request of each kind for cancelBiz.
 */
package com.ixrizo.property.login.presenter.impl;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.ixrizo.property.common.bean.EventNoticeBean;
import com.ixrizo.property.common.net.netlisenter.NetBeanListener;
import com.ixrizo.property.common.net.netunti.BeanNetUnit;
import com.ixrizo.property.common.utils.EventBusUtil;
import com.ixrizo.property.common.utils.LekaUtils;
import com.ixrizo.property.login.LoginActivity;
import com.ixrizo.property.login.UserCallManager;
import com.ixrizo.property.login.bean.AppInit;
import com.ixrizo.property.login.bean.LoginBean;
import com.ixrizo.property.login.bean.UserInfoBean;
import com.ixrizo.property.login.manager.UserInfoManager;
import com.ixrizo.property.login.manager.UserManager;
import com.ixrizo.property.login.presenter.LoginPresenter;
import com.ixrizo.property.login.view.LoginView;
import com.jalsarex.rootlibs.utils.StringUtil;

public class LoginPresenterImpl extends LoginPresenter<LoginView> {

    /**
     * Holds the current login request; each retry replaces it with a new unit, so cancelBiz stops
     * only the latest attempt.
     */
    private BeanNetUnit loginUnit;
    /**
     * Shared by modifyPersonInfo, toRegister and existLogin: whichever of them started last is the
     * one held here and cancelled by cancelBiz.
     */
    private BeanNetUnit mineUnit;
    /**
     * Also overwritten by appInit, so it holds whichever of the push-id or app-init requests
     * started last.
     */
    private BeanNetUnit jpushUnit;
    /**
     * Holds the version check started by checkUpdateVersion or by its retry dialog.
     */
    private BeanNetUnit versionUnit;

    @Override
    public void loginByPassword(final boolean autoLogin, final String username, final String password) {
        // The final parameters are captured by the listener, so the retry dialogs below resend the
        // same credentials and auto-login choice.
        loginUnit = new BeanNetUnit<LoginBean>().setCall(UserCallManager.getLoginCall(username, password)).request(new NetBeanListener<LoginBean>() {
            @Override
            public void onSuc(LoginBean obj) {
                // The LoginBean is saved first, so UserManager's cache and stored JSON are in
                // place before the flag and event. updateLoginUser also hands the bean to
                // LekaUtils.loadUserData.
                UserManager.sharedInstance().updateLoginUser(context, obj);
                // The flag decides whether later reads in UserManager and UserInfoManager may
                // reload the user from preferences once the in-memory copy is gone. When it is
                // false, only the copy cached in this process is returned.
                UserManager.sharedInstance().setAutoLogin(context, autoLogin);
                // Posted only after the user and flag are committed, so a subscriber that reads
                // UserManager while handling it sees the new login.
                EventBusUtil.post(new EventNoticeBean(16388));
                // Login is not reported to the view here. The profile fetch that follows calls
                // v.loginSuc on its own success, so a failed profile request leaves the user
                // stored without the view being told of success.
                modifyPersonInfo();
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
                DialogInterface.OnClickListener onError = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                        // Retry restarts the whole login, which assigns a fresh loginUnit.
                        loginByPassword(autoLogin, username, password);
                    }
                };
                v.dialogShowNetError(onError, null);
            }

            @Override
            public void onSysErr(int id, String msg) {
                v.hideProgress();
                DialogInterface.OnClickListener onError = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                        loginByPassword(autoLogin, username, password);
                    }
                };
                // LekaUtils.getErrMsg builds the shown text from the numeric id and the server
                // message; retry repeats the login with the same arguments.
                v.dialogShowSystemError(LekaUtils.getErrMsg(id, msg), onError, null);
            }

            @Override
            public void onFail(String errno, String errmsg) {
                v.hideProgress();
                v.toast(errmsg);
            }
        });
    }


    @Override
    public void modifyPersonInfo() {
        // Fetches the signed-in user's profile. It runs after a password login and again from its
        // own retry dialogs.
        mineUnit = new BeanNetUnit<UserInfoBean>().setCall(UserCallManager.getMyPersonQueryCall()).request(new NetBeanListener<UserInfoBean>() {
            @Override
            public void onSuc(UserInfoBean obj) {
                // Stored before notifying the view, so anything loginSuc reads from
                // UserInfoManager already sees the new profile.
                UserInfoManager.sharedInstance().updateLoginUserInfo(context, obj);
                v.loginSuc(obj);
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
                DialogInterface.OnClickListener onError = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                        modifyPersonInfo();
                    }
                };
                v.dialogShowNetError(onError, null);
            }

            @Override
            public void onSysErr(int id, String msg) {
                v.hideProgress();
                DialogInterface.OnClickListener onError = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                        modifyPersonInfo();
                    }
                };
                v.dialogShowSystemError(LekaUtils.getErrMsg(id, msg), onError, null);
            }

            @Override
            public void onFail(String errno, String errmsg) {
                // Both errno and errmsg must be non-empty for a plain toast. If either is empty,
                // for example errno set but errmsg empty, a system-error dialog with retry is
                // shown instead, with text from LekaUtils.getErrMsg(errno, errmsg).
                if (!StringUtil.isEmpty(errno) && !StringUtil.isEmpty(errmsg)) {
                    v.hideProgress();
                    v.toast(errmsg);
                } else {
                    DialogInterface.OnClickListener onError = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();
                            modifyPersonInfo();
                        }
                    };
                    v.dialogShowSystemError(LekaUtils.getErrMsg(errno, errmsg), onError, null);
                }
            }
        });
    }

    @Override
    public void checkUpdateVersion() {
        // The result is a raw String passed to v.checkVersion unparsed; whether an update exists
        // is decided by the view.
        versionUnit = new BeanNetUnit<String>().setCall(UserCallManager.getCheckVersionCall()).request(new NetBeanListener<String>() {
            @Override
            public void onSuc(String obj) {
                v.checkVersion(obj);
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
                DialogInterface.OnClickListener onError = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                        checkUpdateVersion();
                    }
                };
                v.dialogShowNetError(onError, null);
            }

            @Override
            public void onSysErr(int id, String msg) {
                v.hideProgress();
                DialogInterface.OnClickListener onError = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                        checkUpdateVersion();
                    }
                };
                v.dialogShowSystemError(LekaUtils.getErrMsg(id, msg), onError, null);
            }

            @Override
            public void onFail(String errno, String errmsg) {
                // Same split as in modifyPersonInfo: a full code-and-message pair gives a toast,
                // and anything less gives a retry dialog.
                if (!StringUtil.isEmpty(errno) && !StringUtil.isEmpty(errmsg)) {
                    v.hideProgress();
                    v.toast(errmsg);
                } else {
                    DialogInterface.OnClickListener onError = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();
                            checkUpdateVersion();
                        }
                    };
                    v.dialogShowSystemError(LekaUtils.getErrMsg(errno, errmsg), onError, null);
                }
            }
        });
    }

    @Override
    public void toRegister(final String account, final String password, final String sex, final String avatarPath) {
        // Stored in mineUnit, replacing any profile request held there, so cancelBiz would cancel
        // only this registration if it started later.
        mineUnit = new BeanNetUnit<String>().setCall(UserCallManager.register(account, password, sex, avatarPath)).request(new NetBeanListener<String>() {
            @Override
            public void onSuc(String obj) {
                // Success shows a fixed toast and closes the view through baseFinish. The new
                // account is neither logged in nor stored here.
                v.toast("注册成功");
                v.baseFinish();
            }

            @Override
            public void onFail(String errno, String errmsg) {
                v.toast(errmsg);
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
                DialogInterface.OnClickListener onError = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                        // Retry resends all four captured values, including avatarPath.
                        toRegister(account, password, sex, avatarPath);
                    }
                };
                v.dialogShowNetError(onError, null);
            }

            @Override
            public void onSysErr(int id, String msg) {
                v.hideProgress();
                DialogInterface.OnClickListener onError = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                        toRegister(account, password, sex, avatarPath);
                    }
                };
                v.dialogShowSystemError(LekaUtils.getErrMsg(id, msg), onError, null);
            }
        });
    }

    @Override
    public void existLogin() {
        // Asks the server to end the session. Local state is cleared only when that call succeeds,
        // so a failed request leaves the stored user in place.
        mineUnit = new BeanNetUnit<String>().setCall(UserCallManager.getExistLoginCall()).request(new NetBeanListener<String>() {
            @Override
            public void onSuc(String obj) {
                // LoginActivity is started from the presenter's context before UserManager.logout
                // clears the stored login user, the profile and the auto-login flag.
                context.startActivity(new Intent(context, LoginActivity.class));
                UserManager.sharedInstance().logout(context);
            }

            @Override
            public void onFail(String errno, String errmsg) {
                // Progress is hidden first, on both branches of this failure.
                v.hideProgress();
                if (!StringUtil.isEmpty(errno) && !StringUtil.isEmpty(errmsg)) {
                    v.toast(errmsg);
                } else {
                    DialogInterface.OnClickListener onError = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();
                            existLogin();
                        }
                    };
                    v.dialogShowSystemError(LekaUtils.getErrMsg(errno, errmsg), onError, null);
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
                DialogInterface.OnClickListener onError = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                        existLogin();
                    }
                };
                v.dialogShowNetError(onError, null);
            }

            @Override
            public void onSysErr(int id, String msg) {
                v.hideProgress();
                DialogInterface.OnClickListener onError = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                        existLogin();
                    }
                };
                v.dialogShowSystemError(LekaUtils.getErrMsg(id, msg), onError, null);
            }
        });
    }

    @Override
    public void jpushRegister(final String rid) {
        // onSuc is empty: success changes nothing in the view or in local state. Failures follow
        // the same toast-or-retry rule with the captured rid.
        jpushUnit = new BeanNetUnit<String>().setCall(UserCallManager.getJpushCall(rid)).request(new NetBeanListener<String>() {
            @Override
            public void onFail(String errno, String errmsg) {
                v.hideProgress();
                if (!StringUtil.isEmpty(errno) && !StringUtil.isEmpty(errmsg)) {
                    v.toast(errmsg);
                } else {
                    DialogInterface.OnClickListener onError = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();
                            jpushRegister(rid);
                        }
                    };
                    v.dialogShowSystemError(LekaUtils.getErrMsg(errno, errmsg), onError, null);
                }
            }

            @Override
            public void onSuc(String obj) {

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
                DialogInterface.OnClickListener onError = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                        jpushRegister(rid);
                    }
                };
                v.dialogShowNetError(onError, null);
            }

            @Override
            public void onSysErr(int id, String msg) {
                v.hideProgress();
                DialogInterface.OnClickListener onError = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                        jpushRegister(rid);
                    }
                };
                v.dialogShowSystemError(LekaUtils.getErrMsg(id, msg), onError, null);
            }

        });
    }

    /**
     * The argument is forwarded to UserCallManager.appInit as a community id, although the
     * abstract signature names it type.
     */
    @Override
    public void appInit(String communityID) {
        // Kept in jpushUnit, so like the push request it is not among the units cancelBiz stops,
        // and a later jpushRegister overwrites the reference.
        jpushUnit = new BeanNetUnit<AppInit>().setCall(UserCallManager.appInit(communityID)).request(new NetBeanListener<AppInit>() {
            @Override
            public void onSuc(AppInit obj) {
                // Logs the whole result at error level before handing it to the view.
                Log.e("----", "----->>>>> " + obj.toString());
                v.getAppInit(obj);
            }

            // Every non-success callback here is empty: there is no progress indicator, toast or
            // retry, so a failed app init is silent and v.getAppInit is never called.
            @Override
            public void onFail(String errno, String errmsg) {

            }

            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadFinished() {

            }

            @Override
            public void onNetErr() {

            }

            @Override
            public void onSysErr(int id, String msg) {
            }

        });
    }

    /**
     * mineUnit holds only the most recent of the profile, registration and session-exit requests,
     * so earlier ones it replaced are not cancelled here.
     */
    @Override
    public void cancelBiz() {
        // jpushUnit is left to finish: the login screen sends the push id as it closes
        cancelRequest(loginUnit, mineUnit, versionUnit);
    }


}
