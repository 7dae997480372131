/*
 * Base screen that subclasses extend by supplying a layout id. onCreate sets up the content,
 * ButterKnife bindings, the input method service, the inflater and an optional ThrowLayout for
 * empty, loading and error pages. The class also wires a shared title bar (title, back, right text
 * or image) and keeps at most one CommonNoticeDialog and one CommListPopupWindow alive, replacing
 * the old one on each show. Runtime permissions go through requestPermission, which stores a
 * listener per request code and reports results either at once or later from
 * onRequestPermissionsResult. Keyboard, window dimming and finish-with-result helpers round out
 * the IBaseView contract.
 */
package com.jalsarex.rootlibs.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalsarex.rootlibs.R;
import com.jalsarex.rootlibs.bean.BaseSiftTxt;
import com.jalsarex.rootlibs.bean.CommListPopBean;
import com.jalsarex.rootlibs.config.ApplicationConfig;
import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.jalsarex.rootlibs.permission.RequestPermissionListener;
import com.jalsarex.rootlibs.utils.CToast;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.RoolibUtils;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.CommListPopupWindow;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.jalsarex.rootlibs.widget.immersion.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class RootActivity extends AppCompatActivity implements IBaseView {

    protected View goBackView;

    protected Activity activity;
    /**
     * Found by id in initThrowView after the layout is set; stays null when the layout has no
     * throw_layout view, and the state-page methods then do nothing visible.
     */
    @Nullable
    protected ThrowLayout throwLayout;
    /**
     * The single notice dialog shared by all dialogShow methods; each new show dismisses the
     * previous one if it is still visible.
     */
    CommonNoticeDialog dialog;

    private Unbinder unbinder;
    public LayoutInflater mInflater;
    protected InputMethodManager inputMethodManager;
    /**
     * The one open list popup; set to null after a forced dismiss so the show methods and
     * hidePopListView skip a stale window.
     */
    private CommListPopupWindow mPopupWindow;
    protected int RIGHT = 0;
    protected int LEFT = 1;
    protected int CENTER = 2;

    public interface ListPopDismissListener {
        void onDismiss();
    }
    /**
     * Shared by the permission request and its result callback: cleared at each requestPermission,
     * filled with already granted permissions, then with the system's answers.
     */
    List<String> passedPermissions = new ArrayList<>();
    List<String> unPassedPermissions = new ArrayList<>();
    /**
     * Listener per request code; a later request with the same code replaces the earlier listener.
     */
    private Map<Integer, RequestPermissionListener> permissionListeners = new HashMap<>();
    @LayoutRes
    protected abstract int attachLayoutRes();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Runs before the layout is set, so a subclass can change window features or theme here.
        beforeSetContet();
        setContentView(attachLayoutRes());
        // Binding must follow setContentView, because ButterKnife looks up the views of the layout
        // just set.
        unbinder = ButterKnife.bind(this);

        inputMethodManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        mInflater = LayoutInflater.from(activity);
        // Done after the layout is in place so findViewById can find throw_layout.
        initThrowView();

    }

    /**
     * Shows the shared title view with the text; layouts without tv_common_title are left
     * unchanged.
     */
    public void settitle(String title) {
        TextView tv = findViewById(R.id.tv_common_title);
        if (tv != null) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(title);
        }
    }

    protected void disableSwipeBack() {
    }

    @Override
    public boolean checkLogin(int code) {
        return false;
    }

    @Override
    public boolean checkLogin() {
        return false;
    }

    protected void initGoBack() {
        initGoBack(null);
    }

    /**
     * The rl_left area is preferred as the click target so the whole left region responds; without
     * it the back icon itself is used. Nothing is wired unless the back icon exists. With no
     * listener, a click hides the keyboard and then calls baseFinish.
     */
    protected void initGoBack(View.OnClickListener listener) {
        goBackView = findViewById(R.id.iv_common_back);
        View click = findViewById(R.id.rl_left);
        if (click == null) {
            click = goBackView;
        }
        if (goBackView != null) {
            goBackView.setVisibility(View.VISIBLE);
            if (listener != null) {
                click.setOnClickListener(listener);
            } else {
                click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RootActivity.this.hideSoftKeyboard();
                        baseFinish();
                    }
                });
            }
        }
    }

    /**
     * The button is changed only when the text is non-empty and both the view and the listener
     * exist; otherwise it is returned untouched, and may be null if the layout lacks it.
     */
    protected TextView enableRightButton(String txt, View.OnClickListener listener, boolean isVisible) {
        TextView button = findViewById(R.id.tv_common_btn);
        if (!TextUtils.isEmpty(txt)) {
            if (button != null && listener != null) {
                button.setText(txt);
                button.setOnClickListener(listener);
                if (!isVisible) {
                    button.setVisibility(View.GONE);
                } else {
                    button.setVisibility(View.VISIBLE);
                }
            }
        }
        return button;
    }

    /**
     * A resId of zero or less keeps the image already in the layout, but the listener (even null)
     * is still set and the view is made visible.
     */
    protected ImageView enableRightImage(int resId, View.OnClickListener listener) {
        ImageView button = findViewById(R.id.iv_common_image_right);
        if (button != null) {
            if (resId > 0) {
                button.setImageResource(resId);
            }
            button.setOnClickListener(listener);
            button.setVisibility(View.VISIBLE);
        }
        return button;
    }

    /**
     * Each state method hands setThrowLayout a fixed status code; ThrowLayout alone interprets
     * these codes.
     */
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
        // The error text is toasted only when server-error toasts are turned on in
        // ApplicationConfig and the text is non-empty; the error page is shown either way.
        if (ApplicationConfig.IS_SERVER_ERR_TOAST && !StringUtil.isEmpty(error)) {
            toast(error);
        }
        setThrowLayout(ThrowLayout.SYSTEM_ERROR, listener);
    }

    @Override
    public void dialogShowMessage(int resId, String title, String msg, String yesStr) {
        dialogShowMessage(resId, title, msg, yesStr, Gravity.CENTER);
    }

    @Override
    public void dialogShowMessage(int resId, String title, String msg, String yesStr, int gravity) {
        dialogShowMessage(resId, title, msg, yesStr, gravity, null, true, false);
    }

    /**
     * Builds a one-button dialog; with no yes listener the button just dismisses. The two shorter
     * overloads end here with centred content, cancelable by back but not by touching outside.
     */
    @Override
    public void dialogShowMessage(int resId, String title, String msg, String yesStr, int gravity, DialogInterface.OnClickListener onYesListener, boolean isCanCanceled, boolean isCanCanceledOnTouchOutSide) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new CommonNoticeDialog(activity);
        dialog.setIcon(resId);
        dialog.setTitle(title);

        dialog.setMessage(msg);
        dialog.setPosiText(yesStr);
        dialog.setContentPosi(gravity);
        if (onYesListener == null) {
            dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            dialog.setPositiveBtnListener(onYesListener);
        }
        dialog.setCancelable(isCanCanceled);
        dialog.setCanceledOnTouchOutside(isCanCanceledOnTouchOutSide);
        dialog.show();
    }

    @Override
    public void dialogShowNetError(DialogInterface.OnClickListener onRetryListener, DialogInterface.OnClickListener onCancelListener) {
        // Network error remind dialog with an empty title, retry as the positive button and back
        // as the negative one.
        dialogShowRemind(R.mipmap.icon_common_wifi_dialog, "", getString(R.string.common_neterror_exc), getString(R.string.common_dialog_error_retry), getString(R.string.common_back), onRetryListener, onCancelListener);
    }

    @Override
    public void dialogShowSystemError(String msg, DialogInterface.OnClickListener onRetryListener, DialogInterface.OnClickListener onCancelListener) {
        // Same toast rule as showSysErrLayout; msg is also used as the dialog body.
        if (ApplicationConfig.IS_SERVER_ERR_TOAST && !StringUtil.isEmpty(msg)) {
            toast(msg);
        }
        dialogShowRemind(R.mipmap.icon_common_system_dialog, "", msg, getString(R.string.common_dialog_error_retry), getString(R.string.common_back), onRetryListener, onCancelListener);
    }

    @Override
    public CommonNoticeDialog dialogShowRemind(int resId, String title, String msg, String yesStr, String noStr, final DialogInterface.OnClickListener onYesListener, final DialogInterface.OnClickListener onCancelListener) {
        return dialogShowRemind(resId, title, msg, yesStr, noStr, onYesListener, onCancelListener, Gravity.CENTER, true, false);
    }


    /**
     * Two-button form of the shared dialog; a null yes or cancel listener is replaced by one that
     * only dismisses, so both buttons always close the dialog at least. The dialog is returned so
     * callers can keep or change it.
     */
    @Override
    public CommonNoticeDialog dialogShowRemind(int resId, String title, String msg, String yesStr, String noStr, DialogInterface.OnClickListener onYesListener, final DialogInterface.OnClickListener onCancelListener, int gravity, boolean isCanCanceled, boolean isCanCanceledOnTouchOutSide) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new CommonNoticeDialog(activity);
        dialog.setIcon(resId);
        dialog.setTitle(title);
        dialog.setMessage(msg);
        dialog.setPosiText(yesStr);
        dialog.setNegText(noStr);
        dialog.setContentPosi(gravity);

        if (onYesListener != null) {
            dialog.setPositiveBtnListener(onYesListener);
        } else {
            dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        if (onCancelListener != null) {
            dialog.setCancelBtnListener(onCancelListener);
        } else {
            dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        dialog.setCancelable(isCanCanceled);
        dialog.setCanceledOnTouchOutside(isCanCanceledOnTouchOutSide);
        dialog.show();
        return dialog;
    }

    public void showMultipleListPopupWindow(List<? extends BaseSiftTxt> list, final CommListPopupWindow.CommListPopMultipleSelectListener mutiSelectListener) {
        showMultipleListPopupWindow(activity.findViewById(android.R.id.content), list, mutiSelectListener, null, null, false, 0);
    }

    public void showMultipleListPopupWindow(List<? extends BaseSiftTxt> list, List<BaseSiftTxt> selectedList, final CommListPopupWindow.CommListPopMultipleSelectListener mutiSelectListener, final ListPopDismissListener disMissListener) {
        showMultipleListPopupWindow(activity.findViewById(android.R.id.content), list, mutiSelectListener, disMissListener, selectedList, false, 0);
    }

    /**
     * Shows a multi-select list built from each item's getSift text. An empty or null list returns
     * at once and leaves any open popup as it is. The window is dimmed to 0.7 alpha while the
     * popup shows and set back to 1 in the dismiss listener before the caller's listener runs.
     * With isAsDrop false it sits at the bottom centre of parent; the short overloads use the
     * activity content view as parent.
     */
    public void showMultipleListPopupWindow(View parent, List<? extends BaseSiftTxt> list, final CommListPopupWindow.CommListPopMultipleSelectListener mutiSelectListener, final ListPopDismissListener disMissListener, List<BaseSiftTxt> selectedList, boolean isAsDrop, int popupStyle) {
        if (CollectionUtil.isEmpty(list)) {
            return;
        }
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        List<String> nameList = new ArrayList<>();
        for (BaseSiftTxt n : list) {
            nameList.add(n.getSift());
        }

        // Only the display names reach the popup, so selection callbacks report positions that
        // match the order of list.
        List<CommListPopBean> dataList = RoolibUtils.convert2PopBeans(nameList);


        mPopupWindow = new CommListPopupWindow(activity, dataList, popupStyle);
        mPopupWindow.setOnMutipleSelectedListener(mutiSelectListener);
        // selectedList may be null, as the short overload passes.
        mPopupWindow.setMutiSelected(selectedList);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1);
                if (disMissListener != null) {
                    disMissListener.onDismiss();
                }
            }
        });
        backgroundAlpha(0.7f);
        if (isAsDrop) {
            mPopupWindow.showAsDropDown(parent);
        } else {
            mPopupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    public void showSingleListPopupWindow(List<? extends BaseSiftTxt> list, final AdapterView.OnItemClickListener itemClickListener) {
        showSingleListPopupWindow(activity.findViewById(android.R.id.content), list, itemClickListener, null, null, false, 0);
    }

    public void showSingleListPopupWindow(List<? extends BaseSiftTxt> list, BaseSiftTxt selected, final AdapterView.OnItemClickListener itemClickListener, final ListPopDismissListener disMissListener) {
        showSingleListPopupWindow(activity.findViewById(android.R.id.content), list, itemClickListener, disMissListener, selected, false, 0);
    }

    /**
     * Single-select counterpart of the multiple popup: same empty-list return, dimming and
     * anchoring rules, with selected marking the current choice and item clicks going to
     * itemClickListener.
     */
    public void showSingleListPopupWindow(View parent, List<? extends BaseSiftTxt> list, final AdapterView.OnItemClickListener itemClickListener, final ListPopDismissListener disMissListener, BaseSiftTxt selected, boolean isAsDrop, int popupStyle) {
        if (CollectionUtil.isEmpty(list)) {
            return;
        }
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        if (CollectionUtil.isEmpty(list)) {
            return;
        }

        List<String> nameList = new ArrayList<>();
        for (BaseSiftTxt n : list) {
            nameList.add(n.getSift());
        }

        List<CommListPopBean> dataList = RoolibUtils.convert2PopBeans(nameList);
        mPopupWindow = new CommListPopupWindow(activity, dataList, popupStyle);

        mPopupWindow.setOnItemSelectedListener(itemClickListener);
        mPopupWindow.setSelected(selected);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1);
                if (disMissListener != null) {
                    disMissListener.onDismiss();
                }
            }
        });
        backgroundAlpha(0.7f);
        if (isAsDrop) {
            mPopupWindow.showAsDropDown(parent);
        } else {
            mPopupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Dismissing here also runs the popup's dismiss listener, which restores the window alpha.
     */
    public void hidePopListView() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }


    @Override
    public void hideExpectionPages() {
        if (throwLayout != null) {
            throwLayout.hide();
        }
    }

    @Override
    public void toast(CharSequence msg) {
        CToast.showShort(activity, msg);
    }

    @Override
    public void toast(int resId) {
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

    /**
     * 申请权限
     */
    protected void requestPermission(int requestCode, String[] permissions, RequestPermissionListener permissionListener) {
        if (permissionListener == null || permissions == null || permissions.length == 0){
            throw new IllegalArgumentException("permissionListener == null");
        }
        permissionListeners.put(requestCode,permissionListener);
        passedPermissions.clear();
        unPassedPermissions.clear();
        // Read before the check loop; it is 0 if the package lookup fails, which sends every check
        // through PermissionChecker.
        int sdk = this.getTargetSdk();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            List<String> req = new ArrayList<String>();
            int check;
            for (int i = 0; i < permissions.length; i++) {
                // Apps targeting M or later use the plain self-permission check; for older targets
                // PermissionChecker is used, since it also takes the app-op state into account.
                if(sdk >= Build.VERSION_CODES.M) {
                    check = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[i]);
                }else {
                    check = PermissionChecker.checkSelfPermission(getApplicationContext(),permissions[i]);
                }
                if (check != PackageManager.PERMISSION_GRANTED) {
                    req.add(permissions[i]);
                }else{
                    passedPermissions.add(permissions[i]);
                }
            }
            if (req.isEmpty()) {
                permissionListener.onPass(permissions);
                permissionListener.onUnPass(null);
                return;
            }
            // Example: CAMERA already granted and STORAGE missing gives passedPermissions [CAMERA]
            // and a request for STORAGE alone; if the user denies it, the result callback reports
            // onPass([CAMERA]) and onUnPass([STORAGE]).
            ActivityCompat.requestPermissions(activity, req.toArray(new String[req.size()]), requestCode);
        }else {
            permissionListener.onPass(permissions);
            permissionListener.onUnPass(null);
            return;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers are added to the lists started in requestPermission, so onPass also holds the
        // permissions that were granted before the request.
        for(int i = 0;i < grantResults.length;i ++){
            switch (grantResults[i]){
                case PackageManager.PERMISSION_GRANTED:
                    passedPermissions.add(permissions[i]);
                    break;
                default:
                    unPassedPermissions.add(permissions[i]);
                    break;
            }
        }
        // Unlike the immediate path, both arrays here are non-null, though either may be empty.
        if (permissionListeners.get(requestCode) != null){
            permissionListeners.get(requestCode).onPass(passedPermissions.toArray(new String[passedPermissions.size()]));
            permissionListeners.get(requestCode).onUnPass(unPassedPermissions.toArray(new String[unPassedPermissions.size()]));
        }
    }

    /**
     * 权限获取失败
     */
    protected void initPermissionFail() {
        Toast.makeText(activity, R.string.common_permission_warn, Toast.LENGTH_SHORT).show();
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                finish();
                return false;
            }
        });
        handler.sendEmptyMessageDelayed(4097, 400);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        // A layout id of 0 skips both the layout and the status bar setup, so a subclass returning
        // 0 can build its own content.
        if (layoutResId == 0) return;
        super.setContentView(layoutResId);
        // Status bar styling is reapplied every time a layout is set.
        setStatusBar();
    }

    protected void beforeSetContet() {

    }

    protected void setStatusBar() {
        StatusBarUtil.setStatusBar(activity, false, false);
    }

    private void initThrowView() {
        if (throwLayout == null) {
            throwLayout = findViewById(R.id.throw_layout);
        }
    }

    /**
     * Any exception, including a NullPointerException when throwLayout is null, is caught here; a
     * debug toast appears only in DEVELOP_DEBUG_MODE.
     */
    private void setThrowLayout(int viewType, ThrowLayout.OnRetryListener listener) {
        try {
            throwLayout.setEmptyStatus(viewType);
            throwLayout.setRetryListener(listener);
        } catch (Exception e) {
            if (ApplicationConfig.DEVELOP_DEBUG_MODE) {
                CToast.showShort(activity, "未引入相关异常和loading布局");
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key presses go through baseFinish, so subclasses can override that one method to
        // change both the hardware back and the title-bar back behaviour; the event ends there and
        // the default back handling does not finish the screen as well.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            baseFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void toggleSoftInput() {
        // Uses the service fetched in onCreate, so it must not be called before onCreate.
        inputMethodManager.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Fetches the service again, then hides the keyboard only when a view has focus and the
     * window's soft input mode is not already the hidden state.
     */
    public void hideSoftKeyboard() {
        inputMethodManager = (InputMethodManager) activity.getSystemService(
                INPUT_METHOD_SERVICE);
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                && getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    @Override
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void baseFinish() {
        finish();
    }

    @Override
    public void baseFinish(int resultCode) {
        baseFinish(resultCode, null);
    }

    /**
     * Without data only the result code is set, so the caller's onActivityResult receives a null
     * Intent.
     */
    @Override
    public void baseFinish(int resultCode, Intent data) {
        if (data != null) {
            setResult(resultCode, data);
        } else {
            setResult(resultCode);
        }
        finish();
    }

    /**
     * Each call resets the resources' configuration to defaults, so for example fontScale is
     * forced to 1 and text does not follow the system font-size setting.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * Reads the app's own targetSdkVersion from its PackageInfo; returns 0 if the lookup throws.
     */
    private int getTargetSdk(){
        int targetSdk = 0;
        try {
            final PackageInfo info = activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(), 0);
            targetSdk = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return targetSdk;
    }
    @Override
    protected void onDestroy() {
        // Bindings are released after super.onDestroy, so subclasses should not touch bound views
        // after that point. A notice dialog or list popup still showing goes with the screen.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    /**
     * 跳转获取设置权限的界面
     */
    public Intent getAppDetailSettingIntent() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        return intent;
    }

    /**
     * Does nothing when the layout has no ThrowLayout; otherwise the creator takes effect for
     * later progress states.
     */
    protected void setProgressDialog(ThrowLayout.CustomerProgressCreator creator){
        if (throwLayout != null){
            throwLayout.setProgressCreator(creator);
        }
    }
}
