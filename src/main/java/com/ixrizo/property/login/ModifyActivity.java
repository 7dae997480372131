/*
 * Change-password screen: onCreate sets the title, and onClick either closes the screen or checks
 * the three password fields and passes the old and new password to the presenter's modifyPassword.
 * Results come back through the ModifyOrPersionInfoView interface this class implements.
 */
package com.ixrizo.property.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.property.R;
import com.ixrizo.property.common.LeKaActivity;
import com.ixrizo.property.login.presenter.impl.ModifyOrPersonInfoPresenterImpl;
import com.ixrizo.property.login.view.ModifyOrPersionInfoView;
import com.jalsarex.rootlibs.utils.StringUtil;

public class ModifyActivity extends LeKaActivity<ModifyOrPersionInfoView, ModifyOrPersonInfoPresenterImpl> implements ModifyOrPersionInfoView {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ed_old_pwd)
    EditText edOldPwd;
    @BindView(R.id.ed_new_pwd)
    EditText edNewPwd;
    @BindView(R.id.ed_agin_new_pwd)
    EditText edAgainNewPwd;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_modify;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tvCommentTitle is used right after super.onCreate, so it must already be bound by then.
        tvCommentTitle.setText("修改密码");
    }

    @Override
    protected void createPresenter() {
        presenter = new ModifyOrPersonInfoPresenterImpl();
    }

    @OnClick({R.id.iv_common_back, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                baseFinish();
                break;
            case R.id.tv_submit:
                // All three inputs are trimmed, so surrounding spaces are ignored: a new password
                // "abc" and a confirmation "abc " count as equal.
                String strOldPwd = edOldPwd.getText().toString().trim();
                String strNewPwd = edNewPwd.getText().toString().trim();
                String strAginNewPwd = edAgainNewPwd.getText().toString().trim();
                // Checks run in field order and stop at the first failure, so only one prompt is
                // shown at a time.
                if (StringUtil.isEmpty(strOldPwd)) {
                    toast("请输入原密码");
                    return;
                }
                if (StringUtil.isEmpty(strNewPwd)) {
                    toast("请输入新密码");
                    return;
                }
                if (StringUtil.isEmpty(strAginNewPwd)) {
                    toast("请输入确认密码");
                    return;
                }
                // Only the new password and its confirmation are compared; the old password is not
                // compared with the new one here.
                if (!strAginNewPwd.equals(strNewPwd)) {
                    toast("新密码与确认密码不一致");
                    return;
                }
                presenter.modifyPassword(strOldPwd, strNewPwd);
                // The keyboard is hidden only after a request was sent; each failed check returns
                // before this line.
                hideSoftKeyboard();
                break;
        }
    }
}
