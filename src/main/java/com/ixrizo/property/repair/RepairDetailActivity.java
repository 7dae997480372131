/*
 * Shows one repair order. It reads REPAIR_ID and serverType from the launching intent, asks the
 * presenter for the order's details, and fills the text fields and a three-column image grid when
 * repairDetailSuc arrives. serverType decides which action control is visible at start. Clicks
 * pass the order id to the presenter's qiangDan or repairFinish, and the matching success
 * callbacks then toggle the two controls.
 */
package com.ixrizo.property.repair;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.property.R;
import com.ixrizo.property.common.LeKaActivity;
import com.ixrizo.property.home.bean.RepairHomeBean;
import com.ixrizo.property.owner.adapter.RepairDetailAdapter;
import com.ixrizo.property.owner.bean.RepairDetailBean;
import com.ixrizo.property.repair.presenter.impl.RepairDetailPresenterImpl;
import com.ixrizo.property.repair.view.RepairDetailView;
import com.jalsarex.rootlibs.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class RepairDetailActivity extends LeKaActivity<RepairDetailView, RepairDetailPresenterImpl> implements RepairDetailView {

    @BindView(R.id.iv_common_back)
    ImageView iv_common_back;
    @BindView(R.id.tv_comment_title)
    TextView tv_comment_title;
    @BindView(R.id.rv_pic_list)
    RecyclerView rvPicList;
    @BindView(R.id.tv_owner_repair_title)
    TextView tvOwnerRepairTitle;
    @BindView(R.id.tv_repair_time)
    TextView tvRepairTime;
    @BindView(R.id.tv_owner_phone)
    TextView tvOwnerPhone;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_qiang)
    TextView tvQiang;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.tv_repair_detail_introduce)
    TextView tvRepairDetailIntroduce;

    private RepairDetailAdapter repairDetailAdapter;
    private String id;
    String serverType;

    /**
     * The same list instance is handed to the adapter and later appended to by repairDetailSuc, so
     * it must be created before the adapter is built.
     */
    List<RepairDetailBean.ImageBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_comment_title.setText("报修详情");
        serverType = getIntent().getStringExtra("serverType");
        list = new ArrayList<>();
        tvQiang.setVisibility(View.VISIBLE);
        id = getIntent().getStringExtra("REPAIR_ID");
        // Three columns laid out vertically for the order's images.
        rvPicList.setLayoutManager(new GridLayoutManager(activity,3, OrientationHelper.VERTICAL,false));
        repairDetailAdapter = new RepairDetailAdapter(R.layout.item_repair_detail_img, list);
        rvPicList.setAdapter(repairDetailAdapter);
        // The detail request is sent before the visibility branches run; its result arrives later
        // through repairDetailSuc.
        presenter.repairDetail(id);
        // Only "MAINTENANCE" shows the finish button; "NOT_COMPLETE" and any other value hide it,
        // and every branch hides tvQiang.
        if(serverType.equals("NOT_COMPLETE")){
            tvQiang.setVisibility(View.GONE);
            btnFinish.setVisibility(View.GONE);
        }else if(serverType.equals("MAINTENANCE")){
            tvQiang.setVisibility(View.GONE);
            btnFinish.setVisibility(View.VISIBLE);
        }else {
            btnFinish.setVisibility(View.GONE);
            tvQiang.setVisibility(View.GONE);
        }
    }

    @Override
    protected void createPresenter() {
        presenter = new RepairDetailPresenterImpl();
    }

    @OnClick({R.id.tv_qiang,R.id.iv_common_back,R.id.btn_finish})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_qiang:
                presenter.qiangDan(id);
                break;
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.btn_finish:
                // The finish request is sent with this order's id and an empty string as its
                // second argument.
                presenter.repairFinish(id,"");
                break;
        }
    }

    @Override
    public void ownerDetailListSuc(List<RepairHomeBean> notices) {

    }

    @Override
    public void repairDetailSuc(RepairDetailBean data) {
        // Each label prefixes fixed text to a field of the order; every value is passed through
        // StringUtil.getNotNullStr before it is joined to the label.
        tvOwnerRepairTitle.setText("报修标题 :"+ StringUtil.getNotNullStr(data.getTitle()));
        tvRepairTime.setText("报修时间 :"+StringUtil.getNotNullStr(data.getDate()));
        tvOwnerPhone.setText("业主电话 :"+StringUtil.getNotNullStr(data.getTelephone()));
        tvOrderNumber.setText("订单编号 :"+StringUtil.getNotNullStr(data.getOrderNo()));
        tvRepairDetailIntroduce.setText("报修详情说明 :\n" + StringUtil.getNotNullStr( data.getContent()));
        // Images are appended to the existing list, not swapped in, and the adapter is then told
        // that its data changed.
        list.addAll(data.getImageList());
        repairDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void qiangSuc() {
        // Once qiangDan succeeds, the finish button becomes visible.
        btnFinish.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishRepairSuc() {
        // After a successful finish only tvQiang is hidden; btnFinish is left as it was.
        tvQiang.setVisibility(View.GONE);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_repair_detail;
    }

    /**
     * These load hooks from the view interface do nothing on this screen.
     */
    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadAll() {

    }
}
