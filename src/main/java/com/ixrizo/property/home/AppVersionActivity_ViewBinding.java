/*
 * Looks up the three annotated views of an AppVersionActivity in the given root view and stores
 * them in its fields, then nulls them in unbind. findRequiredViewAsType fails when an id is
 * missing or has another view type, and names the quoted field in its message.
 */
package com.ixrizo.property.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrizo.property.R;

public class AppVersionActivity_ViewBinding<T extends AppVersionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AppVersionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgNew = Utils.findRequiredViewAsType(source, R.id.img_unread, "field 'imgNew'", ImageView.class);
    target.rlApp = Utils.findRequiredViewAsType(source, R.id.rl_app, "field 'rlApp'", RelativeLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding works once; the target is nulled at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgNew = null;
    target.rlApp = null;
    target.tvVersion = null;

    this.target = null;
  }
}
