/*
 * Shows a paged, pull-to-refresh list of service orders, filtered by the "dateType", "type" and
 * "content" arguments and backed by ProperServicePresenterImpl. The refresh layout's listener and
 * onResume both go through loadData, which hands the current filters and page number to the
 * presenter. The presenter then calls back through the ProperServiceView methods to fill the
 * adapter and to close the header or footer. The page counter lives here: pull-down resets it to
 * 1, and each pull-up adds one before the request is sent.
 */
package com.ixrizo.property.property.fragment;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrizo.property.R;
import com.ixrizo.property.common.LeKaFragment;
import com.ixrizo.property.home.bean.RepairHomeBean;
import com.ixrizo.property.property.adapter.PropertyServiceAdapter;
import com.ixrizo.property.property.presenter.impl.ProperServicePresenterImpl;
import com.ixrizo.property.property.view.ProperServiceView;
import com.jalsarex.rootlibs.widget.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class AllReadyOrderFragment extends LeKaFragment<ProperServiceView, ProperServicePresenterImpl> implements ProperServiceView {

    /**
     * AllReadyOrderFragment_ViewBinding writes these fields directly, so they must stay
     * non-private.
     */
    @BindView(R.id.rv_comment_our)
    RecyclerView rv_comment_our;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_qiang)
    TextView tvQiang;
    /**
     * These filter values are read once from the fragment arguments in init and sent unchanged
     * with every page request; a missing key leaves the value null.
     */
    private String dateType = null;
    private int pageIndex=1;
    private String type=null;
    private PropertyServiceAdapter propertyServiceAdapter;
    /**
     * Records which kind of load was last started; loadData receives the flag as a parameter
     * rather than reading this field.
     */
    private boolean isRefresh;
    private String mTitle = null;


    @Override
    protected void init() {
        super.init();
        // getArguments must return a Bundle here, so the fragment has to be created with arguments
        // set.
        dateType = getArguments().getString("dateType");
        type = getArguments().getString("type");
        mTitle = getArguments().getString("content");

        // The shared list layout carries a grab button and a location icon, and this screen hides
        // both.
        tvQiang.setVisibility(View.GONE);
        ivLocation.setVisibility(View.GONE);

        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        LinearLayoutManager manager = new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false);
        rv_comment_our.setLayoutManager(manager);
        rv_comment_our.addItemDecoration(new RecycleViewDivider(activity, LinearLayoutManager.VERTICAL, 2,
                Color.parseColor("#FFF3F4F6")));
        // The adapter starts with no rows and also receives the same type filter that is sent with
        // the request.
        propertyServiceAdapter =new PropertyServiceAdapter(R.layout.item_wy,null,type);
        rv_comment_our.setAdapter(propertyServiceAdapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after the first page, the first pull-up requests page 2 and the next
                // requests page 3.
                pageIndex++;
                isRefresh = false;
                loadData(isRefresh,pageIndex);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                isRefresh = true;
                loadData(isRefresh,pageIndex);  // 刷新
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads from page 1 as a refresh, so the presenter drops its
        // old rows; init itself makes no request, so this is also the first load.
        pageIndex = 1;
        loadData(true,1);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.rv_comment_list;
    }

    @Override
    protected void createPresenter() {
        presenter = new ProperServicePresenterImpl();
    }

    private void loadData(boolean refresh,int pageIndex) {
        presenter.properServicePassData(refresh, mTitle, dateType, type, pageIndex);
    }


    @Override
    public void propertySuc(List<RepairHomeBean> result) {
        // The presenter passes the full accumulated list each time, so replacing the data instead
        // of appending keeps rows from appearing twice.
        propertyServiceAdapter.setNewData(result);
    }

    @Override
    public void propertySuc(RepairHomeBean bean) {

    }

    @Override
    public void qiangSuc() {

    }
    @Override
    public void onReload() {
        // The presenter calls this when a refresh request starts, which closes the pull-down
        // header before the response arrives.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadFinished() {
        // Exceptions thrown while finishing the footer are printed here and do not reach the
        // presenter's callback.
        try {
            smartRefreshLayout.finishLoadMore();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadAll() {
        // Puts the footer into its no-more-data state once the last page has been reported.
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }
}
