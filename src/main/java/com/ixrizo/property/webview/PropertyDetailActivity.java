/*
 * Shows the details of one service record and lets the user act on it. onCreate takes either a
 * serialized RepairHomeBean extra or the id, typeId and state string extras, and asks the
 * presenter for the details. The answer arrives in propertySuc(RepairHomeBean), which stores the
 * record and calls initView to fill the text views and set which action controls are visible. The
 * isQiang flag (from onCreate), serverType and the type value set in initView then steer onClick
 * toward qiangDan, finishPao or finishRepair. qiangSuc swaps the claim controls for the finish
 * button.
 */
package com.ixrizo.property.webview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.property.R;
import com.ixrizo.property.common.LeKaActivity;
import com.ixrizo.property.home.HomeActivity;
import com.ixrizo.property.home.bean.RepairHomeBean;
import com.ixrizo.property.property.presenter.impl.ProperServicePresenterImpl;
import com.ixrizo.property.property.view.ProperServiceView;
import com.jalsarex.rootlibs.image.GlideApp;

import java.util.List;

public class PropertyDetailActivity extends LeKaActivity<ProperServiceView, ProperServicePresenterImpl> implements ProperServiceView {

    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.iv_service)
    ImageView ivService;
    @BindView(R.id.tv_sh_name)
    TextView tvShName;
    @BindView(R.id.tv_sh_state)
    TextView tvShState;
    @BindView(R.id.tv_sh_type)
    TextView tvShType;
    @BindView(R.id.tv_fast_name)
    TextView tvFastName;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_telephone)
    TextView tvTelephone;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_qiang)
    TextView tvQiang;
    @BindView(R.id.btn_finish)
    Button btnFinish;


    /**
     * Filled from intent extras only when no SERVICE_BEAN extra is passed.
     */
    String id;
    String typeId;
    String state;
    String serverType;

    private RepairHomeBean serviceBean;
    /**
     * Stays false when a bean extra is passed, because only the string-extra path in onCreate
     * assigns it.
     */
    boolean isQiang;


    @Override
    protected void createPresenter() {
        super.createPresenter();
        // onCreate and onClick call this presenter, so it must be set before onCreate reaches
        // properServiceDetail.
        presenter = new ProperServicePresenterImpl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvCommentTitle.setText("服务详情");
        serviceBean = (RepairHomeBean) getIntent().getSerializableExtra("SERVICE_BEAN");
        // Without a bean, isQiang is false when state is missing, empty or "1", and true for any
        // other value, so "2" gives true.
        if (null == serviceBean) {

            id = getIntent().getStringExtra("id");
            typeId = getIntent().getStringExtra("typeId");
            state = getIntent().getStringExtra("state");
            if (TextUtils.isEmpty(state) || state.equals("1")) {
                isQiang = false;
            } else {
                isQiang = true;
            }
            presenter.properServiceDetail(id, typeId);
        } else {
            // The bean's numeric type id is turned into a string to match the string-extra call
            // above.
            presenter.properServiceDetail(serviceBean.getServiceId(), String.valueOf(serviceBean.getTypeId()));
        }
        // Read after the request is sent, but only initView uses it, once the detail has arrived.
        serverType = getIntent().getStringExtra("serverType");
    }

    @Override
    public void onReload() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_property_service_detail;
    }


    @Override
    public void onLoadFinished() {

    }
    /**
     * Passed to qiangDan as 1 or 0; it keeps its last value, starting at 0, when no branch in
     * initView assigns it.
     */
    int type;

    /**
     * Needs serviceBean to be set; getTypeName and getStateName are dereferenced without null
     * checks.
     */
    private void initView() {
         GlideApp.with(activity)
                 .load(serviceBean.getImageAddress())
                 .into(ivService);
        tvShName.setText(serviceBean.getRepairName());
        tvShState.setText(serviceBean.getStateName());
        tvShType.setText(serviceBean.getTypeName());
        tvFastName.setText(serviceBean.getTitle());
        tvGoodName.setText(serviceBean.getContent());
        tvAddress.setText(serviceBean.getAddress());
        tvTelephone.setText(serviceBean.getPhone());

        tvQiang.setVisibility(View.GONE);
        ivLocation.setVisibility(View.GONE);

        // The image is hidden only when the type name equals "跑腿" exactly.
        ivService.setVisibility(serviceBean.getTypeName().equals("跑腿") ? View.GONE : View.VISIBLE);
        tvQiang.setVisibility(isQiang ? View.VISIBLE : View.GONE);
        ivLocation.setVisibility(isQiang ? View.VISIBLE : View.GONE);



        // With no serverType, a type name matching neither case leaves the button text and type
        // unchanged. The button is hidden while isQiang is true, and qiangSuc shows it later.
        if (TextUtils.isEmpty(serverType)) {
            if (serviceBean.getTypeName().contains("报修")) {
                type = 1;
                btnFinish.setText("报修完成");
            } else if (serviceBean.getTypeName().equals("跑腿")) {
                btnFinish.setText("配送完成");
                type = 0;
            }
            btnFinish.setVisibility(isQiang ? View.GONE : View.VISIBLE);
        }
        else{
            // On the "IN_SERVICE" path, "报修" must match exactly, while the path above accepts any
            // name containing it.
            if (serverType.equals("IN_SERVICE")){
                if (serviceBean.getTypeName().equals("跑腿")) {

                    btnFinish.setText("配送完成");
                    btnFinish.setVisibility(View.VISIBLE);

                } else if (serviceBean.getTypeName().equals("报修")) {
                    btnFinish.setText("报修完成");
                    btnFinish.setVisibility(View.VISIBLE);
                } else {
                    btnFinish.setVisibility(View.GONE);
                }
            }else{
                // Any other serverType hides the button; only non-completed records also set type
                // for a later qiangDan.
                if (serviceBean.getStateName().equals("COMPLETED")) {
                    btnFinish.setVisibility(View.GONE);
                }else{
                    btnFinish.setVisibility(View.GONE);
                    if (serviceBean.getTypeName().contains("报修")) {
                        type = 1;
                    } else  {
                        type = 0;
                    }
                }


            }

        }

    }

    /**
     * The claim text and the location icon start the same claim request.
     */
    @OnClick({R.id.iv_common_back, R.id.tv_qiang, R.id.iv_location, R.id.btn_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.tv_qiang:
            case R.id.iv_location:
                presenter.qiangDan(serviceBean.getServiceId(), type);
                break;
            case R.id.btn_finish:
                // The action follows the button's current text, so the label set in initView or
                // left from the layout picks finishPao or finishRepair.
                if(btnFinish.getText().toString().equals("配送完成")){
                    presenter.finishPao(serviceBean.getServiceId());
                }else{
                    presenter.finishRepair(serviceBean.getServiceId(),"");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void propertySuc(List<RepairHomeBean> result) {
    }

    @Override
    public void propertySuc(RepairHomeBean serviceBean) {
        // Replaces any bean passed in the intent with the record the presenter returned.
        this.serviceBean = serviceBean;
        initView();
    }

    @Override
    public void qiangSuc() {
        ivLocation.setVisibility(View.GONE);
        tvQiang.setVisibility(View.GONE);
        btnFinish.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void finish() {
        if(HomeActivity.activity != null){
            super.finish();
        }else{
            startActivity(new Intent(this, HomeActivity.class));
            super.finish();
        }

    }
}
