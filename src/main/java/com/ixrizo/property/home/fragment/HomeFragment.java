/*
 * Shows a vertical, pull-to-refresh list of advertisement images and a message icon that opens the
 * property message screen. init asks the presenter for data, then wires the refresh layout, the
 * icon and a CommonAdapter that shares the data list. The presenter answers through getHomeData,
 * which refills that list and notifies the adapter, and through onLoadFinished, which ends the
 * refresh spinner. Tapping a row opens a web view with the item's title and page URL, or shows a
 * notice when that URL is empty.
 */
package com.ixrizo.property.home.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.ixrizo.property.R;
import com.ixrizo.property.common.LeKaFragment;
import com.ixrizo.property.common.adapter.CommonAdapter;
import com.ixrizo.property.common.adapter.ViewHolder;
import com.ixrizo.property.home.PensionWebViewActivity;
import com.ixrizo.property.home.bean.HomeBean;
import com.ixrizo.property.home.presenter.impl.HomeImpl;
import com.ixrizo.property.home.view.IHomeView;
import com.ixrizo.property.property.PropertyMessageActivity;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends LeKaFragment<IHomeView, HomeImpl> implements IHomeView {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_message)
    View ivMessage;
    CommonAdapter<HomeBean.AdvertisementsBean> adapter;
    /**
     * Created in init before the adapter and handed to it, so getHomeData must change this same
     * list in place rather than assign a new one.
     */
    List<HomeBean.AdvertisementsBean> data;

    @BindView(R.id.sm)
    SmartRefreshLayout sm;

    @Override
    protected void init() {
        super.init();
        data = new ArrayList<>();
        // Starts the first load; each pull-down refresh repeats the same call.
        presenter.getHomeData();
        // Loading more at the bottom is turned off; only pull-down refresh is wired up here.
        sm.setEnableAutoLoadMore(false);
        sm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getHomeData();
            }
        });
        ivMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, PropertyMessageActivity.class));
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        adapter = new CommonAdapter<HomeBean.AdvertisementsBean>(getContext(), R.layout.item_home_img, data) {
            @Override
            public void convert(ViewHolder helper, final HomeBean.AdvertisementsBean bean) {
                ImageView img = helper.getView(R.id.img_home);
                // An image is requested only when the advertisement has a non-empty URL.
                if (!StringUtil.isEmpty(bean.getUrl())){
                    GlideApp.with(activity).load(bean.getUrl()).into(img);
                }
                // The listener is set again on every bind, so a recycled row always acts on the
                // item it is showing now.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The title and page URL travel as the "title" and "url" extras.
                        if (bean != null && !TextUtils.isEmpty(bean.getPropertyPageUrl())){
                            startActivity(new Intent(getActivity(), PensionWebViewActivity.class).putExtra("title",bean.getTitle()).putExtra("url",bean.getPropertyPageUrl()));
                        }else {
                            toast("暂无信息");
                        }
                    }
                });
            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_home;
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // Calls the parent first, then installs the HomeImpl presenter that init uses.
        presenter = new HomeImpl();
    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadFinished() {
        // Stops the pull-to-refresh indicator once the presenter reports that a load has ended.
        sm.finishRefresh();
    }

    @Override
    public void onLoadAll() {

    }

    /**
     * Replaces the shown items with the presenter's result: 3 old items and a null or empty result
     * leave an empty list, 3 old and 5 new leave the 5 new ones. The adapter is notified in every
     * case, so an emptied list is redrawn too.
     */
    @Override
    public void getHomeData(List<HomeBean.AdvertisementsBean> advertisements) {
        data.clear();
        if (!CollectionUtil.isEmpty(advertisements)){
            data.addAll(advertisements);
        }
        adapter.notifyDataSetChanged();

    }
}
