/*
 * Shows a paged list of repair entries filtered by the "type", "dateType" and "content" arguments
 * that PageTabRepairAdapter supplies. Every load goes through loadData to the presenter's
 * homeRepairPassData call, and rows come back through repairSuc. Pull-to-refresh resets the page
 * to 1, and load-more increments it. Each onResume also reloads page 1. An EventBus search event
 * replaces the keyword and reloads. Tapping a row opens RepairDetailActivity with the row's id and
 * the current type.
 */
package com.ixrizo.property.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrizo.property.R;
import com.ixrizo.property.common.LeKaFragment;
import com.ixrizo.property.common.bean.EventNoticeBean;
import com.ixrizo.property.common.utils.EventBusUtil;
import com.ixrizo.property.home.adapter.RepairHomeAdapter;
import com.ixrizo.property.home.bean.RepairHomeBean;
import com.ixrizo.property.home.presenter.impl.HomeRepairPresenterImpl;
import com.ixrizo.property.home.view.HomeRepairView;
import com.ixrizo.property.repair.RepairDetailActivity;
import com.jalsarex.rootlibs.widget.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmFragment extends LeKaFragment<HomeRepairView, HomeRepairPresenterImpl> implements HomeRepairView {

    @BindView(R.id.rv_comment_our)
    RecyclerView rv_comment_our;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout smartRefreshLayout;

    private RepairHomeAdapter repairHomeAdapter;
    private boolean mIsRefresh;
    /**
     * Starts as the "content" argument and serves as the search keyword; onEvent overwrites it,
     * and every later load uses the new value.
     */
    private String mTitle = null;
    private String dateType = null;
    private String type = null;
    /**
     * Shared by refresh, load-more, onResume and onEvent, each of which either resets or advances
     * it before loading.
     */
    private int pageIndex = 1;

    @Override
    protected int attachLayoutRes() {
        return R.layout.rv_comment_list;
    }

    @Override
    protected void init() {
        super.init();
        dateType = getArguments().getString("dateType");
        type = getArguments().getString("type");
        mTitle = getArguments().getString("content");
        // Registration must happen before events arrive, because onEvent only receives events
        // while this fragment is registered.
        EventBusUtil.register(this);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        rv_comment_our.addItemDecoration(new RecycleViewDivider(activity, LinearLayoutManager.VERTICAL, 2, Color.parseColor("#FFF3F4F6")));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_comment_our.setLayoutManager(linearLayoutManager);
        // The adapter starts with no rows; data arrives through repairSuc.
        repairHomeAdapter = new RepairHomeAdapter(R.layout.item_repair,null);
        rv_comment_our.setAdapter(repairHomeAdapter);
        repairHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is read from the adapter's current data at the tapped position, so it
                // always matches the row as displayed.
                RepairHomeBean item = (RepairHomeBean) adapter.getData().get(position);
                // The detail screen receives the row id under "REPAIR_ID" and this tab's type
                // under "serverType".
                startActivity(new Intent(activity,RepairDetailActivity.class)
                        .putExtra("REPAIR_ID",item.getId())
                .putExtra("serverType", type));
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh goes back to page 1, so a later load-more continues from page 2.
                pageIndex = 1;
                mIsRefresh = true;
                loadData(mIsRefresh,pageIndex);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, after pages 1 and 2 have loaded, the next load-more requests page
                // 3.
                pageIndex = pageIndex + 1;
                mIsRefresh = false;
                loadData(mIsRefresh,pageIndex);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, including a return from the detail screen, and the paging
        // counter is reset to match.
        pageIndex = 1;
        loadData(true,pageIndex);
    }

    @Override
    protected void createPresenter() {
        presenter = new HomeRepairPresenterImpl();
    }

    private void loadData(boolean isRefresh,int pageIndex) {
        // The parameter shadows the field, so the value passed in is what gets requested, together
        // with the current keyword, date type and type.
        presenter.homeRepairPassData(isRefresh,mTitle,dateType,type,pageIndex);
    }

    @Override
    public void repairSuc(List<RepairHomeBean> list) {
        // Replaces the shown rows with the delivered list rather than appending to them.
        repairHomeAdapter.setNewData(list);
    }

    @Override
    public void onReload() {
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadFinished() {
        try {
            // Exceptions from finishLoadMore are printed and swallowed.
            smartRefreshLayout.finishLoadMore();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadAll() {
        // Tells the footer that no further pages exist, which stops load-more.
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    // Search event: reload the first page with the new keyword
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean event) {
        // Events with any other type id are ignored.
        if(event.getTypeId() == 16392){
            mTitle = event.getMsg();
            pageIndex = 1;
            loadData(true, 1);
        }
    }
}
