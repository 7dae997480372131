/*
 * Base fragment that uses the same presenter pattern as LeKaActivity and meets IBaseView partly by
 * itself and partly through its host. Everything up to init() happens inside onCreateView in a
 * fixed order: inflate, bind views, find the status view, create and attach the presenter, then
 * init. View bindings are released in onDestroyView, while presenter work is cancelled only in
 * onDestroy.
 */
package com.ixrizo.property.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrizo.property.R;
import com.jalsarex.rootlibs.config.ApplicationConfig;
import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.jalsarex.rootlibs.utils.CToast;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 应用Fragment基类：加载布局、绑定View、创建并关联presenter后调用init()。
 * 状态页用本页面布局里的throw_layout，对话框等交给所在的页面
 */
public abstract class LeKaFragment<V extends IBaseView, P extends BasePresenter<V>> extends Fragment implements IBaseView {

    /**
     * Assigned by a subclass's createPresenter and left null for fragments without one; every use
     * checks for null.
     */
    protected P presenter;

    /**
     * Set in onAttach by a cast, so the fragment must be attached to an Activity; host() also
     * requires that Activity to implement IBaseView.
     */
    protected Activity activity;

    /**
     * Null when the inflated layout has no throw_layout view, and the state methods then do
     * nothing.
     */
    private ThrowLayout throwLayout;

    private Unbinder unbinder;

    /**
     * Read once for each onCreateView; the layout is inflated without being attached to the
     * container.
     */
    @LayoutRes
    protected abstract int attachLayoutRes();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(attachLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, view);
        throwLayout = view.findViewById(R.id.throw_layout);
        createPresenter();
        if (presenter != null) {
            // Unchecked cast: the subclass must implement V. The host activity is passed to the
            // presenter as its context.
            presenter.attachView((V) this, activity);
        }
        // Runs before onCreateView returns, so the bound views are ready but getView() still
        // returns null inside init.
        init();
        return view;
    }

    protected void init() {
    }

    protected void createPresenter() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null only if onCreateView never ran for this instance.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.cancelBiz();
        }
        super.onDestroy();
    }

    /**
     * Every forwarding method goes through this cast, so a host that is not an IBaseView fails
     * with ClassCastException on the first such call.
     */
    private IBaseView host() {
        return (IBaseView) activity;
    }

    /**
     * Sets the state and its retry action together; the loading and hidden states pass null as the
     * listener.
     */
    private void setThrowLayout(int viewType, ThrowLayout.OnRetryListener listener) {
        if (throwLayout != null) {
            throwLayout.setEmptyStatus(viewType);
            throwLayout.setRetryListener(listener);
        }
    }

    @Override
    public boolean checkLogin(int code) {
        // Login checks are answered entirely by the host activity.
        return host().checkLogin(code);
    }

    @Override
    public boolean checkLogin() {
        return host().checkLogin();
    }

    @Override
    public void showNullMessageLayout(ThrowLayout.OnRetryListener listener) {
        setThrowLayout(ThrowLayout.NODATA, listener);
    }

    @Override
    public void showProgress() {
        setThrowLayout(ThrowLayout.NETWORK_LOADING, null);
    }

    @Override
    public void hideProgress() {
        setThrowLayout(ThrowLayout.HIDE_LAYOUT, null);
    }

    @Override
    public void showNetErrorLayout(ThrowLayout.OnRetryListener listener) {
        setThrowLayout(ThrowLayout.NETWORK_ERROR, listener);
    }

    @Override
    public void showSysErrLayout(String error, ThrowLayout.OnRetryListener listener) {
        // The error is toasted only when the app config turns on server-error toasts and the text
        // is not empty; the status view switches to SYSTEM_ERROR either way.
        if (ApplicationConfig.IS_SERVER_ERR_TOAST && !StringUtil.isEmpty(error)) {
            toast(error);
        }
        setThrowLayout(ThrowLayout.SYSTEM_ERROR, listener);
    }

    @Override
    public void dialogShowMessage(int resId, String title, String msg, String yesStr) {
        // Every dialog overload is passed unchanged to the host activity, so the dialogs are
        // created by the activity rather than by this fragment.
        host().dialogShowMessage(resId, title, msg, yesStr);
    }

    @Override
    public void dialogShowMessage(int resId, String title, String msg, String yesStr, int gravity) {
        host().dialogShowMessage(resId, title, msg, yesStr, gravity);
    }

    @Override
    public void dialogShowMessage(int resId, String title, String msg, String yesStr, int gravity, DialogInterface.OnClickListener onYesListener, boolean isCanCanceled, boolean isCanCanceledOnTouchOutSide) {
        host().dialogShowMessage(resId, title, msg, yesStr, gravity, onYesListener, isCanCanceled, isCanCanceledOnTouchOutSide);
    }

    @Override
    public void dialogShowNetError(DialogInterface.OnClickListener onRetryListener, DialogInterface.OnClickListener onCancelListener) {
        host().dialogShowNetError(onRetryListener, onCancelListener);
    }

    @Override
    public void dialogShowSystemError(String msg, DialogInterface.OnClickListener onRetryListener, DialogInterface.OnClickListener onCancelListener) {
        host().dialogShowSystemError(msg, onRetryListener, onCancelListener);
    }

    @Override
    public CommonNoticeDialog dialogShowRemind(int resId, String title, String msg, String yesStr, String noStr, DialogInterface.OnClickListener onYesListener, DialogInterface.OnClickListener onCancelListener) {
        // Returns the dialog that the host created.
        return host().dialogShowRemind(resId, title, msg, yesStr, noStr, onYesListener, onCancelListener);
    }

    @Override
    public CommonNoticeDialog dialogShowRemind(int resId, String title, String msg, String yesStr, String noStr, DialogInterface.OnClickListener onYesListener, DialogInterface.OnClickListener onCancelListener, int gravity, boolean isCanCanceled, boolean isCanCanceledOnTouchOutSide) {
        return host().dialogShowRemind(resId, title, msg, yesStr, noStr, onYesListener, onCancelListener, gravity, isCanCanceled, isCanCanceledOnTouchOutSide);
    }

    @Override
    public void hideExpectionPages() {
        // Hides the status view directly rather than through setThrowLayout, so the retry listener
        // is left unchanged.
        if (throwLayout != null) {
            throwLayout.hide();
        }
    }

    @Override
    public void toast(CharSequence msg) {
        // Uses the activity saved in onAttach as the toast context.
        CToast.showShort(activity, msg);
    }

    @Override
    public void toast(int resId) {
        // getString needs the fragment to be attached; called after detach it throws
        // IllegalStateException.
        toast(getString(resId));
    }

    @Override
    public void toastLong(CharSequence msg) {
        CToast.showLong(activity, msg);
    }

    @Override
    public void toastLong(int resId) {
        toastLong(getString(resId));
    }

    @Override
    public void toggleSoftInput() {
        host().toggleSoftInput();
    }

    @Override
    public void backgroundAlpha(float bgAlpha) {
        host().backgroundAlpha(bgAlpha);
    }

    @Override
    public void baseFinish() {
        // Finishing a fragment finishes its host; a home LeKaActivity moves the task to the back
        // instead.
        host().baseFinish();
    }

    @Override
    public void baseFinish(int resultCode) {
        host().baseFinish(resultCode);
    }

    @Override
    public void baseFinish(int resultCode, Intent data) {
        host().baseFinish(resultCode, data);
    }
}
