/*
 * Hosts the main screen, where four tab fragments share one container and only one is visible at a
 * time. onCreate adds all four with only home shown, requests runtime permissions, stores a static
 * reference to itself, prepares a preferences editor and asks the presenter for app config. That
 * config returns through getAppInit and its base path is saved under "BASE_CONFIG_PATH". Tab
 * buttons route through ClickTabCantainer to setIndexSelected, which hides the current fragment
 * and shows the chosen one. Event-bus notices toggle the bottom bar, and denied permissions lead
 * to the system settings page and a fresh request on return.
 */
package com.ixrizo.property.home;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.property.MApplication;
import com.ixrizo.property.R;
import com.ixrizo.property.common.LeKaActivity;
import com.ixrizo.property.common.bean.EventNoticeBean;
import com.ixrizo.property.common.config.BaseConfig;
import com.ixrizo.property.common.utils.LekaUtils;
import com.ixrizo.property.home.fragment.HomeFragment;
import com.ixrizo.property.home.fragment.MineFragment;
import com.ixrizo.property.home.fragment.PayChargeFragment;
import com.ixrizo.property.home.fragment.RepairFragment;
import com.ixrizo.property.login.bean.AppInit;
import com.ixrizo.property.login.bean.UserInfoBean;
import com.ixrizo.property.login.presenter.impl.LoginPresenterImpl;
import com.ixrizo.property.login.view.LoginView;
import com.jalsarex.rootlibs.permission.RequestPermissionListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends LeKaActivity<LoginView, LoginPresenterImpl> implements LoginView  {

    @BindView(R.id.main_bottom_driver)
    View bottomTabBar;
    @BindView(R.id.view)
    View bottomDivider;

    /**
     * Index order is 0 home, 1 repair, 2 charge, 3 mine, matching the indices used by
     * ClickTabCantainer and currentTabIndex.
     */
    private Fragment[] fragments;

    private Fragment homeFragment;
    private Fragment repairFragment;
    private Fragment payChargeFragment;
    private Fragment mineFragment;

    /**
     * Starts at 0, the home fragment that initFragment already shows; after a recreate
     * initFragment sets it to the restored tab that is shown.
     */
    private int currentTabIndex;
    private FragmentTransaction trx;

    private final int SETTING_CODE = 4625;

    private boolean isDirectEnter = false;
    /**
     * Static reference set in onCreate and cleared in onDestroy.
     */
    public static Activity activity;
    /**
     * Created in onCreate before the config request is sent; getAppInit writes through it.
     */
    SharedPreferences.Editor edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHome(true);

        initFragment();

        initData();

        activity = this;

        SharedPreferences sharedPreferences= PreferenceManager.getDefaultSharedPreferences(MApplication.getInstance().getContext());
        edit = sharedPreferences.edit();

        // 获取app更新配置信息
        presenter.appInit("1");

    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // Assigns the presenter that onCreate uses for appInit and that reports back through the
        // LoginView callbacks below.
        presenter = new LoginPresenterImpl();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        activity = null;
    }

    /**
     * Both views are always switched together, so the bar and its divider never disagree.
     */
    public void bottomBar(boolean visible){
        if (visible){
            bottomTabBar.setVisibility(View.VISIBLE);
            bottomDivider.setVisibility(View.VISIBLE);
        }else {
            bottomTabBar.setVisibility(View.GONE);
            bottomDivider.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean event) {
        // Only these two type ids change the bar; any other notice is ignored.
        switch (event.getTypeId()) {
            case 16393:
                bottomBar(false);//隐藏
                break;
            case 16400:
                bottomBar(true);//显示
                break;
        }
    }

    private void initFragment() {
        homeFragment = new HomeFragment();
        repairFragment = new RepairFragment();
        payChargeFragment = new PayChargeFragment();
        mineFragment = new MineFragment();

        fragments = new Fragment[]{
                homeFragment,repairFragment,payChargeFragment,mineFragment
        };

        // Recreated (e.g. after a rotation): the four restored fragments and the shown one are kept,
        // and no new ones are added over them.
        if (getSupportFragmentManager().findFragmentByTag("3") != null) {
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
                if (!fragments[i].isHidden()) {
                    currentTabIndex = i;
                }
            }
            return;
        }

        // All four fragments are added in one transaction and three are hidden, so later tab
        // switches only toggle visibility and each fragment keeps its state.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container_driver,homeFragment,"0")
                .add(R.id.fragment_container_driver,repairFragment,"1")
                .add(R.id.fragment_container_driver,payChargeFragment,"2")
                .add(R.id.fragment_container_driver,mineFragment,"3")
                .hide(payChargeFragment)
                .hide(mineFragment)
                .hide(repairFragment)
                .show(homeFragment)
                .commit();

        // currentTabIndex is already 0, so this call returns at once; home is visible through the
        // show above.
        setIndexSelected(0);


    }

    private void initData() {
        initAuthority();
    }

    @OnClick({R.id.rbHome, R.id.rbRepair, R.id.rbCharge, R.id.rbMine})
    public void ClickTabCantainer(View view) {
        switch (view.getId()) {
            case R.id.rbHome:
                setIndexSelected(0);
                break;
            case R.id.rbRepair:
                setIndexSelected(1);
                break;
            case R.id.rbCharge:
                setIndexSelected(2);
                break;
            case R.id.rbMine:
                setIndexSelected(3);
                break;
        }
    }

    private void setIndexSelected(int index) {

        // Tapping the current tab again commits nothing.
        if (currentTabIndex == index) {
            return;
        }
        trx = getSupportFragmentManager().beginTransaction();
        trx.hide(fragments[currentTabIndex]);
        // After initFragment all four fragments are added, so the show branch is the usual path;
        // the add branch covers a fragment not in the manager.
        if (!fragments[index].isAdded()) {
            trx.add(R.id.fragment_container_driver, fragments[index]).show(fragments[index]);
        } else {
            trx.show(fragments[index]);
        }

        trx.commit();
        // Stored after the commit so the next switch hides this fragment; going from 0 to 2 hides
        // home, shows charge and leaves currentTabIndex at 2.
        currentTabIndex = index;
    }

    /**
     * 申请所需权限
     */
    private void initAuthority() {
        // Results come back through the listener; onPass gets the granted permissions and
        // initialises LekaUtils only when phone-state access is among them.
        requestPermission(4616, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION}, new RequestPermissionListener() {
            @Override
            public void onPass(String[] permission) {
                for (int i = 0; i < permission.length; i++) {
                    if (permission[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                        LekaUtils.init(HomeActivity.this);
                    }
                }
            }

            @Override
            public void onUnPass(String[] permission) {
                if (permission == null || permission.length == 0) {
                    // The delay is 100 ms when isDirectEnter is true and 2000 ms otherwise.
                    int showDelay = isDirectEnter ? 100 : 2000;
                    new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {

                            return true;
                        }
                    }).sendEmptyMessageDelayed(0, showDelay);
                } else {
                    // When some permissions were denied, the prompt either opens the app's
                    // settings page with SETTING_CODE or, on cancel, finishes this activity.
                    dialogShowRemind(0, getString(R.string.common_prompt), getString(R.string.common_authority_warn), getString(R.string.common_open), getString(R.string.common_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            startActivityForResult(getAppDetailSettingIntent(), SETTING_CODE);// 打开权限设置界面
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Whatever the result, returning from settings asks again, so the prompt repeats until the
        // permissions are granted or the user cancels.
        switch (requestCode) {
            case SETTING_CODE:
                initAuthority();
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_home;
    }

    @Override
    public void loginSuc(UserInfoBean bean) {

    }

    @Override
    public void checkVersion(String s) {

    }

    @Override
    public void getAppInit(AppInit appInit) {
        // A null config, missing audit section or empty base path leaves the stored value as it
        // was; commit writes the preference synchronously.
        if(appInit != null){
            AppInit.PublishAuditConfigurationBean publishAuditConfiguration = appInit.getPublishAuditConfiguration();
            if(publishAuditConfiguration == null){
                return ;
            }

            if(!TextUtils.isEmpty(publishAuditConfiguration.getPropertyBasePath())){
                edit.putString(BaseConfig.BASE, publishAuditConfiguration.getPropertyBasePath());
                edit.commit();
            }
        }
    }
}
