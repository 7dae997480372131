/*
 * Shows a vertical, pull-to-refresh list of RepairHomeBean rows that
 * OwnerListPresenterImpl.ownerPayQuery fetches page by page. The dateType, type and content
 * arguments are read once in init and reused as filters for every request. A refresh resets
 * pageIndex to 1 and a load-more raises it by one. The presenter then calls back into ownerSuc
 * with all rows gathered so far, and into onReload, onLoadFinished and onLoadAll to close the
 * refresh header and the load-more footer.
 */
package com.ixrizo.property.owner.fragment;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.ixrizo.property.R;
import com.ixrizo.property.common.LeKaFragment;
import com.ixrizo.property.home.bean.RepairHomeBean;
import com.ixrizo.property.owner.adapter.OwnerCommentAdapter;
import com.ixrizo.property.owner.bean.OwnerTitleBean;
import com.ixrizo.property.owner.presenter.impl.OwnerListPresenterImpl;
import com.ixrizo.property.owner.view.OwnerListView;
import com.jalsarex.rootlibs.widget.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class PropertyFragment extends LeKaFragment<OwnerListView, OwnerListPresenterImpl> implements OwnerListView {

    /**
     * Set only by the refresh and load-more listener; the first load in init passes true directly
     * and leaves this false, which is harmless because both branches of ownerSuc do the same.
     */
    private boolean isRefresh;
    private OwnerCommentAdapter ownerCommentAdapter;
    @BindView(R.id.rv_comment_our)
    RecyclerView rv_comment_our;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Starts empty and only seeds the adapter; later data arrives as the presenter's own list
     * through setNewData.
     */
    private List<RepairHomeBean> mData = new ArrayList<>();
    private String dateType = null;
    private String type = null;
    private String mTitle = null;
    /**
     * One-based page number, e.g. after two load-mores from a fresh refresh it is 3.
     */
    private int pageIndex = 1;

    @Override
    protected void init() {
        super.init();
        // getArguments must be non-null here, so the fragment has to be created with a Bundle; a
        // missing key yields null, and that null filter is passed on to the query.
        dateType = getArguments().getString("dateType");
        type = getArguments().getString("type");
        mTitle = getArguments().getString("content");
        // Header and footer are set before the listener so the first refresh or load-more has
        // something to animate.
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_comment_our.setLayoutManager(manager);
        rv_comment_our.addItemDecoration(new RecycleViewDivider(activity, LinearLayoutManager.VERTICAL, 2, Color.parseColor("#FFF3F4F6")));
        // The adapter is bound to mData at first, but ownerSuc swaps in the presenter's list.
        ownerCommentAdapter = new OwnerCommentAdapter(R.layout.item_staff_clock, mData);
        rv_comment_our.setAdapter(ownerCommentAdapter);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request, so from page 1 a load-more asks for page 2.
                pageIndex++;
                isRefresh = false;
                loadData(isRefresh, pageIndex);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at 1 makes the presenter clear its gathered rows before adding the
                // new page.
                pageIndex = 1;
                isRefresh = true;
                loadData(isRefresh, pageIndex);
            }
        });
        // The first load counts as a refresh, so the presenter calls onReload and starts from an
        // empty list.
        loadData(true, pageIndex);
    }

    /**
     * Only the refresh flag and page change between calls; the filters stay as read in init.
     */
    private void loadData(boolean refresh, int page) {
        presenter.ownerPayQuery(refresh, mTitle, dateType, type, page);
    }

    @Override
    protected void createPresenter() {
        presenter = new OwnerListPresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.rv_comment_list;
    }

    @Override
    public void ownerSuc(List<RepairHomeBean> list) {
        if (isRefresh) {
            // After a refresh the list holds just the rows of page 1.
            ownerCommentAdapter.setNewData(list);
        } else {
            // the presenter hands on every row loaded so far, not only the new page
            ownerCommentAdapter.setNewData(list);
        }
    }


    @Override
    public void onReload() {
        // Called by the presenter as a refresh request begins, ending the pull-to-refresh header.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadFinished() {
        // Any exception from the footer is printed and swallowed, so it never reaches the
        // presenter's load-finished callback.
        try {
            smartRefreshLayout.finishLoadMore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadAll() {
        // Reached when the presenter sees the returned pageIndex equal to totalPage, after which
        // the footer blocks further load-more.
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * Titles are not used here, and this fragment never calls ownerPayQueryTitle.
     */
    @Override
    public void ownerTitle(List<OwnerTitleBean> list) {

    }
}
