/*
 * Shows the logged-in user's nickname, role text and avatar read-only, and lets the user switch
 * into an edit mode where the nickname field and avatar picker become active. The complete
 * button's label drives a two-step flow: the first tap enables editing, and the second checks the
 * nickname and hands the picked image path and nickname to the presenter. Picking an image goes
 * through PictureSelector and comes back in onActivityResult, which stores the compressed path in
 * imagePic. When the presenter reports success, the picker cache is cleared and the screen closes
 * with RESULT_OK.
 */
package com.ixrizo.property.person;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.ixrizo.property.R;
import com.ixrizo.property.common.LeKaActivity;
import com.ixrizo.property.login.bean.UserInfoBean;
import com.ixrizo.property.login.manager.UserInfoManager;
import com.ixrizo.property.person.presenter.impl.EditPersonInfoPresenterImpl;
import com.ixrizo.property.person.view.EditPersonInfoView;
import com.ixrizo.property.util.EditTextUtil;
import com.ixrizo.property.util.ShadowUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DisplayUtil;
import com.jalsarex.rootlibs.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class EditMaterialActivity extends LeKaActivity<EditPersonInfoView, EditPersonInfoPresenterImpl> implements EditPersonInfoView {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.ed_nick_name)
    EditText edNickName;
    @BindView(R.id.ed_job_name)
    TextView edJobName;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_change_icon)
    TextView tvChangeIcon;
    /**
     * Images from the last pick, passed back into the picker so the gallery shows them as already
     * selected.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Label of the complete button: "编辑" means the form is read-only, and "完成" means it is being
     * edited and the next tap saves.
     */
    private String content = "编辑";
    /**
     * Compressed path of the picked avatar; it keeps its initial value until a pick succeeds and
     * is sent as-is to savePersonInfo.
     */
    private String imagePic = "";
    UserInfoBean  userInfoBean=null;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_edit_material;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // User data is read once here and the form is filled only if it is present, while
        // setEditable(false) below runs either way, so the screen opens read-only.
        userInfoBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity);
        ShadowUtil.setShadowBg(activity, getResources().getColor(R.color.white), getResources().getColor(R.color.color_db), llContent);
        if (userInfoBean!=null){
            edNickName.setText(userInfoBean.getName());
            edJobName.setText(userInfoBean.getRoleListids());
            tvComplete.setText(content);
            GlideApp.with(activity).load(userInfoBean.getImageAddress()).placeholder(R.mipmap.toux_img).
                    transform(new CircleCornerTransform(20)).into(ivHead);
        }
        setEditable(false);
    }

    @Override
    protected void createPresenter() {
        presenter = new EditPersonInfoPresenterImpl();
    }


    @OnClick({R.id.tv_cancel, R.id.tv_complete, R.id.tv_change_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                this.baseFinish();
                break;
            case R.id.tv_change_icon:
                selectImageIcon();
                break;
            case R.id.tv_complete:
                String nickName = edNickName.getText().toString().trim();
                // The branch follows the button's current text: "编辑" switches to edit mode and
                // relabels to "完成", and any other text is treated as a save request.
                content = tvComplete.getText().toString().trim();
                if (TextUtils.equals(content, "编辑")) {
                    setEditable(true);
                    content = "完成";
                    tvComplete.setText(content);
                } else {
                    // A nickname that is empty after trimming stops the save with a toast; the
                    // avatar is not checked, so imagePic is sent unchanged if nothing was picked.
                    if (StringUtil.isEmpty(nickName)) {
                        toast("昵称不能为空");
                        return;
                    }
                    presenter.savePersonInfo(imagePic, nickName);
                }
                break;
        }
    }


    /**
     * Opens the gallery for a single image with camera, crop and compression enabled; the result
     * arrives in onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    public void selectImageIcon() {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(false)// 图片列表点击 缩放效果 默认true
                .compress(true)// 是否压缩
                .enableCrop(true)// 是否裁剪
                .synOrAsy(true)//同步true或异步false 压缩
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .selectionMedia(selectList)// 是否传入已选图片
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from this picker request is handled; cancelling leaves imagePic
        // and the avatar unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectList = PictureSelector.obtainMultipleResult(data);
            // Single selection mode makes the first entry the picked image, and its compressed
            // path is used because compress(true) was requested.
            imagePic = selectList.get(0).getCompressPath();
            Drawable drawable = new BitmapDrawable(imagePic);
            // The preview uses a 12dp corner radius converted to pixels, while onCreate passes a
            // fixed 20 for the stored avatar.
            GlideApp.with(activity)
                    .load(drawable)
                    .apply(RequestOptions.bitmapTransform(new CircleCornerTransform(DisplayUtil.dp2px(activity, 12))))
                    .into(ivHead);
        }
    }

    /**
     * The change-icon link becomes visible or INVISIBLE, which keeps its space in the layout, and
     * the nickname field is enabled or disabled to match; the role text is never made editable.
     */
    public void setEditable(boolean isEdit) {
        if (isEdit) {
            tvChangeIcon.setVisibility(View.VISIBLE);
        } else {
            tvChangeIcon.setVisibility(View.INVISIBLE);
        }
        EditTextUtil.setEditTextEnable(edNickName, isEdit);
    }

    @Override
    public void userInfoCommitSuc() {
        // Deletes the picker library's cache directory files before closing, then finishes with
        // RESULT_OK for the launching screen.
        PictureFileUtils.deleteCacheDirFile(activity);
        baseFinish(RESULT_OK);
    }
}
