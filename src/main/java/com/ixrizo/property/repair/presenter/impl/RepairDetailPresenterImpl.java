/*
 * Drives a repair detail screen by turning four server calls into view updates: the detail bean, a
 * paged list of records, the qiangDan action and finishing a case. Each operation builds a
 * BeanNetUnit from a UserCallManager call, stores it in one shared field so cancelBiz can cancel
 * it, and answers the listener's start, finish, success and error callbacks on the view v from
 * BasePresenter. Retry paths call the same method again with the same arguments. The paged list
 * collects pages in mData, which a refresh response empties before adding its own rows.
 */
package com.ixrizo.property.repair.presenter.impl;

import android.content.DialogInterface;

import com.ixrizo.property.R;
import com.ixrizo.property.common.net.bean.RootResponseModel;
import com.ixrizo.property.common.net.netlisenter.NetBeanListener;
import com.ixrizo.property.common.net.netunti.BeanNetUnit;
import com.ixrizo.property.common.utils.LekaUtils;
import com.ixrizo.property.home.bean.RepairHomeBean;
import com.ixrizo.property.home.bean.RepairHomeBeanRes;
import com.ixrizo.property.login.UserCallManager;
import com.ixrizo.property.owner.bean.RepairDetailBean;
import com.ixrizo.property.repair.presenter.RepairDetailPresenter;
import com.ixrizo.property.repair.view.RepairDetailView;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;

import java.util.ArrayList;
import java.util.List;

public class RepairDetailPresenterImpl extends RepairDetailPresenter<RepairDetailView> {

    private boolean isRefresh;

    /**
     * Rows gathered over all loaded pages. The same list object is handed to the view on each
     * success, and whether it is empty decides if an error gets a full-screen layout or only a
     * toast.
     */
    private List<RepairHomeBean> mData;
    /**
     * Holds only the most recently started request, whichever method started it, because each call
     * overwrites it.
     */
    private BeanNetUnit repairDetailUnit;

    public RepairDetailPresenterImpl() {
        mData = new ArrayList<>();
    }

    @Override
    public void repairDetail(String requestCaseId) {
        repairDetailUnit = new BeanNetUnit<RepairDetailBean>()
                .setCall(UserCallManager.getRepairDetail(requestCaseId))
                .request(new NetBeanListener<RepairDetailBean>() {
                    @Override
                    public void onSuc(RepairDetailBean data) {
                        v.repairDetailSuc(data);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        // The text shown comes from LekaUtils.getErrMsg over the code and message;
                        // onSysErr uses the overload taking an int code.
                        String msg = LekaUtils.getErrMsg(errCode, errMsg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                repairDetail(requestCaseId);
                            }
                        });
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
                        // The null second argument leaves the dialog with no other button
                        // listener; only the retry click reloads.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                repairDetail(requestCaseId);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String s = LekaUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(s, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                repairDetail(requestCaseId);
                            }
                        });
                    }
                });
    }

    @Override
    public void ownerDetail(boolean isRefresh, String recordType, int pageIndex, String requestCaseId) {

        this.isRefresh = isRefresh;
        if (isRefresh) {
            v.onReload();
        }
        repairDetailUnit = new BeanNetUnit<RepairHomeBeanRes>()
                .setCall(UserCallManager.getOwnerDetail(recordType, pageIndex, requestCaseId))
                .request(new NetBeanListener<RepairHomeBeanRes>() {
                    @Override
                    public void onSuc(RepairHomeBeanRes res) {
                        // An empty page means two things. On a refresh there is nothing to show,
                        // so the cached rows go and the empty layout appears; on a later page it
                        // only means the end was already reached.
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
                            // Example: two pages of 10 rows loaded without refresh leave 20 rows
                            // in mData; a refresh that returns 10 rows leaves exactly those 10.
                            mData.addAll(res.getList());

                            v.ownerDetailListSuc(mData);
                            // The last page stops further loading, e.g. pageIndex 3 with totalPage
                            // 3 calls onLoadAll. The all-loaded toast appears only when paging,
                            // not when a refresh returns the sole page.
                            if(res.getPageIndex()==res.getTotalPage()){
                                if(!isRefresh)v.toast(R.string.common_load_all);
                                v.onLoadAll();
                            }
                        }
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        String msg = LekaUtils.getErrMsg(errCode, errMsg);
                        // A full-screen error with retry appears only while no rows are displayed;
                        // once rows exist they stay visible and the message is just toasted.
                        if (CollectionUtil.isEmpty(mData)) {
                            v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    ownerDetail(isRefresh, recordType, pageIndex, requestCaseId);
                                }
                            });
                        } else {
                            v.toast(msg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // The progress indicator blocks the screen for a first load or a refresh,
                        // but not while a following page loads.
                        if (CollectionUtil.isEmpty(mData) || isRefresh) {
                            v.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        // Ends both the progress indicator and the view's own list loading state.
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        // Unlike the other two failure paths, a network error opens the retry
                        // dialog even when rows are already showing.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ownerDetail(isRefresh, recordType, pageIndex, requestCaseId);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String s = LekaUtils.getErrMsg(code, msg);
                        if (CollectionUtil.isEmpty(mData)) {
                            v.showSysErrLayout(s, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    ownerDetail(isRefresh, recordType, pageIndex, requestCaseId);
                                }
                            });
                        } else {
                            v.toast(s);
                        }
                    }
                });
    }

    @Override
    public void qiangDan(final String requestCaseId) {
        repairDetailUnit = new BeanNetUnit<Object>()
                .setCall(UserCallManager.qiangRepair(requestCaseId))
                .request(new NetBeanListener<Object>() {
                    @Override
                    public void onSuc(Object data) {
                        v.toast(data.toString());
                        v.qiangSuc();
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        v.toast(errMsg);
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
                                qiangDan(requestCaseId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // Here the server message is shown as received, without passing through
                        // LekaUtils.getErrMsg as the two loading methods do.
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                qiangDan(requestCaseId);
                            }
                        });
                    }
                });
    }

    @Override
    public void repairFinish(String requestCaseId, String solutionInfo) {
        repairDetailUnit = new BeanNetUnit<RootResponseModel>()
                .setCall(UserCallManager.finishRepair(requestCaseId, solutionInfo))
                .request(new NetBeanListener<RootResponseModel>() {
                    @Override
                    public void onSuc(RootResponseModel data) {
                        v.toast("修改成功");
                        v.finishRepairSuc();
                        v.baseFinish();
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        v.toast(errMsg);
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
                                repairFinish(requestCaseId, solutionInfo);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                repairFinish(requestCaseId, solutionInfo);
                            }
                        });
                    }
                });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(repairDetailUnit);
    }
}
