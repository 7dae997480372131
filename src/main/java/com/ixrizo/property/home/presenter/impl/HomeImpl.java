/*
 * Loads the home screen data with one request and passes only its advertisement list on through
 * getHomeData. Network and system failures show an error layout whose retry simply calls
 * getHomeData again, while a business failure only toasts the message. Progress is shown on start,
 * and on finish both hideProgress and onLoadFinished run.
 */
package com.ixrizo.property.home.presenter.impl;

import com.ixrizo.property.common.net.netlisenter.NetBeanListener;
import com.ixrizo.property.common.net.netunti.BeanNetUnit;
import com.ixrizo.property.home.bean.HomeBean;
import com.ixrizo.property.home.presenter.HomePresenter;
import com.ixrizo.property.home.view.IHomeView;
import com.ixrizo.property.login.UserCallManager;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;

public class HomeImpl extends HomePresenter<IHomeView> {
    /**
     * Replaced by each getHomeData call.
     */
    BeanNetUnit unit;

    @Override
    public void cancelBiz() {
    }

    @Override
    public void getHomeData() {
        unit = new BeanNetUnit<HomeBean>().setCall(UserCallManager.getHome()).request(new NetBeanListener<HomeBean>() {
            @Override
            public void onSuc(HomeBean res) {
                // A null body is skipped, so getHomeData on the receiver is not called for that
                // response.
                if (res != null) {
                    v.getHomeData(res.getAdvertisements());
                }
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
                // Runs after hideProgress so the loading state is closed on every outcome that
                // reaches finish.
                v.onLoadFinished();
            }

            @Override
            public void onNetErr() {
                // The retry issues a completely new request rather than reusing this unit.
                v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getHomeData();
                    }
                });
            }

            @Override
            public void onSysErr(int code, String msg) {
                v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getHomeData();
                    }
                });
            }
        });
    }

}
