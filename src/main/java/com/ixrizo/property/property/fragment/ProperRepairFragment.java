/*
 * Lists repair records page by page with pull-to-refresh and load-more, using
 * PropertyNoticePresenterImpl for the requests. Filters come from the "dateType", "type" and
 * "content" arguments and are sent with every page. The page counter is kept here and passed
 * through loadData. The first page is loaded once, at the end of init, not on every resume.
 * Results come back through the PropertyNoticeView callbacks, which fill the adapter and close the
 * header or footer.
 */
package com.ixrizo.property.property.fragment;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.ixrizo.property.R;
import com.ixrizo.property.common.LeKaFragment;
import com.ixrizo.property.home.bean.RepairHomeBean;
import com.ixrizo.property.property.adapter.PropertyMessageAdapter;
import com.ixrizo.property.property.presenter.impl.PropertyNoticePresenterImpl;
import com.ixrizo.property.property.view.PropertyNoticeView;
import com.jalsarex.rootlibs.widget.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ProperRepairFragment extends LeKaFragment<PropertyNoticeView, PropertyNoticePresenterImpl> implements PropertyNoticeView {
    private PropertyMessageAdapter propertyMessageAdapter;
    /**
     * This is the page to request next. It starts at 1, and only the refresh listener resets it.
     */
    private int pageIndex=1;
    /**
     * The listener sets this before each request, and propertySuc reads it when the rows arrive.
     */
    private boolean isRefresh;
    private String dateType=null;
    private String mTitle = null;
    private String type=null;

    @BindView(R.id.rv_comment_our)
    RecyclerView rv_comment_our;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected void init() {
        super.init();


        // A non-null arguments Bundle is required here; an absent key leaves its filter null.
        dateType = getArguments().getString("dateType");
        type = getArguments().getString("type");
        mTitle = getArguments().getString("content");


        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        rv_comment_our.setLayoutManager(new LinearLayoutManager(activity));
        rv_comment_our.addItemDecoration(new RecycleViewDivider(activity, LinearLayoutManager.VERTICAL, 2,
                Color.parseColor("#FFF3F4F6")));
        // Created empty; rows arrive later through propertySuc.
        propertyMessageAdapter =new PropertyMessageAdapter(R.layout.item_repair,null);
        rv_comment_our.setAdapter(propertyMessageAdapter);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with page 1 loaded, the first pull-up requests page 2 and the next
                // requests page 3.
                pageIndex++;
                isRefresh=false;
                loadData(isRefresh,pageIndex);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh=true;
                pageIndex =1;
                loadData(isRefresh,pageIndex);  // 刷新
            }
        });

        // This runs after the listener and adapter are set, so the first response has a list to
        // fill; isRefresh is still false for this call.
        loadData(true,pageIndex);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.rv_comment_list;
    }

    @Override
    protected void createPresenter() {
        presenter=new PropertyNoticePresenterImpl();
    }
    private void loadData(boolean refresh,int pageIndex) {
        presenter.propertyNoticePassData(refresh, mTitle, dateType, type, pageIndex);
    }

    @Override
    public void propertySuc(List<RepairHomeBean> result) {
        if (isRefresh) {
           propertyMessageAdapter.setNewData(result);
        } else {
            // the presenter hands on every row loaded so far, not only the new page
            propertyMessageAdapter.setNewData(result);
        }
    }

    @Override
    public void onReload() {
        // Ends the pull-down header's refresh animation.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadFinished() {
        // Errors thrown while finishing the footer are printed rather than passed on to the
        // caller.
        try {
            smartRefreshLayout.finishLoadMore();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadAll() {
        // Shows the footer's no-more-data state once the last page is reached.
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }
}
