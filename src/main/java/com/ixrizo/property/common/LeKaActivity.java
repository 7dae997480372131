/*
 * Base activity for screens with an optional presenter. A subclass assigns it in createPresenter,
 * and it lives until onDestroy cancels its work. Calling setHome(true) makes both back and
 * baseFinish move the task to the background.
 */
package com.ixrizo.property.common;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalsarex.rootlibs.activity.RootActivity;
import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * 应用页面基类：布局绑定后创建presenter并关联页面，子类在super.onCreate之后即可使用presenter；
 * 页面销毁时取消presenter的请求
 */
public abstract class LeKaActivity<V extends IBaseView, P extends BasePresenter<V>> extends RootActivity {

    protected P presenter;

    /**
     * 首页：返回键不关闭页面，退到后台
     */
    private boolean isHome;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createPresenter();
        if (presenter != null) {
            // Unchecked cast: the subclass must itself implement V, or the presenter's view calls
            // fail with ClassCastException.
            presenter.attachView((V) this, this);
        }
    }

    protected void createPresenter() {
    }

    protected void setHome(boolean isHome) {
        this.isHome = isHome;
    }

    @Override
    public void baseFinish() {
        // LeKaFragment.baseFinish also ends up here, so the fragments of a home screen cannot
        // close it this way.
        if (isHome) {
            moveTaskToBack(true);
        } else {
            super.baseFinish();
        }
    }

    @Override
    public void onBackPressed() {
        if (isHome) {
            moveTaskToBack(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.cancelBiz();
        }
        super.onDestroy();
    }
}
