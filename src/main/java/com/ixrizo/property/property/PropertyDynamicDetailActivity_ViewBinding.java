/*
 * Binds six required views from a source layout into the target activity's fields when
 * constructed, and clears them on unbind. The activity may only use those fields between the two
 * calls.
 */
package com.ixrizo.property.property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrizo.property.R;

public class PropertyDynamicDetailActivity_ViewBinding<T extends PropertyDynamicDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PropertyDynamicDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all six ids with matching widget classes.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.tvCoTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCoTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'imgBack'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of the first unbind, so a second call fails fast here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.tvTitle = null;
    target.imgBg = null;
    target.tvCoTitle = null;
    target.imgBack = null;
    target.rl = null;

    // Dropping the reference lets the activity be collected even if this binder object outlives
    // it.
    this.target = null;
  }
}
