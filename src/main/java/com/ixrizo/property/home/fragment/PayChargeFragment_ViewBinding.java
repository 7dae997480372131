/*
 * Wires PayChargeFragment's six view fields to its layout: the constructor finds each required
 * view by id and type, throwing when one is absent or of another type, and unbind sets them all
 * back to null. No click listeners are bound here, so unbind has only fields to clear.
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
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrizo.property.R;

public class PayChargeFragment_ViewBinding<T extends PayChargeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PayChargeFragment_ViewBinding(T target, View source) {
    // Lookups run in the constructor, so the fragment's fields are usable as soon as this object
    // exists.
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.st_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_charge, "field 'viewPager'", ViewPager.class);
    target.tv_comment_title = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tv_comment_title'", TextView.class);
    target.iv_common_back = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'iv_common_back'", ImageView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;
    target.tv_comment_title = null;
    target.iv_common_back = null;
    target.ivMessage = null;
    target.tvSearch = null;

    // Clearing target last is what lets a repeated unbind detect that the bindings are gone.
    this.target = null;
  }
}
