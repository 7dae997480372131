/*
 * Renders the profile tab: name, role, avatar, app version and an update badge, plus entries that
 * open service, owner, payment, access-record, password and profile screens. What it shows depends
 * on LekaUtils.CURR_USER: when null the tab shows the guest name, hides the logout entry and
 * offers a login dialog; otherwise initData reads the stored user info and asks the presenter for
 * a version check. onResume and onHiddenChanged both trigger this refresh, the presenter answers
 * through loginSuc and checkVersion, and returning from the profile editor with RESULT_OK sends a
 * profile update.
 */
package com.ixrizo.property.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.ixrizo.property.R;
import com.ixrizo.property.common.LeKaFragment;
import com.ixrizo.property.common.utils.LekaUtils;
import com.ixrizo.property.home.AppVersionActivity;
import com.ixrizo.property.login.LoginActivity;
import com.ixrizo.property.login.ModifyActivity;
import com.ixrizo.property.login.bean.AppInit;
import com.ixrizo.property.login.bean.UserInfoBean;
import com.ixrizo.property.login.manager.UserInfoManager;
import com.ixrizo.property.login.manager.UserManager;
import com.ixrizo.property.login.presenter.impl.LoginPresenterImpl;
import com.ixrizo.property.login.view.LoginView;
import com.ixrizo.property.owner.OwnerEntraceActivity;
import com.ixrizo.property.owner.OwnerListActivity;
import com.ixrizo.property.owner.OwnerPayChargeListActivity;
import com.ixrizo.property.person.EditMaterialActivity;
import com.ixrizo.property.property.PropertyServiceActivity;
import com.ixrizo.property.util.ShadowUtil;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DisplayUtil;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;

/**
 * @Description 我的
 */

