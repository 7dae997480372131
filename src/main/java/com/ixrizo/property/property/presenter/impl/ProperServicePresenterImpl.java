/*
 * Runs the network requests behind the service-order screens and turns each outcome into calls on
 * the attached ProperServiceView. The list request keeps the rows loaded so far in serviceList,
 * clearing it on a refresh and appending on load-more, and it always hands the whole list to the
 * view. serviceList also decides how errors appear: with nothing on screen, a full-page error
 * layout with a retry is shown; otherwise only a toast appears. The grab and completion requests
 * report success with a toast, then either notify the view or close the screen. Each request
 * replaces homeRepairUnit, and cancelBiz cancels whatever it holds.
 */
package com.ixrizo.property.property.presenter.impl;

import com.ixrizo.property.R;
import com.ixrizo.property.common.net.bean.RootResponseModel;
import com.ixrizo.property.common.net.netlisenter.NetBeanListener;
import com.ixrizo.property.common.net.netunti.BeanNetUnit;
import com.ixrizo.property.common.utils.LekaUtils;
import com.ixrizo.property.home.bean.RepairHomeBean;
import com.ixrizo.property.home.bean.RepairHomeBeanRes;
import com.ixrizo.property.login.UserCallManager;
import com.ixrizo.property.property.presenter.ProperServicePresenter;
import com.ixrizo.property.property.view.ProperServiceView;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ProperServicePresenterImpl extends ProperServicePresenter<ProperServiceView> {
    /**
     * Holds the flag of the most recent list request; properServiceDetail also reads it when
     * deciding whether to show progress.
     */
    private boolean isRefresh;
    /**
     * Only the latest request is kept here, so cancelBiz cancels that one and not any earlier
     * request still in flight.
     */
    private BeanNetUnit homeRepairUnit;
    /**
     * Rows accumulated across pages. The list starts empty and is cleared only on a refresh, and
     * whether it is empty decides between error layouts and toasts in the list and detail
     * callbacks.
     */
    private List<RepairHomeBean> serviceList = new ArrayList<>();

    @Override
    public void properServicePassData(final boolean refresh, final String title, final String dateType, final
    String type, final int pageIndex) {
        isRefresh = refresh;
        // On a refresh the view is told at once, before the request is sent; the fragments close
        // their pull-down header in onReload.
        if (isRefresh) {
            v.onReload();
        }
        homeRepairUnit = new BeanNetUnit<RepairHomeBeanRes>()
                .setCall(UserCallManager.getPropertyServiceQueryCall(title,dateType,type,pageIndex))
                .request(new NetBeanListener<RepairHomeBeanRes>() {
                    @Override
                    public void onSuc(RepairHomeBeanRes result) {
                        // An empty page is handled in two ways. On a refresh there is nothing to
                        // show, so the old rows are dropped and an empty-state layout appears
                        // whose retry does nothing. On load-more it only means the previous page
                        // was the last.
                        if (CollectionUtil.isEmpty(result.getList())) {
                            if (refresh) {
                                serviceList.clear();
                                v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                    @Override
                                    public void onRetry() {

                                    }
                                });
                            } else {
                                v.onLoadAll();
                            }
                            return;
                        }
                        // Example: a refresh returns 10 rows and the list becomes 10; load-more
                        // for page 2 returns 10 more, the list becomes 20, and all 20 go to the
                        // view.
                        if (refresh) {
                            serviceList.clear();
                        }
                        serviceList.addAll(result.getList());
                        v.propertySuc(serviceList);
                        // Example: page 3 of 3 matches, closes the footer and shows the toast; a
                        // single-page refresh (1 of 1) closes the footer without the toast.
                        if (result.getPageIndex()==result.getTotalPage()) {
                            if (!refresh) {
                                v.toast(context.getString(R.string.common_load_all));
                            }
                            v.onLoadAll();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        String errMsg = LekaUtils.getErrMsg(code, msg);
                        // With no rows displayed, the full error layout replaces the list, and its
                        // retry repeats this exact request with the same flag and page. Otherwise
                        // a toast appears and the current rows stay visible.
                        if (CollectionUtil.isEmpty(serviceList)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                   properServicePassData(refresh,title,dateType,type,pageIndex);
                                }
                            });
                            return;
                        }
                        v.toast(errMsg);
                    }

                    @Override
                    public void onLoadStart() {
                        // Progress is shown for refreshes and for first loads, but not for
                        // load-more on a list that already has rows.
                        if (CollectionUtil.isEmpty(serviceList) || refresh) {
                            v.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        // Hides progress and ends the view's load-more footer state.
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        if (CollectionUtil.isEmpty(serviceList)) {
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    properServicePassData(refresh,title,dateType,type,pageIndex);
                                }
                            });
                            return;
                        }
                        v.toast(context.getString(R.string.common_neterror_exc));
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = LekaUtils.getErrMsg(code, msg);
                        if (CollectionUtil.isEmpty(serviceList)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    properServicePassData(refresh,title,dateType,type,pageIndex);
                                }
                            });
                            return;
                        }
                        v.toast(errMsg);
                    }
                });
    }

    @Override
    public void properServiceDetail(final String id, final String typeId) {
        homeRepairUnit = new BeanNetUnit<RepairHomeBeanRes>()
                .setCall(UserCallManager.getPropertyServiceDetailCall(id,typeId))
                .request(new NetBeanListener<RepairHomeBeanRes>() {
                    @Override
                    public void onSuc(RepairHomeBeanRes result) {
                        // A missing response or a missing detail shows the empty-state layout with
                        // no retry.
                        if (result == null || result.getDetail() == null) {
                            v.showNullMessageLayout(null);
                        } else {
                            v.propertySuc(result.getDetail());
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        String errMsg = LekaUtils.getErrMsg(code, msg);
                        // Chooses the display from serviceList in the same way as the list
                        // request: when it is empty, a full error layout appears whose retry
                        // reloads this detail; otherwise only a toast appears.
                        if (CollectionUtil.isEmpty(serviceList)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    properServiceDetail(id, typeId);
                                }
                            });
                            return;
                        }
                        v.toast(errMsg);
                    }

                    @Override
                    public void onLoadStart() {
                        if (CollectionUtil.isEmpty(serviceList) || isRefresh) {
                            v.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        if (CollectionUtil.isEmpty(serviceList)) {
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    properServiceDetail(id, typeId);
                                }
                            });
                            return;
                        }
                        v.toast(context.getString(R.string.common_neterror_exc));
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = LekaUtils.getErrMsg(code, msg);
                        if (CollectionUtil.isEmpty(serviceList)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    properServiceDetail(id, typeId);
                                }
                            });
                            return;
                        }
                        v.toast(errMsg);
                    }
                });
    }

    @Override
    public void qiangDan(final String id, final int type) {
        // Type 1 selects the repair grab call, and every other value keeps the qiangPao call.
        Call call = UserCallManager.qiangPao(id);
        if(type==1){
            call = UserCallManager.qiangRepair(id);
        }

        homeRepairUnit = new BeanNetUnit<RootResponseModel>()
                .setCall(call)
                .request(new NetBeanListener<RootResponseModel>() {
                    @Override
                    public void onSuc(RootResponseModel model) {
                        // On success the view shows a fixed confirmation toast and is notified
                        // through qiangSuc.
                        v.toast("抢单成功！");
                        v.qiangSuc();

                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // A business failure only shows the server's message, with no retry
                        // offered.
                        v.toast(msg);
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        // Unlike the list request, these action calls show the full error layout
                        // on a network failure whatever is on screen; the retry repeats the call
                        // with the same arguments.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                qiangDan(id,type);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                qiangDan(id,type);
                            }
                        });
                    }
                });
    }

    @Override
    public void finishPao(final String id) {
        homeRepairUnit = new BeanNetUnit<RootResponseModel>()
                .setCall(UserCallManager.finishPao(id))
                .request(new NetBeanListener<RootResponseModel>() {
                    @Override
                    public void onSuc(RootResponseModel model) {
                        v.toast("确认成功！");
                        // After the confirmation toast, baseFinish closes the view, so nothing is
                        // reloaded here.
                        v.baseFinish();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        v.toast(msg);
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                finishPao(id);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                finishPao(id);
                            }
                        });

                    }
                });
    }

    @Override
    public void finishRepair(final String id, final String remark) {
        // Sends the remark together with the id; the callbacks behave the same as in finishPao.
        homeRepairUnit = new BeanNetUnit<RootResponseModel>()
                .setCall(UserCallManager.finishRepair(id,remark))
                .request(new NetBeanListener<RootResponseModel>() {
                    @Override
                    public void onSuc(RootResponseModel model) {
                        v.toast("确认成功！");
                        v.baseFinish();

                    }

                    @Override
                    public void onFail(String code, String msg) {
                        v.toast(msg);
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                finishRepair(id,remark);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                finishRepair(id,remark);
                            }
                        });

                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Cancels only the request most recently stored in homeRepairUnit.
        cancelRequest(homeRepairUnit);
    }
}
