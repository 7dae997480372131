/*
 * Shows one paged list of payment records for the kind named by the "type" argument, filtered by
 * the "content" argument, and lets the user tick records and send their ids. init wires the
 * pull-to-refresh layout, the list and the adapter, then asks the presenter for page 1. The
 * presenter answers through the HomeRayView callbacks, which put records into the adapter and end
 * the refresh or load-more animation. pageIndex and isRefresh are shared between the refresh
 * listener and those callbacks, and the send icon appears only when the type is not "PAID".
 */
package com.ixrizo.property.home.fragment;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrizo.property.R;
import com.ixrizo.property.common.LeKaFragment;
import com.ixrizo.property.home.adapter.PayChargeAdapter;
import com.ixrizo.property.home.bean.RepairHomeBean;
import com.ixrizo.property.home.presenter.impl.HomePayPresenterImpl;
import com.ixrizo.property.home.view.HomeRayView;
import com.jalsarex.rootlibs.widget.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class PayYesChargeFragment extends LeKaFragment<HomeRayView, HomePayPresenterImpl> implements HomeRayView {
    @BindView(R.id.rv_comment_our)
    RecyclerView rv_comment_our;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_guid)
    ImageView ivGuid;
    private PayChargeAdapter payChargeAdapter;
    /**
     * Set only by the refresh and load-more listeners; the first load in init passes true directly
     * and leaves this field false.
     */
    private boolean isRefresh;
    /**
     * 1-based page number: reset to 1 on pull-to-refresh and raised by one on each load-more, so
     * two load-mores after a refresh ask for page 3.
     */
    private int pageIndex = 1;
    private String type = null;
    private String mContent = null;
    /**
     * Whether rows are selectable; handed to the adapter once in init, so changing this field
     * later does not reach the adapter.
     */
    private boolean isGuid = false;


    @OnClick(R.id.iv_guid)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_guid:
                // The size check keeps the trailing-comma trim below from running on an empty
                // buffer, where length() - 1 would be -1 and substring would throw.
                if (payChargeAdapter.getSelectData().size() > 0) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (String id : payChargeAdapter.getSelectData()) {
                        stringBuffer.append(id + ",");
                    }
                    // Drops the last comma: selected ids "3" and "7" build "3,7," and are sent as
                    // "3,7".
                    String ids = stringBuffer.substring(0, stringBuffer.length() - 1);
                    presenter.homePaySendNoPayData(ids);
                } else {
                    toast("请选择未缴费人员");
                }
                break;
        }

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.rv_comment_list;
    }

    @Override
    protected void init() {
        super.init();
        // Requires arguments carrying "type"; a missing value makes the equals call below throw a
        // NullPointerException.
        type = getArguments().getString("type");
        mContent = getArguments().getString("content");
        // Only "PAID" hides the send icon and turns selection off; any other type shows both.
        if (type.equals("PAID")) {
            ivGuid.setVisibility(View.GONE);
            isGuid = false;
        } else {
            ivGuid.setVisibility(View.VISIBLE);
            isGuid = true;
        }
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_comment_our.setLayoutManager(linearLayoutManager);
        rv_comment_our.addItemDecoration(new RecycleViewDivider(activity, LinearLayoutManager.VERTICAL, 2, Color.parseColor("#FFF3F4F6")));
        // Starts with no data; rows arrive later through homePaySuc.
        payChargeAdapter = new PayChargeAdapter(R.layout.item_jf_new, null, isGuid, type);
        rv_comment_our.setAdapter(payChargeAdapter);


        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex = pageIndex + 1;
                isRefresh = false;
                loadData(isRefresh, pageIndex);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                isRefresh = true;
                loadData(isRefresh, pageIndex);

            }
        });
        // Tapping a row's child view flips its checked flag and redraws only that row, so the
        // change shows at once.
        payChargeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RepairHomeBean ownerBean = (RepairHomeBean) adapter.getData().get(position);
                if (ownerBean.isChecked()) {
                    ownerBean.setChecked(false);
                } else {
                    ownerBean.setChecked(true);
                }
                adapter.notifyItemChanged(position);
            }
        });
        loadData(true, pageIndex);
    }

    @Override
    protected void createPresenter() {
        presenter = new HomePayPresenterImpl();
    }

    private void loadData(boolean isRefresh, int pageIndex) {
        // mContent and type stay as read from the arguments in init; only the refresh flag and the
        // page vary between calls.
        presenter.homePayPassData(isRefresh, mContent, type, pageIndex);
    }


    @Override
    public void homePaySuc(List<RepairHomeBean> data) {
        if (isRefresh) {
            payChargeAdapter.setNewData(data);
        } else {
            payChargeAdapter.setNewData(data);
        }
    }

    @Override
    public void onReload() {
        // Ends the pull-to-refresh animation; onLoadFinished ends the load-more one separately.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadFinished() {
        // Any exception from finishing load-more is printed and swallowed, so this callback never
        // passes it on.
        try {
            smartRefreshLayout.finishLoadMore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadAll() {
        // Puts the footer into its no-more-data state once the presenter reports the last page.
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }
}
