/*
 * Runs three paged list requests and one title request through BeanNetUnit and routes each
 * listener callback to an OwnerListView. The paged queries share one list, mData: a refresh clears
 * it before adding the new page, a load-more appends to it, and the whole list goes to ownerSuc.
 * Whether mData is empty decides how an error shows: a full-screen layout with retry when no rows
 * are loaded yet, otherwise a toast over the rows already visible. Only the latest request is kept
 * in ownerUnit for cancelBiz. When the returned page equals the total page count, onLoadAll is
 * called.
 */
package com.ixrizo.property.owner.presenter.impl;

import android.content.DialogInterface;

import com.ixrizo.property.R;
import com.ixrizo.property.common.net.netlisenter.NetBeanListener;
import com.ixrizo.property.common.net.netunti.BeanNetUnit;
import com.ixrizo.property.common.utils.LekaUtils;
import com.ixrizo.property.home.bean.RepairHomeBean;
import com.ixrizo.property.home.bean.RepairHomeBeanRes;
import com.ixrizo.property.login.UserCallManager;
import com.ixrizo.property.owner.bean.OwnerTitleRes;
import com.ixrizo.property.owner.presenter.OwnerListPresenter;
import com.ixrizo.property.owner.view.OwnerListView;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;

import java.util.ArrayList;
import java.util.List;

public class OwnerListPresenterImpl extends OwnerListPresenter<OwnerListView> {
    /**
     * Written by each paged query, but the listeners read the final parameter of the same name,
     * which shadows this field.
     */
    private boolean isRefresh;
    /**
     * Each query overwrites this, so it always holds the most recently started request.
     */
    private BeanNetUnit ownerUnit;
    /**
     * Rows gathered across pages and shared by all three paged queries; only a refresh call clears
     * it.
     */
    private List<RepairHomeBean> mData = new ArrayList<>();

