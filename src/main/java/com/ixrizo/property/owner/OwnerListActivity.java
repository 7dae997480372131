/*
 * Displays a vertical list of owner records that the presenter fetches page by page, with
 * pull-to-refresh and load-more handled by a SmartRefreshLayout. Every fetch goes through
 * loadData, which passes the current search text mContent and a page number to the presenter. The
 * OwnerListView callbacks below fill the adapter and stop the refresh or load-more indicators.
 * pageIndex is shared state: refresh and the search box reset it to 1, and load-more increments
 * it. Tapping a row opens OwnerDetailActivity with that row's bean.
 */
package com.ixrizo.property.owner;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrizo.property.R;
import com.ixrizo.property.common.LeKaActivity;
import com.ixrizo.property.home.bean.RepairHomeBean;
import com.ixrizo.property.owner.adapter.OwnerListAdapter;
import com.ixrizo.property.owner.bean.OwnerTitleBean;
import com.ixrizo.property.owner.presenter.impl.OwnerListPresenterImpl;
import com.ixrizo.property.owner.view.OwnerListView;
import com.ixrizo.property.util.ShadowUtil;
import com.jalsarex.rootlibs.widget.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class OwnerListActivity extends LeKaActivity<OwnerListView, OwnerListPresenterImpl> implements OwnerListView {

    @BindView(R.id.tv_comment_title)
    TextView tv_comment_title;

    @BindView(R.id.iv_common_back)
    ImageView iv_common_back;

    @BindView(R.id.tv_search)
    EditText tvSearch;

    @BindView(R.id.rv_owner_list)
    RecyclerView rvOwnerList;

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout smartRefreshLayout;

    private OwnerListAdapter ownerListAdapter;

    /**
     * One-based page counter. It starts at 1 so the first load in onCreate asks for the first
     * page.
     */
    private int pageIndex = 1;

    /**
     * Whether the latest pull was a refresh rather than a load-more. loadData takes it as an
     * argument rather than reading this field.
     */
    private boolean isRefresh;

    /**
     * Search text sent with every query. It changes only when Enter is pressed or the box is
     * emptied, so typing alone does not change what is queried.
     */
    private String mContent;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_owner_list;
    }

    @Override
    protected void createPresenter() {
        presenter = new OwnerListPresenterImpl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_comment_title.setText("业主列表");
        ShadowUtil.setShadowBg(activity, getResources().getColor(R.color.white), getResources().getColor(R.color.color_db), tvSearch);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOwnerList.setLayoutManager(linearLayoutManager);
        rvOwnerList.addItemDecoration(new RecycleViewDivider(
                activity, LinearLayoutManager.VERTICAL, 2,
                Color.parseColor("#FFF3F4F6")));
        // The adapter starts with no data. Rows appear only when ownerSuc hands it a list.
        ownerListAdapter = new OwnerListAdapter(R.layout.item_jf, null);
        rvOwnerList.setAdapter(ownerListAdapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter goes up before the request so the next page is fetched. For example,
                // after the initial page 1, the first load-more asks for page 2.
                pageIndex++;
                isRefresh = false;
                loadData(isRefresh, pageIndex);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always starts again from page 1, whatever page load-more had reached.
                pageIndex = 1;
                isRefresh = true;
                loadData(isRefresh, pageIndex);
            }
        });

        ownerListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes every row is a RepairHomeBean, which holds because ownerSuc is
                // the only place data enters the adapter.
                RepairHomeBean data = (RepairHomeBean) adapter.getData().get(position);
                // For putExtra to accept the bean it must be Serializable or Parcelable, and the
                // detail screen reads it back under the same key.
                startActivity(new Intent(activity, OwnerDetailActivity.class).putExtra("OWNER_DETAIL", data));
            }
        });
        mContent = tvSearch.getText().toString();
        tvSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Enter is consumed. Other keys return false so the EditText still handles
                // ordinary typing.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    mContent = tvSearch.getText().toString();
                    loadData(true, pageIndex = 1);
                    return true;
                }
                return false;
            }
        });

        // The first load runs after the refresh, click and key listeners are attached, using page
        // 1 and the search text read just above.
        loadData(true, pageIndex);

        tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reload the full list once the search box has been cleared
                if (TextUtils.isEmpty(s)) {
                    mContent = s.toString();
                    loadData(true, pageIndex = 1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The parameters shadow the fields of the same names, so callers must pass the values they
     * want explicitly.
     */
    private void loadData(boolean isRefresh, int pageIndex) {
        presenter.ownerListQuery(isRefresh, mContent, pageIndex);
    }


    @Override
    public void onReload() {
        // Ends the pull-to-refresh animation started by onRefresh.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadFinished() {
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadAll() {
        // Marks the footer as having no more data, which stops further load-more requests from the
        // list.
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void ownerSuc(List<RepairHomeBean> ownerBeans) {
        // setNewData replaces the adapter's whole list with the given one rather than appending to
        // it.
        ownerListAdapter.setNewData(ownerBeans);
    }

    @OnClick(R.id.iv_common_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
        }
    }

    @Override
    public void ownerTitle(List<OwnerTitleBean> ownerTitleBeanList) {

    }
}
