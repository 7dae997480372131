/*
 * Loads a paged list of notices filtered by title, date type and news type, and merges each page
 * into a list the presenter owns. The view is always handed that same accumulated list, never a
 * single page. A refresh resets the view first and clears the list once a response arrives, while
 * a later page appends to it. Errors show a full-screen error layout with retry only while nothing
 * is loaded; once items are on screen they become a toast, so the current list stays visible. The
 * last page is found by comparing the response's pageIndex with its totalPage.
 */
package com.ixrizo.property.property.presenter.impl;

import com.ixrizo.property.R;
import com.ixrizo.property.common.net.netlisenter.NetBeanListener;
import com.ixrizo.property.common.net.netunti.BeanNetUnit;
import com.ixrizo.property.common.utils.LekaUtils;
import com.ixrizo.property.home.bean.RepairHomeBean;
import com.ixrizo.property.home.bean.RepairHomeBeanRes;
import com.ixrizo.property.login.UserCallManager;
import com.ixrizo.property.property.presenter.PropertyNoticePresenter;
import com.ixrizo.property.property.view.PropertyNoticeView;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;

import java.util.ArrayList;
import java.util.List;

public class PropertyNoticePresenterImpl extends PropertyNoticePresenter<PropertyNoticeView> {

    /**
     * Accumulated across pages; it is cleared only when a refresh gets a successful response,
     * empty or not.
     */
    private List<RepairHomeBean> notices = new ArrayList<>();
    private boolean isRefresh;
    private BeanNetUnit propertyNoticeUnit;

    @Override
    public void propertyNoticePassData(final boolean isRefresh, final String title, final String dateType, final String newsType, final int pageIndex) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            // The view is reset before the request is sent, so a refresh starts from a clean
            // screen even if it later fails.
            v.onReload();
        }
        propertyNoticeUnit = new BeanNetUnit<RepairHomeBeanRes>()
                .setCall(UserCallManager.getPropertyNoticeQueryCall(title, dateType, newsType, String.valueOf(pageIndex)))
                .request(new NetBeanListener<RepairHomeBeanRes>() {
                    @Override
                    public void onSuc(RepairHomeBeanRes data) {
                        // An empty page means different things: on a refresh there are no notices
                        // at all, so the list is cleared and the empty layout shown with a retry
                        // that does nothing; on load-more it means nothing remains, so the view is
                        // told all is loaded.
                        if (CollectionUtil.isEmpty(data.getList())) {
                            if (isRefresh) {
                                notices.clear();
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
                                notices.clear();
                            }

                            // Example: a refresh returning 10 items leaves 10 in notices; loading
                            // page 2 with 10 more gives 20, and propertySuc receives the same list
                            // object both times.
                            notices.addAll(data.getList());

                            v.propertySuc(notices);

                            // Example: pageIndex 3 of totalPage 3 ends paging. The toast appears
                            // only on load-more, so a refresh that returns a single page stops
                            // paging without showing a message.
                            if (data.getPageIndex() == data.getTotalPage()) {
                                if (!isRefresh) {
                                    v.toast(context.getString(R.string.common_load_all));
                                }
                                v.onLoadAll();
                                return;
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String errorMsg) {
                        String errMsg = LekaUtils.getErrMsg(code, errorMsg);
                        // With nothing loaded, the error fills the screen and its retry repeats
                        // this exact page request; otherwise only a toast appears.
                        if (CollectionUtil.isEmpty(notices)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    propertyNoticePassData(isRefresh, title, dateType, newsType, pageIndex);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // Progress is shown for a first load or a refresh, but not while loading
                        // more pages below items that are already shown.
                        if (CollectionUtil.isEmpty(notices) || isRefresh) {
                            v.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        // Progress is hidden and the view is told loading ended after every
                        // outcome, because this hook is not tied to success.
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        if (CollectionUtil.isEmpty(notices)) {
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    propertyNoticePassData(isRefresh, title, dateType, newsType, pageIndex);
                                }
                            });
                        } else {
                            v.toast(context.getString(R.string.common_neterror_exc));
                        }
                    }

                    @Override
                    public void onSysErr(int code, String errorMsg) {
                        String errMsg = LekaUtils.getErrMsg(code, errorMsg);
                        if (CollectionUtil.isEmpty(notices)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    propertyNoticePassData(isRefresh, title, dateType, newsType, pageIndex);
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
        // Cancels only the most recent page request, since each call and each retry replaces this
        // field.
        cancelRequest(propertyNoticeUnit);
    }
}
