/*
 * Connects HomeFragment's list, message icon and refresh layout fields to views in the source
 * layout, and unbind sets them back to null. Each lookup uses the required-view helpers, which
 * throw when the id is absent or the view has another type.
 */
package com.ixrizo.property.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrizo.property.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ivMessage = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage'");
    target.sm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'sm'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.ivMessage = null;
    target.sm = null;

    this.target = null;
  }
}