public class MineFragment extends LeKaFragment<LoginView, LoginPresenterImpl> implements LoginView {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_duty)
    TextView tvDuty;
    @BindView(R.id.server_list)
    TextView serverList;
    @BindView(R.id.owner_list)
    TextView ownerList;
    @BindView(R.id.owner_pay_record)
    TextView ownerPayRecord;
    @BindView(R.id.owner_access_record)
    TextView ownerAccessRecord;
    @BindView(R.id.modify_pwd)
    TextView modifyPwd;
    @BindView(R.id.tv_exist)
    TextView tvExist;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_version_name)
    TextView tvVersion;
    @BindView(R.id.img_new)
    ImageView imgNew;
    /**
     * Built on the first call to showLoginDialog and reused after that.
     */
    CommonNoticeDialog dialog;
    /**
     * Raw result of the last version check, passed to the update screen; null until checkVersion
     * has run.
     */
    String strUpdate;

    /**
     * Request code for the profile editor; onActivityResult compares against it to pick out that
     * result.
     */
    private int mineCode = 16;
    /**
     * Last user info read in initData; stays null when nothing is stored for the current login.
     */
    UserInfoBean userInfoBean;

    @Override
    protected void init() {
        super.init();

        // Gives the logout entry a white background with a shadow in color_db.
        ShadowUtil.setShadowBg(activity, getResources().getColor(R.color.white),
                getResources().getColor(R.color.color_db), tvExist);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onHiddenChanged fires only when the tab is shown or hidden, so onResume repeats the
        // login-state check when the screen returns to the foreground with this tab visible.
        if (!isHidden() && LekaUtils.CURR_USER != null) {
            onHiddenChanged(false); // back on this tab, e.g. from the login screen: show the staff member
        } else if (!isHidden()) {
            tvExist.setVisibility(View.GONE); // back after a logout: the guest, without asking to log in again
            tvName.setText("游客");
        }
    }

    /**
     * Every bound entry, including logout and app update, needs a logged-in user; with none, the
     * login dialog appears and the tap does nothing else.
     */
    @OnClick({R.id.ll_app_update, R.id.iv_right,R.id.server_list, R.id.owner_list, R.id.owner_pay_record, R.id.owner_access_record, R.id.modify_pwd, R.id.tv_exist})
    public void onClick(View view) {
        if (LekaUtils.CURR_USER == null) {
            showLoginDialog();
            return;
        }

        switch (view.getId()) {
            case R.id.ll_app_update:
                startActivity(new Intent(getContext(), AppVersionActivity.class).putExtra("updateStr", strUpdate));
                break;
            case R.id.iv_right:
                // Opened for a result so that a saved profile change comes back through mineCode.
                startActivityForResult(new Intent(activity, EditMaterialActivity.class),mineCode);
                break;
            case R.id.server_list:
                startActivity(new Intent(activity, PropertyServiceActivity.class));
                break;
            case R.id.owner_list:
                startActivity(new Intent(activity, OwnerListActivity.class));
                break;
            case R.id.owner_pay_record:
                startActivity(new Intent(activity, OwnerPayChargeListActivity.class));
                break;
            case R.id.owner_access_record:
                startActivity(new Intent(activity, OwnerEntraceActivity.class));
                break;
            case R.id.modify_pwd:
                startActivity(new Intent(activity, ModifyActivity.class));
                break;
            case R.id.tv_exist:
                // 退出登录
                presenter.existLogin();
                break;

        }
    }

    /**
     * Only the hidden == false case repaints the tab for the current login state; hiding does
     * nothing beyond the parent call.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            if (LekaUtils.CURR_USER == null) {
                showLoginDialog();
                tvExist.setVisibility(View.GONE);
                tvName.setText("游客");
            } else {
                tvExist.setVisibility(View.VISIBLE);
                initData();
            }
        }
    }


    /**
     * Inflates dialog_to_login once; later calls just show that dialog if it is not already on
     * screen, so repeated taps never stack a second dialog.
     */
    private void showLoginDialog() {
        if (dialog == null) {
            dialog = new CommonNoticeDialog(activity);
            View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_to_login, null);
            dialog.setContentView(inflate);
            View imgClose = inflate.findViewById(R.id.img_close);
            View btnSure = inflate.findViewById(R.id.btn_sure);

            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            btnSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming closes the dialog, opens the login screen, then calls
                    // UserManager's logout with the hosting activity.
                    dialog.dismiss();
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    UserManager.sharedInstance().logout(getActivity());
                }
            });
        }

        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Sets the version label, starts the update check whose answer arrives in checkVersion, and
     * fills name, role and avatar from the stored user info; with no stored info only the label
     * and the check happen.
     */
    private void initData() {
        tvVersion.setText("版本" + "1.0.4");
        presenter.checkUpdateVersion();
        userInfoBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity);
        if (userInfoBean != null) {
            tvName.setText(StringUtil.getNotNullStr(userInfoBean.getName()));
            tvDuty.setText("职位：" + StringUtil.getNotNullStr(userInfoBean.getRoleListids()));
            // The avatar is cropped with a 25dp radius converted to pixels, and toux_img is shown
            // while it loads and when loading fails.
            GlideApp.with(activity).load(userInfoBean.getImageAddress())
                    .apply(RequestOptions.bitmapTransform(new CircleCornerTransform(DisplayUtil.dp2px(activity, 25))))
                    .placeholder(R.mipmap.toux_img)
                    .error(R.mipmap.toux_img)
                    .into(ivHead);
        }

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void createPresenter() {
        presenter = new LoginPresenterImpl();
    }

    /**
     * After a login result, rereads the stored user info and repaints the profile through
     * initData.
     */
    @Override
    public void loginSuc(UserInfoBean userInfoBean) {
        initData();
    }

    /**
     * Keeps the raw result for the update screen and shows the new-version badge only when its
     * isUpdate flag reads true; a false flag hides the badge.
     */
    @Override
    public void checkVersion(String resultData) {
        strUpdate = resultData;
        boolean isUpdate = JSONUtil.getOneOfJsBooleanValue(resultData, "isUpdate");
        if (isUpdate) {
            imgNew.setVisibility(View.VISIBLE);
        } else {
            imgNew.setVisibility(View.GONE);
        }
    }
    @Override
    public void getAppInit(AppInit appInit) {

    }


    /**
     * 处理意图返回的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the request code and RESULT_OK must match, so a cancelled editor leaves the profile
        // as it was.
        if (mineCode == requestCode&&resultCode== Activity.RESULT_OK){
            //个人信息有过更改
            presenter.modifyPersonInfo();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
