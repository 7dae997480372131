/*
 * Contract a screen implements so presenters can drive it: login checks, progress and placeholder
 * layouts with retry listeners, notice dialogs, toasts, soft input, background alpha and
 * finishing. Several methods come as overloads that take a growing set of options, such as a
 * gravity, a yes listener and cancel flags.
 */
package com.jalsarex.rootlibs.mvp.view;

import android.content.DialogInterface;
import android.content.Intent;

import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;

/**
 * 页面基础能力：状态页、对话框、提示、关闭页面
 */
public interface IBaseView {

    boolean checkLogin(int code);

    boolean checkLogin();

    /**
     * Each placeholder layout takes a ThrowLayout.OnRetryListener for the retry action it offers.
     */
    void showNullMessageLayout(ThrowLayout.OnRetryListener listener);

    void showProgress();

    void hideProgress();

    void showNetErrorLayout(ThrowLayout.OnRetryListener listener);

    void showSysErrLayout(String error, ThrowLayout.OnRetryListener listener);

    void dialogShowMessage(int resId, String title, String msg, String yesStr);

    void dialogShowMessage(int resId, String title, String msg, String yesStr, int gravity);

    /**
     * The cancel flags control whether the dialog can be dismissed at all and whether a touch
     * outside dismisses it.
     */
    void dialogShowMessage(int resId, String title, String msg, String yesStr, int gravity, DialogInterface.OnClickListener onYesListener, boolean isCanCanceled, boolean isCanCanceledOnTouchOutSide);

    void dialogShowNetError(DialogInterface.OnClickListener onRetryListener, DialogInterface.OnClickListener onCancelListener);

    void dialogShowSystemError(String msg, DialogInterface.OnClickListener onRetryListener, DialogInterface.OnClickListener onCancelListener);

    /**
     * Unlike dialogShowMessage, the remind dialogs return the CommonNoticeDialog, so the caller
     * keeps a handle on the shown dialog.
     */
    CommonNoticeDialog dialogShowRemind(int resId, String title, String msg, String yesStr, String noStr, DialogInterface.OnClickListener onYesListener, DialogInterface.OnClickListener onCancelListener);

    CommonNoticeDialog dialogShowRemind(int resId, String title, String msg, String yesStr, String noStr, DialogInterface.OnClickListener onYesListener, DialogInterface.OnClickListener onCancelListener, int gravity, boolean isCanCanceled, boolean isCanCanceledOnTouchOutSide);

    void hideExpectionPages();

    void toast(CharSequence msg);

    /**
     * The int overloads take a resource id instead of text.
     */
    void toast(int resId);

    void toastLong(CharSequence msg);

    void toastLong(int resId);

    void toggleSoftInput();

    void backgroundAlpha(float bgAlpha);

    void baseFinish();

    /**
     * The baseFinish overloads add a result code, and optionally an Intent, to pass back when the
     * screen closes.
     */
    void baseFinish(int resultCode);

    void baseFinish(int resultCode, Intent data);
}
