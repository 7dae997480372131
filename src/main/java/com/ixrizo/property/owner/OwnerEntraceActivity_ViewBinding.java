/*
 * Fills the entrance list screen's four view fields by id and forwards back-button taps to the
 * activity's onClick. unbind reverses this exactly once and throws IllegalStateException if it is
 * called again.
 */
package com.ixrizo.property.owner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.property.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OwnerEntraceActivity_ViewBinding<T extends OwnerEntraceActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view so that unbind can clear its listener.
   */
  private View view2131230880;

  @UiThread
  public OwnerEntraceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvOwnerEntrace = Utils.findRequiredViewAsType(source, R.id.rv_owner_entrace, "field 'rvOwnerEntrace'", RecyclerView.class);
    // Fetched as a plain View so that the same instance can receive both the field cast and the
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'ivCommonBack' and method 'onClick'");
    target.ivCommonBack = Utils.castView(view, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvOwnerEntrace = null;
    target.ivCommonBack = null;
    target.tvCommentTitle = null;
    target.srlRefresh = null;

    // The anonymous listener captures target, so it is removed before the reference is dropped;
    // otherwise the view would keep the activity reachable.
    view2131230880.setOnClickListener(null);
    view2131230880 = null;

    this.target = null;
  }
}
