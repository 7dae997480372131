/*
 * Connects PayYesChargeFragment's three view fields to views in the inflated layout and routes
 * clicks on the icon to its onClick, then undoes both in unbind.
 */
package com.ixrizo.property.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.property.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayYesChargeFragment_ViewBinding<T extends PayYesChargeFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View view2131230886;

    @UiThread
    public PayYesChargeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.rv_comment_our = Utils.findRequiredViewAsType(source, R.id.rv_comment_our, "field 'rv_comment_our'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // Looked up as a plain View first so the same reference can be cast into ivGuid and also
        // given the listener.
        view2131230886 = Utils.findRequiredView(source, R.id.iv_guid, "field 'ivGuid' and method 'onClick'");
        target.ivGuid = Utils.castView(view2131230886, R.id.iv_guid, "field 'ivGuid'", ImageView.class);
        // The debouncing listener ignores a further click until the main thread's queue has moved
        // past the first, so a quick double tap reaches onClick once.
        view2131230886.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target was cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rv_comment_our = null;
        target.smartRefreshLayout = null;
        target.ivGuid = null;

        view2131230886.setOnClickListener(null);
        view2131230886 = null;

        this.target = null;
    }
}
