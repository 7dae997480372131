/*
 * Registration screen: the user picks an avatar from the gallery or camera and fills in account,
 * password and gender. onClick checks these values before calling the presenter's toRegister.
 * selectImageIcon opens the picker with request code PictureConfig.CHOOSE_REQUEST, and
 * onActivityResult stores the chosen image's compressed path in imagePic and shows the image in
 * imgAvatar. It uses the same LoginPresenterImpl and LoginView pair as the login screen.
 */
package com.ixrizo.property.login;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.ixrizo.property.R;
import com.ixrizo.property.common.LeKaActivity;
import com.ixrizo.property.login.bean.AppInit;
import com.ixrizo.property.login.bean.UserInfoBean;
import com.ixrizo.property.login.presenter.impl.LoginPresenterImpl;
import com.ixrizo.property.login.view.LoginView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DisplayUtil;

import java.util.List;

public class RegisterActivity extends LeKaActivity<LoginView, LoginPresenterImpl> implements LoginView {
    @BindView(R.id.ed_account)
    EditText edAccount;
    @BindView(R.id.ed_pwd)
    EditText edPwd;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.ed_gender)
    EditText edGender;
    /**
     * Compressed path of the chosen avatar; it stays null until onActivityResult fills it, and the
     * submit check relies on that.
     */
    String imagePic;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_register;
    }

    @OnClick({R.id.img_back, R.id.tv_sure, R.id.img_avatar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_sure:
                // Checks run in the order avatar, account, password, gender and stop at the first
                // empty value; values are not trimmed, so text made only of spaces passes.
                if (TextUtils.isEmpty(imagePic)) {
                    toast("请选择头像");
                    return;
                }
                if (TextUtils.isEmpty(edAccount.getText().toString())) {
                    toast("请输入账号名称");
                    return;
                }
                if (TextUtils.isEmpty(edPwd.getText().toString())) {
                    toast("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(edGender.getText().toString())) {
                    toast("请输入性别");
                    return;
                }
                presenter.toRegister(edAccount.getText().toString(), edPwd.getText().toString(), edGender.getText().toString(), imagePic);
                break;
            case R.id.img_avatar:
                selectImageIcon();
                break;
        }
    }

    @Override
    protected void createPresenter() {
        // Whatever super.createPresenter set is replaced by a new LoginPresenterImpl.
        super.createPresenter();
        presenter = new LoginPresenterImpl();
    }

    @Override
    public void loginSuc(UserInfoBean userInfoBean) {

    }

    @Override
    public void checkVersion(String version) {

    }

    public void selectImageIcon() {
        // Opens the picker for images only, in single selection (PictureConfig.SINGLE), with cropping
        // and compression on, so the result carries a compressed path; PictureConfig.CHOOSE_REQUEST
        // is the request code onActivityResult matches.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(false)
                .compress(true)
                .enableCrop(true)
                .synOrAsy(true)
                .sizeMultiplier(0.5f)
                .glideOverride(160, 160)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored unless the picker finished with RESULT_OK and the request code is
        // PictureConfig.CHOOSE_REQUEST, so a cancelled pick keeps the earlier avatar and imagePic.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                //图片选择
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is read; in single selection mode that is the one
                // image chosen.
                imagePic = list.get(0).getCompressPath();
                BitmapDrawable drawable = new BitmapDrawable(imagePic);

                // The preview is drawn with corners rounded by 12 dp, converted to pixels for this
                // screen's density.
                GlideApp.with(activity)
                        .load(drawable)
                        .apply(RequestOptions.bitmapTransform(new CircleCornerTransform(DisplayUtil.dp2px(activity, 12))))
                        .into(imgAvatar);
            }
        }
    }

    @Override
    public void getAppInit(AppInit appInit) {

    }
}
