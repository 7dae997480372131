/*
 * Lists owner entry rows page by page in a pull-to-refresh list. A pull-down resets to page 1 and
 * a pull-up advances pageIndex, and both go through loadData to presenter.ownerEntryList. The
 * presenter answers through the OwnerListView callbacks: ownerSuc supplies rows, onReload and
 * onLoadFinished end the refresh and load-more animations, and onLoadAll marks the list as
 * exhausted. The first page is requested once at the end of onCreate.
 */
package com.ixrizo.property.owner;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.property.R;
import com.ixrizo.property.common.LeKaActivity;
import com.ixrizo.property.home.bean.RepairHomeBean;
import com.ixrizo.property.owner.adapter.OwnerEntraceAdapter;
import com.ixrizo.property.owner.bean.OwnerTitleBean;
import com.ixrizo.property.owner.presenter.impl.OwnerListPresenterImpl;
import com.ixrizo.property.owner.view.OwnerListView;
import com.jalsarex.rootlibs.widget.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class OwnerEntraceActivity extends LeKaActivity<OwnerListView, OwnerListPresenterImpl> implements OwnerListView {

    @BindView(R.id.rv_owner_entrace)
    RecyclerView rvOwnerEntrace;

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;

    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    private OwnerEntraceAdapter ownerEntraceAdapter;

    /**
     * 1-based number of the page requested last. A pull-down resets it to 1, and a pull-up
     * increments it before requesting.
     */
    private int pageIndex = 1;

    /**
     * Tells ownerSuc whether the rows answer a refresh. The first load in onCreate passes true
     * directly without setting this field, so the field is still false when that first answer
     * arrives.
     */
    private boolean isRefresh;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_owner_entrace;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvCommentTitle.setText("业主门禁");

        srlRefresh.setRefreshHeader(new ClassicsHeader(activity));
        srlRefresh.setRefreshFooter(new ClassicsFooter(activity));

        rvOwnerEntrace.setLayoutManager(new LinearLayoutManager(activity));
        rvOwnerEntrace.addItemDecoration(new RecycleViewDivider(activity, LinearLayoutManager.VERTICAL, 2, Color.parseColor("#FFF3F4F6")));

        // The adapter starts with null data; rows are filled in only by ownerSuc.
        ownerEntraceAdapter = new OwnerEntraceAdapter(R.layout.item_owner_mj, null);
        rvOwnerEntrace.setAdapter(ownerEntraceAdapter);

        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is bumped before the request is sent: with pages 1 and 2 already
                // loaded, the next pull-up asks for page 3.
                pageIndex++;
                isRefresh = false;
                loadData(isRefresh, pageIndex);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                pageIndex = 1;
                loadData(isRefresh, pageIndex);
            }
        });
        loadData(true, pageIndex);
    }

    private void loadData(boolean isRefresh, int pageIndex) {
        // The parameters shadow the fields of the same names, so the presenter gets the values
        // passed in, not the fields.
        presenter.ownerEntryList(isRefresh, pageIndex);
    }

    @Override
    protected void createPresenter() {
        presenter = new OwnerListPresenterImpl();
    }

    @OnClick({R.id.iv_common_back})
    public void onClick() {
        finish();
    }

    /**
     * Tab titles from the presenter are not used on this screen.
     */
    @Override
    public void ownerTitle(List<OwnerTitleBean> ownerTitleBeanList) {

    }

    @Override
    public void ownerSuc(List<RepairHomeBean> repairHomeBeanList) {
        if (isRefresh) {
            ownerEntraceAdapter.setNewData(repairHomeBeanList);
        } else {
            // the presenter hands on every row loaded so far, not only the new page
            ownerEntraceAdapter.setNewData(repairHomeBeanList);
        }
    }

    @Override
    public void onReload() {
        // Ends the pull-down refresh animation.
        srlRefresh.finishRefresh();
    }

    @Override
    public void onLoadFinished() {
        // If finishLoadMore throws, the exception is printed instead of being propagated out of
        // the callback.
        try {
            srlRefresh.finishLoadMore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadAll() {
        // Switches the footer to its no-more-data state, so further pull-ups stop loading.
        srlRefresh.finishLoadMoreWithNoMoreData();
    }

}
