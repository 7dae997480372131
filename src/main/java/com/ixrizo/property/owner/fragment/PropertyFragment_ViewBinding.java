/*
 * Looks up PropertyFragment's list and refresh layout under a root view, assigns them to its
 * fields, and clears them again in unbind. The constructor is meant for the UI thread with the
 * inflated layout; after unbind the binder holds no target, so it cannot be reused.
 */
package com.ixrizo.property.owner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrizo.property.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PropertyFragment_ViewBinding<T extends PropertyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PropertyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup fail, naming the quoted field.
    target.rv_comment_our = Utils.findRequiredViewAsType(source, R.id.rv_comment_our, "field 'rv_comment_our'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_comment_our = null;
    target.smartRefreshLayout = null;

    this.target = null;
  }
}
