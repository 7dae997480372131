/*
 * Connects ModifyActivity to its layout. The constructor finds each required view, fills the
 * activity's fields, and sends clicks on the back and submit views to onClick. unbind clears those
 * fields and listeners and may run only once per binding.
 */
package com.ixrizo.property.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.property.R;

public class ModifyActivity_ViewBinding<T extends ModifyActivity> implements Unbinder {
  protected T target;

  private View ivCommonBackView;

  private View tvSubmitView;

  @UiThread
  public ModifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back and submit views are stored as activity fields and also kept here, so unbind can
    // detach their listeners.
    view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'ivCommonBack' and method 'onClick'");
    target.ivCommonBack = Utils.castView(view, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    ivCommonBackView = view;
    // DebouncingOnClickListener ignores further clicks until a posted task re-enables them, so a
    // quick double tap on submit does not call modifyPassword twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and the three password fields only receive field assignments; they get no
    // listener.
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup throws if its ID is missing from the layout or the view is not an EditText.
    target.edOldPwd = Utils.findRequiredViewAsType(source, R.id.ed_old_pwd, "field 'edOldPwd'", EditText.class);
    target.edNewPwd = Utils.findRequiredViewAsType(source, R.id.ed_new_pwd, "field 'edNewPwd'", EditText.class);
    target.edAgainNewPwd = Utils.findRequiredViewAsType(source, R.id.ed_agin_new_pwd, "field 'edAgainNewPwd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target was cleared at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCommonBack = null;
    target.tvCommentTitle = null;
    target.tvSubmit = null;
    target.edOldPwd = null;
    target.edNewPwd = null;
    target.edAgainNewPwd = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    ivCommonBackView.setOnClickListener(null);
    ivCommonBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    this.target = null;
  }
}
