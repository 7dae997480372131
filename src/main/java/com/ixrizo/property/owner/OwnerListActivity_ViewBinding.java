/*
 * Connects OwnerListActivity's bound fields to the views in its layout and sends back-button
 * clicks to the activity's onClick. unbind later clears these links.
 */
package com.ixrizo.property.owner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.property.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OwnerListActivity_ViewBinding<T extends OwnerListActivity> implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * The back view is kept so unbind can remove its click listener.
   */
  private View viewCommonBack;

  @UiThread
  public OwnerListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_comment_title = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tv_comment_title'", TextView.class);
    // findRequiredView throws if the layout lacks this id, so the layout must contain every bound
    // view.
    View view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'iv_common_back' and method 'onClick'");
    target.iv_common_back = Utils.castView(view, R.id.iv_common_back, "field 'iv_common_back'", ImageView.class);
    viewCommonBack = view;
    // The debouncing listener ignores rapid repeat clicks before it forwards the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
    target.rvOwnerList = Utils.findRequiredViewAsType(source, R.id.rv_owner_list, "field 'rvOwnerList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_comment_title = null;
    target.iv_common_back = null;
    target.tvSearch = null;
    target.rvOwnerList = null;
    target.smartRefreshLayout = null;

    // Detaching the listener drops its reference to the activity, so the view no longer keeps the
    // activity alive.
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;

    this.target = null;
  }
}
