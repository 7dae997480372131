/*
 * Login screen. On creation it asks the presenter for app configuration. If UserManager already
 * has a logged-in user, it goes straight to HomeActivity and closes itself. Otherwise onclick
 * checks the typed credentials and hands them to the presenter, which reports back through the
 * LoginView callbacks loginSuc and getAppInit. getAppInit saves a base path from the configuration
 * into the default SharedPreferences, and loginSuc registers the push registration ID before
 * closing the screen.
 */
package com.ixrizo.property.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.ixrizo.property.MApplication;
import com.ixrizo.property.R;
import com.ixrizo.property.common.LeKaActivity;
import com.ixrizo.property.common.config.BaseConfig;
import com.ixrizo.property.constans.CommonUtil;
import com.ixrizo.property.home.HomeActivity;
import com.ixrizo.property.home.PensionWebViewActivity;
import com.ixrizo.property.login.bean.AppInit;
import com.ixrizo.property.login.bean.UserInfoBean;
import com.ixrizo.property.login.manager.UserManager;
import com.ixrizo.property.login.presenter.impl.LoginPresenterImpl;
import com.ixrizo.property.login.view.LoginView;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;

public class LoginActivity extends LeKaActivity<LoginView, LoginPresenterImpl> implements LoginView {
    @BindView(R.id.ed_username)
    EditText edUsername;
    @BindView(R.id.ed_pwd)
    EditText edPwd;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_private)
    TextView tvPrivate;
    /**
     * Built lazily by showDialog and reused after that; onDestroy dismisses it if it is still
     * showing.
     */
    CommonNoticeDialog loginDialog;
    @BindView(R.id.tv_user)
    TextView tvUser;

    /**
     * Created during instance construction from the application context, so both preference
     * objects exist before onCreate; the single editor is reused for every write in getAppInit.
     */
    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MApplication.getInstance().getContext());
    SharedPreferences.Editor edit = sp.edit();


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is used right after super.onCreate, so it must already exist by then; the
        // config request goes out even when the logged-in branch below finishes the activity.
        presenter.appInit("1");
        if (UserManager.sharedInstance().getCurrentLoginUser(activity) != null) {
            startActivity(new Intent(activity, HomeActivity.class));
            baseFinish();
        }
    }

    @Override
    protected void createPresenter() {
        presenter = new LoginPresenterImpl();
    }

    /**
     * The dialog and its button listener are built only on the first call; later calls just show
     * it again, and the isShowing check keeps a second show from stacking on a dialog that is
     * already open.
     */
    private void showDialog() {
        if (loginDialog == null) {
            loginDialog = new CommonNoticeDialog(activity);
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_to_register, null);
            loginDialog.setContentView(view);
            view.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginDialog.dismiss();
                }
            });
        }
        if (loginDialog != null && !loginDialog.isShowing()) {
            loginDialog.show();
        }
    }

    @OnClick({R.id.tv_login, R.id.tv_register, R.id.tv_private,R.id.tv_user})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Values are not trimmed, so a field holding only spaces passes the emptiness
                // checks below.
                String strUsername = edUsername.getText().toString();
                String strPwd = edPwd.getText().toString();
                // Username is checked before password, so with both fields empty only the username
                // prompt is shown.
                if (StringUtil.isEmpty(strUsername)) {
                    toast("请输入用户名");
                    return;
                }
                if (StringUtil.isEmpty(strPwd)) {
                    toast("请输入密码");
                    return;
                }
                presenter.loginByPassword(true,strUsername, strPwd);
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_private:
                startActivity(new Intent(this,PensionWebViewActivity.class).putExtra("title","隐私政策").putExtra("url", CommonUtil.PRIVATE_URL));
                break;
            case R.id.tv_user:
                startActivity(new Intent(this,PensionWebViewActivity.class).putExtra("title","用户协议").putExtra("url",CommonUtil.USER_URL));
                break;
        }
    }

    @Override
    public void checkVersion(String version) {

    }

    @Override
    public void loginSuc(UserInfoBean userInfoBean) {
        // A null or empty registration ID is replaced by an empty string, so jpushRegister never
        // receives null.
        String registrationID = JPushInterface.getRegistrationID(this);
        String id = TextUtils.isEmpty(registrationID)?"":registrationID;
        presenter.jpushRegister(id);
        // Closes the login screen; no activity is started here.
        baseFinish();
    }

    @Override
    public void getAppInit(AppInit appInit) {
        if (appInit!=null){
         AppInit.PublishAuditConfigurationBean publishAuditConfiguration = appInit.getPublishAuditConfiguration();
         if (publishAuditConfiguration==null){
             return;
         }
         // Only a non-empty path is written, so an empty or missing one keeps whatever value was
         // saved earlier under the same key; commit writes synchronously before returning.
         if(!TextUtils.isEmpty(publishAuditConfiguration.getPropertyBasePath())){
             edit.putString(BaseConfig.BASE,publishAuditConfiguration.getPropertyBasePath());
             edit.commit();
         }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog window from outliving the destroyed activity.
        if (loginDialog != null && loginDialog.isShowing()) {
            loginDialog.dismiss();
        }
    }

}
