/*
 * Shows a paged list of RepairHomeBean rows for one record, using the "type" and "id" fragment
 * arguments. Rows are requested through the presenter's ownerDetail call, and the list arrives
 * back in ownerDetailListSuc. Pull-to-refresh is disabled, so only load-more moves on to later
 * pages. The presenter stops the footer through onLoadFinished, or marks the end through
 * onLoadAll. The other RepairDetailView callbacks have no work to do on this screen.
 */
package com.ixrizo.property.home.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.ixrizo.property.R;
import com.ixrizo.property.common.LeKaFragment;
import com.ixrizo.property.home.bean.RepairHomeBean;
import com.ixrizo.property.owner.adapter.OwnerDetailAdapter;
import com.ixrizo.property.owner.bean.RepairDetailBean;
import com.ixrizo.property.repair.presenter.impl.RepairDetailPresenterImpl;
import com.ixrizo.property.repair.view.RepairDetailView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CommentFragment extends LeKaFragment<RepairDetailView,RepairDetailPresenterImpl> implements RepairDetailView {

    private String mType;
    private OwnerDetailAdapter adapter;
    private boolean isRefresh;
    /**
     * The page number starts at 1 and only grows, because this screen has no refresh that resets
     * it.
     */
    private int pageIndex = 1;
    private List<RepairHomeBean> mData = new ArrayList<>();
    private String mId;

    @Override
    protected int attachLayoutRes() {
        return R.layout.rv_comment_list;
    }

    @BindView(R.id.rv_comment_our)
    RecyclerView rvCommentOur;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    @Override
    protected void init() {
        super.init();
        // getArguments must be non-null, so whoever creates this fragment has to supply "type" and
        // "id".
        mType = getArguments().getString("type");
        mId = getArguments().getString("id");
        srlRefresh.setRefreshHeader(new ClassicsHeader(activity));
        srlRefresh.setRefreshFooter(new ClassicsFooter(activity));
        // Disabling refresh leaves the footer's load-more as the only gesture, so onReload is not
        // reached through a pull here.
        srlRefresh.setEnableRefresh(false);
        // The adapter wraps mData, which starts empty until the first result arrives.
        adapter = new OwnerDetailAdapter(R.layout.item_repair, mData);
        rvCommentOur.setAdapter(adapter);
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The footer indicator is stopped before the request is sent, so it does not wait
                // for the response.
                srlRefresh.finishLoadMore();
                isRefresh = false;
                // For example, the first load-more raises page 1 to 2 and requests page 2 with
                // isRefresh false.
                pageIndex = pageIndex + 1;
                onLoadData(isRefresh,pageIndex);
            }
        });
        rvCommentOur.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // The first request is sent during init as page 1 with isRefresh true.
        onLoadData(true,pageIndex);
    }

    private void onLoadData(boolean isRefresh,int index) {
        presenter.ownerDetail(isRefresh,mType,index,mId);
    }

    @Override
    protected void createPresenter() {
        presenter = new RepairDetailPresenterImpl();
    }

    /**
     * Left empty because the finish, detail and grab callbacks of RepairDetailView have no role in
     * this list.
     */
    @Override
    public void finishRepairSuc() {

    }

    @Override
    public void repairDetailSuc(RepairDetailBean data) {

    }

    @Override
    public void ownerDetailListSuc(List<RepairHomeBean> list) {
        // Replaces the displayed rows with exactly the list passed in; this fragment does not
        // append pages itself.
        adapter.setNewData(list);
    }

    @Override
    public void qiangSuc() {

    }

    @Override
    public void onReload() {
        srlRefresh.finishRefresh();
    }

    @Override
    public void onLoadFinished() {
        // Any exception from finishLoadMore is printed instead of being propagated.
        try {
            srlRefresh.finishLoadMore();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadAll() {
        // Marks the footer as having no more data, which stops further load-more triggers.
        srlRefresh.finishLoadMoreWithNoMoreData();
    }
}
