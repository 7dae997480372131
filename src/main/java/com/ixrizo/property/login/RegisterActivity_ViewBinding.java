/*
 * Connects RegisterActivity to its layout. The constructor finds the avatar image and the three
 * text fields and stores them in the activity. It sends clicks on the avatar, back and confirm
 * views to onClick. unbind clears the fields and listeners and may run only once.
 */
package com.ixrizo.property.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.property.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  private View imgAvatarView;

  private View imgBackView;

  private View tvSureView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The avatar view is both a field and a click target, so it is cast and stored before its
    // listener is set.
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onClick'");
    target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    imgAvatarView = view;
    // DebouncingOnClickListener ignores further clicks until a posted task re-enables them, so a
    // double tap does not open the picker or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'edAccount'", EditText.class);
    target.edPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'edPwd'", EditText.class);
    target.edGender = Utils.findRequiredViewAsType(source, R.id.ed_gender, "field 'edGender'", EditText.class);
    // The back and confirm views have no fields in RegisterActivity; only these references are
    // kept, so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgAvatar = null;
    target.edAccount = null;
    target.edPwd = null;
    target.edGender = null;

    // Detaching the listeners drops their hold on the activity through target.
    imgAvatarView.setOnClickListener(null);
    imgAvatarView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;

    this.target = null;
  }
}
