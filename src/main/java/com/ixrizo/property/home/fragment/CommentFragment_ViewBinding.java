/*
 * Connects CommentFragment's list and refresh-layout fields to views found under a given root
 * view, and later releases them. The constructor runs on the UI thread against the inflated
 * layout; unbind clears the references once, after which this binder holds no target.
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

public class CommentFragment_ViewBinding<T extends CommentFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CommentFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name goes into that error.
    target.rvCommentOur = Utils.findRequiredViewAsType(source, R.id.rv_comment_our, "field 'rvCommentOur'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvCommentOur = null;
    target.srlRefresh = null;

    this.target = null;
  }
}
