/*
 * Finds the five annotated views of a PensionWebViewActivity in the given root view, type-checking
 * all but title, and assigns them to the activity's fields. unbind clears them once and throws on
 * a second call. Because mWebView is nulled here, the null checks in the activity's lifecycle
 * methods skip the view after unbinding.
 */
package com.ixrizo.property.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrizo.property.R;
import com.tencent.smtt.sdk.WebView;

public class PensionWebViewActivity_ViewBinding<T extends PensionWebViewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PensionWebViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The view under wb_pension must be the com.tencent.smtt WebView, matching the field type; any
    // other class fails this type check.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wb_pension, "field 'mWebView'", WebView.class);
    // title is looked up without a type check because its field is a plain View.
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    target.imgMsg = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'imgMsg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.title = null;
    target.imgMsg = null;
    target.tvTitle = null;
    target.progressBar = null;

    this.target = null;
  }
}