    /**
     * Fetches one page of the owner list filtered by name and merges it into mData by the rules
     * below.
     */
    @Override
    public void ownerListQuery(final boolean isRefresh, final String name, final int pageIndex) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            // Called before the request is even sent, so the view ends its refresh header at once.
            v.onReload();
        }
        // Keeping the unit lets cancelBiz stop this request.
        ownerUnit = new BeanNetUnit<RepairHomeBeanRes>()
                .setCall(UserCallManager.getOwnerListQueryCall(name,pageIndex))
                .request(new NetBeanListener<RepairHomeBeanRes>() {

                    @Override
                    public void onSuc(RepairHomeBeanRes data) {
                        // An empty page shows the empty layout even during a load-more; its retry
                        // does nothing, and unless this is a refresh, earlier rows stay in mData.
                        if (CollectionUtil.isEmpty(data.getList())) {
                            if (isRefresh) {
                                mData.clear();
                            }
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {

                                }
                            });
                        } else {
                            // Clearing happens only once a page has arrived, so if a refresh fails
                            // the old rows stay in mData and the error shows as a toast, not a
                            // full-screen layout.
                            if (isRefresh) {
                                mData.clear();
                            }
                            mData.addAll(data.getList());
                            // The view gets the whole gathered list, e.g. after pages 1 and 2 with
                            // 10 rows each it receives 20 rows.
                            v.ownerSuc(mData);
                            // Matching the total marks the last page, e.g. page 3 of 3 on a
                            // load-more toasts the "all loaded" text, while a refresh that returns
                            // page 1 of 1 calls onLoadAll without the toast.
                            if (data.getPageIndex() == data.getTotalPage()) {
                                if (!isRefresh) {
                                    v.toast(context.getString(R.string.common_load_all));
                                }
                                v.onLoadAll();
                            }
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        String msg = LekaUtils.getErrMsg(errorCode, errorMsg);
                        // With no rows loaded, a full-screen error with retry replaces the list;
                        // otherwise the rows stay and only a toast shows.
                        if (CollectionUtil.isEmpty(mData)) {
                            v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    // Retry repeats the same page with the same refresh flag and
                                    // filter.
                                    ownerListQuery(isRefresh, name,pageIndex);
                                }
                            });
                        } else {
                            v.toast(msg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // Progress shows for a refresh or a first load, but not for a load-more
                        // below rows already shown.
                        if (CollectionUtil.isEmpty(mData) || isRefresh) {
                            v.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        // Hides the progress and lets the view close its load-more footer.
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        // Same empty-list rule as onFail, but with the common network error text.
                        if (CollectionUtil.isEmpty(mData)) {
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    ownerListQuery(isRefresh, name,pageIndex);
                                }
                            });
                        } else {
                            v.toast(context.getString(R.string.common_neterror_exc));
                        }
                    }

                    @Override
                    public void onSysErr(int errorCode, String errorMsg) {
                        // Same handling as onFail, built from the integer error code.
                        String errorStr = LekaUtils.getErrMsg(errorCode,errorMsg);
                        if (CollectionUtil.isEmpty(mData)) {
                            v.showSysErrLayout(errorStr, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    ownerListQuery(isRefresh, name,pageIndex);
                                }
                            });
                        } else {
                            v.toast(errorStr);
                        }
                    }
                });
    }

    /**
     * Same flow and mData rules as ownerListQuery, but the server filters by name, dateType and
     * payTypeId; PropertyFragment drives this one.
     */
    @Override
    public void ownerPayQuery(final boolean isRefresh, final String name, final String dateType, final String payTypeId, final int pageIndex) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            // Lets the view stop its refresh header before the request runs.
            v.onReload();
        }
        // Replaces any earlier unit, so cancelBiz reaches only this request from now on.
        ownerUnit = new BeanNetUnit<RepairHomeBeanRes>()
                .setCall(UserCallManager.getOwnerPayQueryCall(name, dateType,payTypeId,pageIndex))
                .request(new NetBeanListener<RepairHomeBeanRes>() {

                    @Override
                    public void onSuc(RepairHomeBeanRes data) {
                        // An empty page shows the empty layout; mData is cleared only when
                        // refreshing.
                        if (CollectionUtil.isEmpty(data.getList())) {
                            if (isRefresh) {
                                mData.clear();
                            }
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {

                                }
                            });
                        } else {
                            // Rows are replaced only on refresh; a load-more keeps the earlier
                            // pages.
                            if (isRefresh) {
                                mData.clear();
                            }
                            mData.addAll(data.getList());
                            v.ownerSuc(mData);
                            // The last page calls onLoadAll, and a toast appears only if it came
                            // from a load-more.
                            if (data.getPageIndex() == data.getTotalPage()) {
                                if (!isRefresh) {
                                    v.toast(context.getString(R.string.common_load_all));
                                }
                                v.onLoadAll();
                            }
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        String msg = LekaUtils.getErrMsg(errorCode, errorMsg);
                        // An error toasts if rows are already shown, or shows a full-screen layout
                        // with retry if none are.
                        if (CollectionUtil.isEmpty(mData)) {
                            v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    // Retry repeats the same page with all three filters
                                    // unchanged.
                                    ownerPayQuery(isRefresh, name,dateType,payTypeId,pageIndex);
                                }
                            });
                        } else {
                            v.toast(msg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // Progress is skipped for a load-more when rows are already visible.
                        if (CollectionUtil.isEmpty(mData) || isRefresh) {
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
                        // A network failure with rows on screen only toasts the common message.
                        if (CollectionUtil.isEmpty(mData)) {
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    ownerPayQuery(isRefresh, name,dateType,payTypeId,pageIndex);
                                }
                            });
                        } else {
                            v.toast(context.getString(R.string.common_neterror_exc));
                        }
                    }

                    @Override
                    public void onSysErr(int errorCode, String errorMsg) {
                        // The integer-code form of getErrMsg builds the message shown here.
                        String errorStr = LekaUtils.getErrMsg(errorCode,errorMsg);
                        if (CollectionUtil.isEmpty(mData)) {
                            v.showSysErrLayout(errorStr, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    ownerPayQuery(isRefresh, name,dateType,payTypeId,pageIndex);
                                }
                            });
                        } else {
                            v.toast(errorStr);
                        }
                    }
                });
    }

    /**
     * Fetches the title entries once, with no paging and no use of mData, and passes the plList
     * straight to ownerTitle. Errors show as dialogs whose button dismisses the dialog and repeats
     * the request.
     */
    @Override
    public void ownerPayQueryTitle() {
        ownerUnit = new BeanNetUnit<OwnerTitleRes>()
                .setCall(UserCallManager.getOwnerPayTitleQueryCall())
                .request(new NetBeanListener<OwnerTitleRes>() {
                    @Override
                    public void onSuc(OwnerTitleRes data) {
                        v.ownerTitle(data.getPlList());
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        // When the server sent both a code and a message, the message is toasted;
                        // if either is empty, a system-error dialog with retry shows instead.
                        if (!StringUtil.isEmpty(errorCode) && !StringUtil.isEmpty(errorMsg)) {
                            v.hideProgress();
                            v.toast(errorMsg);
                        } else {
                            // The dialog's button dismisses it and starts the title request again.
                            v.dialogShowSystemError(LekaUtils.getErrMsg(errorCode, errorMsg), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ownerPayQueryTitle();
                                }
                            }, null);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // Progress always shows for this request, whether or not list rows exist.
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        // Progress is hidden before the retry dialog opens.
                        v.hideProgress();
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ownerPayQueryTitle();
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int errorCode, String errorMsg) {
                        v.hideProgress();
                        // Same dialog and retry as the network case, with text built from the
                        // integer code.
                        v.dialogShowSystemError(LekaUtils.getErrMsg(errorCode, errorMsg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ownerPayQueryTitle();
                            }
                        }, null);
                    }
                });
    }

    /**
     * Paged entry list with no filters; it follows the same merge and error rules as the other
     * paged queries and shares mData with them.
     */
    @Override
    public void ownerEntryList(final boolean isRefresh, final int pageIndex) {
        // Stored for the field only; the listeners use the shadowing parameter.
        this.isRefresh = isRefresh;
        if (isRefresh) {
            v.onReload();
        }
        // Overwrites ownerUnit, so a request started earlier by another query can no longer be
        // cancelled through it.
        ownerUnit = new BeanNetUnit<RepairHomeBeanRes>()
                .setCall(UserCallManager.getOwnerEntryCall(pageIndex))
                .request(new NetBeanListener<RepairHomeBeanRes>() {

                    @Override
                    public void onSuc(RepairHomeBeanRes data) {
                        if (CollectionUtil.isEmpty(data.getList())) {
                            if (isRefresh) {
                                mData.clear();
                            }
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {

                                }
                            });
                        } else {
                            // A refresh drops the rows held so far, even those another query
                            // added.
                            if (isRefresh) {
                                mData.clear();
                            }
                            mData.addAll(data.getList());
                            v.ownerSuc(mData);
                            // Equality means the last page, e.g. page 5 of 5 calls onLoadAll.
                            if (data.getPageIndex() == data.getTotalPage()) {
                                if (!isRefresh) {
                                    v.toast(context.getString(R.string.common_load_all));
                                }
                                v.onLoadAll();
                            }
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        String msg = LekaUtils.getErrMsg(errorCode, errorMsg);
                        // Empty mData means no rows on screen, so a full-screen error with retry
                        // shows.
                        if (CollectionUtil.isEmpty(mData)) {
                            v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    ownerEntryList(isRefresh, pageIndex);
                                }
                            });
                        } else {
                            v.toast(msg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // Progress shows only for a refresh or a first load.
                        if (CollectionUtil.isEmpty(mData) || isRefresh) {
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
                        // With rows present, the network error becomes a toast and the list stays.
                        if (CollectionUtil.isEmpty(mData)) {
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    ownerEntryList(isRefresh, pageIndex);
                                }
                            });
                        } else {
                            v.toast(context.getString(R.string.common_neterror_exc));
                        }
                    }

                    @Override
                    public void onSysErr(int errorCode, String errorMsg) {
                        String errorStr = LekaUtils.getErrMsg(errorCode,errorMsg);
                        if (CollectionUtil.isEmpty(mData)) {
                            v.showSysErrLayout(errorStr, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    ownerEntryList(isRefresh, pageIndex);
                                }
                            });
                        } else {
                            v.toast(errorStr);
                        }
                    }
                });
    }

    /**
     * Cancels only the request last stored in ownerUnit.
     */
    @Override
    public void cancelBiz() {
        cancelRequest(ownerUnit);
    }
}
