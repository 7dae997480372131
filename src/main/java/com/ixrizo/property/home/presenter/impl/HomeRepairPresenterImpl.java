/*
 * Loads records one page at a time by keyword, date type and state, accumulating them in mData and
 * passing the full list to repairSuc. A refresh clears the list first. A page that reaches the
 * total page count, or an empty page when loading more, signals onLoadAll. Failures hide the
 * spinner; with no rows loaded they show a full error or network layout whose retry repeats the
 * same query, otherwise they just toast. The single request unit is kept for cancelBiz.
 */
package com.ixrizo.property.home.presenter.impl;

import com.ixrizo.property.R;
import com.ixrizo.property.common.net.netlisenter.NetBeanListener;
import com.ixrizo.property.common.net.netunti.BeanNetUnit;
import com.ixrizo.property.common.utils.LekaUtils;
import com.ixrizo.property.home.bean.RepairHomeBean;
import com.ixrizo.property.home.bean.RepairHomeBeanRes;
import com.ixrizo.property.home.presenter.HomeRepairPresenter;
import com.ixrizo.property.home.view.HomeRepairView;
import com.ixrizo.property.login.UserCallManager;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeRepairPresenterImpl extends HomeRepairPresenter<HomeRepairView> {
    /**
     * Replaced on each homeRepairPassData call.
     */
    private BeanNetUnit homeRepairUnit;
    /**
     * Rows from every page since the last refresh; its emptiness picks between full-screen error
     * layouts and toasts.
     */
    private List<RepairHomeBean> mData = new ArrayList<>();
    /**
     * Records the flag of the latest call; callbacks use the final parameter captured for their
     * own call.
     */
    private boolean isRefresh;

    @Override
    public void homeRepairPassData(final boolean isRefresh, String keyword, String dateType, String state, final int pageIndex) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            // Called before the request, so the reload state is set regardless of the outcome.
            v.onReload();
        }
        homeRepairUnit = new BeanNetUnit<RepairHomeBeanRes>()
                .setCall(UserCallManager.getPropertyRepairQueryCall(keyword, dateType, state, pageIndex))
                .request(new NetBeanListener<RepairHomeBeanRes>() {
                    @Override
                    public void onSuc(RepairHomeBeanRes res) {
                        // An empty refresh clears the rows and shows the empty-message layout with
                        // a no-op retry. An empty page when loading more keeps the rows and just
                        // calls onLoadAll.
                        if (CollectionUtil.isEmpty(res.getList())) {
                            if (isRefresh) {
                                mData.clear();
                                v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                    @Override
                                    public void onRetry() {
                                    }
                                });
                            } else {
                                v.onLoadAll();
                            }
                        } else {
                            if (isRefresh) {
                                mData.clear();
                            }
                            // For example, a refresh with 10 rows followed by two more pages of 10
                            // leaves 30 rows, all passed to repairSuc.
                            mData.addAll(res.getList());
                            v.repairSuc(mData);

                            // When pageIndex equals totalPage, for example 2 of 2, onLoadAll ends
                            // paging; the toast is skipped when a refresh itself returns the last
                            // page.
                            if (res.getPageIndex() == res.getTotalPage()) {
                                if (!isRefresh) {
                                    v.toast(context.getString(R.string.common_load_all));
                                }
                                v.onLoadAll();
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Progress is hidden before the reporting choice, so the spinner clears
                        // even when only a toast follows.
                        v.hideProgress();
                        String errMsg = LekaUtils.getErrMsg(code, msg);
                        if (CollectionUtil.isEmpty(mData)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    // The retry re-runs the query with the same filters, page and
                                    // refresh flag captured by this call.
                                    homeRepairPassData(isRefresh, keyword, dateType, state, pageIndex);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // The spinner shows only for a first load or a refresh, not while
                        // appending further pages.
                        if (CollectionUtil.isEmpty(mData) || isRefresh)
                            v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        // Always paired with hideProgress so the loading state ends once the
                        // request finishes.
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        v.hideProgress();
                        if (CollectionUtil.isEmpty(mData)) {
                            // With nothing loaded, the network-error layout offers a retry of the
                            // identical query; with rows present, a fixed network-error toast
                            // keeps them visible.
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    homeRepairPassData(isRefresh, keyword, dateType, state, pageIndex);
                                }
                            });
                        } else {
                            v.toast(context.getString(R.string.common_neterror_exc));
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.hideProgress();
                        // The text is built from the numeric code and message; the empty-list rule
                        // matches onFail.
                        String errMsg = LekaUtils.getErrMsg(code, msg);
                        if (CollectionUtil.isEmpty(mData)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    homeRepairPassData(isRefresh, keyword, dateType, state, pageIndex);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Cancels the unit from the latest query only.
        cancelRequest(homeRepairUnit);
    }
}
