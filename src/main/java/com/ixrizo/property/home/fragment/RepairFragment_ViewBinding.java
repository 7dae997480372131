/*
 * Connects RepairFragment's eleven view fields to views in the inflated layout and forwards clicks
 * from six of them to its onClick, then reverses both in unbind. Each clickable view is found once
 * as a plain View, cast into its typed field and given a DebouncingOnClickListener. That View
 * reference is kept in a private field so unbind can remove exactly the listeners set here. The
 * search box, pager, tab layout, title and back icon are bound without listeners.
 */
package com.ixrizo.property.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrizo.property.R;

public class RepairFragment_ViewBinding<T extends RepairFragment> implements Unbinder {
    /**
     * Cleared by unbind; its null state is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * These six references are the clickable views, held only so unbind can remove their
     * listeners.
     */
    private View view2131231194;
    private View view2131231208;
    private View view2131231132;
    private View view2131231171;
    private View view2131230890;
    private View view2131230892;

    @UiThread
    public RepairFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another type, so a mismatched layout fails here in the constructor.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.st_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_repair, "field 'viewPager'", ViewPager.class);
        view2131231171 = Utils.findRequiredView(source, R.id.tv_nowday, "field 'tvNowday' and method 'onClick'");
        target.tvNowday = Utils.castView(view2131231171, R.id.tv_nowday, "field 'tvNowday'", TextView.class);
        // Every listener forwards to the same onClick, which tells the views apart by id;
        // debouncing ignores a further click until the main thread's queue has moved past the
        // first.
        view2131231171.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131231194 = Utils.findRequiredView(source, R.id.tv_seven_day, "field 'tvSevenDay' and method 'onClick'");
        target.tvSevenDay = Utils.castView(view2131231194, R.id.tv_seven_day, "field 'tvSevenDay'", TextView.class);
        view2131231194.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131231208 = Utils.findRequiredView(source, R.id.tv_thirty_day, "field 'tvThirtyDay' and method 'onClick'");
        target.tvThirtyDay = Utils.castView(view2131231208, R.id.tv_thirty_day, "field 'tvThirtyDay'", TextView.class);
        view2131231208.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131231132 = Utils.findRequiredView(source, R.id.tv_all_day, "field 'tvAllDay' and method 'onClick'");
        target.tvAllDay = Utils.castView(view2131231132, R.id.tv_all_day, "field 'tvAllDay'", TextView.class);
        view2131231132.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_comment_title = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tv_comment_title'", TextView.class);
        target.iv_common_back = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'iv_common_back'", ImageView.class);
        view2131230892 = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onClick'");
        target.ivMessage = Utils.castView(view2131230892, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        view2131230892.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131230890 = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onClick'");
        target.ivLocation = Utils.castView(view2131230890, R.id.iv_location, "field 'ivLocation'", ImageView.class);
        view2131230890.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The search box gets no listener here; RepairFragment attaches its key and text listeners
        // itself in init.
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Checked before any field is touched, so a repeated unbind fails without side effects.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fragment's view fields drops its references to the views; using them after
        // unbind throws a NullPointerException.
        target.tabLayout = null;
        target.viewPager = null;
        target.tvNowday = null;
        target.tvSevenDay = null;
        target.tvThirtyDay = null;
        target.tvAllDay = null;
        target.tv_comment_title = null;
        target.iv_common_back = null;
        target.ivMessage = null;
        target.ivLocation = null;
        target.tvSearch = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the fragment.
        view2131231171.setOnClickListener(null);
        view2131231171 = null;
        view2131231194.setOnClickListener(null);
        view2131231194 = null;
        view2131231208.setOnClickListener(null);
        view2131231208 = null;
        view2131231132.setOnClickListener(null);
        view2131231132 = null;
        view2131230892.setOnClickListener(null);
        view2131230892 = null;
        view2131230890.setOnClickListener(null);
        view2131230890 = null;

        // Cleared last; this is what makes a second unbind throw.
        this.target = null;
    }
}
