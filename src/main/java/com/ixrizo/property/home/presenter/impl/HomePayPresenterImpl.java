/*
 * Loads payment records page by page into one accumulated list, and sends payment notices for a
 * set of ids. Each query result is appended to mData, which is cleared first on a refresh. The
 * whole list is passed to homePaySuc, so the receiver gets every loaded row rather than just the
 * new page. Whether mData is empty decides how failures appear: with nothing loaded, a full error
 * layout or dialog offers a retry; otherwise only a toast is shown. Both requests are stored so
 * cancelBiz can cancel them together.
 */
package com.ixrizo.property.home.presenter.impl;

import android.content.DialogInterface;

import com.ixrizo.property.R;
import com.ixrizo.property.common.net.netlisenter.NetBeanListener;
import com.ixrizo.property.common.net.netunti.BeanNetUnit;
import com.ixrizo.property.common.utils.LekaUtils;
import com.ixrizo.property.home.bean.RepairHomeBean;
import com.ixrizo.property.home.bean.RepairHomeBeanRes;
import com.ixrizo.property.home.presenter.HomePayPresenter;
import com.ixrizo.property.home.view.HomeRayView;
import com.ixrizo.property.login.UserCallManager;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;

import java.util.ArrayList;
import java.util.List;

public class HomePayPresenterImpl extends HomePayPresenter<HomeRayView> {

    /**
     * Latest page query; replaced on each homePayPassData call.
     */
    private BeanNetUnit homePayUnit;
    /**
     * Latest notice request; replaced on each homePaySendNoPayData call.
     */
    private BeanNetUnit sendNoticeUnit;
    /**
     * Rows from all pages loaded since the last refresh, in arrival order. Every callback shares
     * it, and its emptiness decides between full-screen and toast error handling.
     */
    private List<RepairHomeBean> mData = new ArrayList<>();
    /**
     * Records the flag of the latest call; the callbacks read the final parameter captured for
     * their own call.
     */
    private boolean isRefresh;

    @Override
    public void homePayPassData(final boolean isRefresh, final String name, String state, final int pageIndex) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            // Runs before the request is sent, so the reload state is set even if the request
            // later fails.
            v.onReload();
        }
        homePayUnit = new BeanNetUnit<RepairHomeBeanRes>()
                .setCall(UserCallManager.getPropertyPayQueryCall(name, state, pageIndex))
                .request(new NetBeanListener<RepairHomeBeanRes>() {
                    @Override
                    public void onSuc(RepairHomeBeanRes res) {
                        // On an empty page a refresh drops the old rows. In either case the
                        // empty-message layout is shown with a retry listener that does nothing.
                        if (CollectionUtil.isEmpty(res.getList())) {
                            if (isRefresh) {
                                mData.clear();
                            }
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                }
                            });
                        } else {
                            if (isRefresh) {
                                mData.clear();
                            }
                            // Appends after the optional clear. For example, a refresh returning
                            // 10 rows leaves mData at 10, and a following page of 10 grows it to
                            // 20, all passed to homePaySuc.
                            mData.addAll(res.getList());
                            v.homePaySuc(mData);

                            // Reaching the last page, say pageIndex 3 with totalPage 3, calls
                            // onLoadAll. The "load all" toast appears only when loading more, not
                            // when a refresh itself lands on the last page.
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
                        String errMsg = LekaUtils.getErrMsg(code, msg);
                        // With no rows to show, the error layout's retry repeats the same page
                        // with the same filters and flag; otherwise the rows stay and only a toast
                        // appears.
                        if (CollectionUtil.isEmpty(mData)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    homePayPassData(isRefresh, name, state, pageIndex);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // The spinner appears only for a first load or a refresh, so loading more
                        // pages below existing rows runs without it.
                        if (CollectionUtil.isEmpty(mData) || isRefresh)
                            v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        // Always paired, so the spinner and the loading state both close once the
                        // request ends.
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        if (CollectionUtil.isEmpty(mData)) {
                            // With no rows, a network failure opens a dialog whose button
                            // dismisses it and repeats this exact query; with rows, only a fixed
                            // network-error toast appears.
                            v.dialogShowNetError(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    homePayPassData(isRefresh, name, state, pageIndex);
                                }
                            }, null);
                        } else {
                            v.toast(context.getString(R.string.common_neterror_exc));
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // System errors follow the same empty-list rule as onFail, using the
                        // numeric code.
                        String errMsg = LekaUtils.getErrMsg(code, msg);
                        if (CollectionUtil.isEmpty(mData)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    homePayPassData(isRefresh, name, state, pageIndex);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }
                });
    }

    @Override
    public void homePaySendNoPayData(final String ids) {
        // Notice sending reuses the list response type, but its body is not read; success just
        // toasts a fixed message.
        sendNoticeUnit = new BeanNetUnit<RepairHomeBeanRes>()
                .setCall(UserCallManager.getPropertySendTongZhiCall(ids))
                .request(new NetBeanListener<RepairHomeBeanRes>() {
                    @Override
                    public void onSuc(RepairHomeBeanRes res) {
                        v.toast("发送成功");
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // When both code and message are non-empty, progress is hidden and the
                        // message is toasted. Otherwise the getErrMsg text is shown in a dialog
                        // whose button resends the same ids.
                        if (!StringUtil.isEmpty(code) && !StringUtil.isEmpty(msg)) {
                            v.hideProgress();
                            v.toast(msg);
                        } else {
                            v.dialogShowSystemError(LekaUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    homePaySendNoPayData(ids);
                                }
                            }, null);
                        }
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
                        v.hideProgress();
                        // The dialog's button dismisses it and resends the notice with the same
                        // ids captured by this call.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                homePaySendNoPayData(ids);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.hideProgress();
                        // A system error likewise hides progress and offers a resend of the same
                        // ids.
                        v.dialogShowSystemError(LekaUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                homePaySendNoPayData(ids);
                            }
                        }, null);
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Cancels only the two units currently held in the fields.
        cancelRequest(homePayUnit, sendNoticeUnit);
    }
}
