/*
 * Connects LoginActivity to its layout. The constructor looks up each required view by ID, stores
 * it in the activity's fields, and routes clicks on the login, privacy, user agreement and
 * register views to onclick. unbind reverses this by clearing the fields and listeners, and it may
 * run only once after the constructor.
 */
package com.ixrizo.property.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.property.R;

/**
 * T lets the same binding serve LoginActivity or any subclass of it.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View tvLoginView;

  private View tvPrivateView;

  private View tvUserView;

  private View tvRegisterView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the ID is absent from the layout or has the wrong type,
    // naming the field in the message, so a broken layout fails here and not on first use.
    target.edUsername = Utils.findRequiredViewAsType(source, R.id.ed_username, "field 'edUsername'", EditText.class);
    target.edPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'edPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onclick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // DebouncingOnClickListener ignores further clicks until a posted task re-enables them, so a
    // fast double tap does not call onclick twice and send two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private, "field 'tvPrivate' and method 'onclick'");
    target.tvPrivate = Utils.castView(view, R.id.tv_private, "field 'tvPrivate'", TextView.class);
    tvPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onclick'");
    target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", TextView.class);
    tvUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The register view has no field in LoginActivity, so only this reference is kept, allowing
    // unbind to remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onclick'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edUsername = null;
    target.edPwd = null;
    target.tvLogin = null;
    target.tvPrivate = null;
    target.tvUser = null;

    // Removing the listeners drops their references back to the activity, so the views no longer
    // keep it alive.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvPrivateView.setOnClickListener(null);
    tvPrivateView = null;
    tvUserView.setOnClickListener(null);
    tvUserView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;

    this.target = null;
  }
}
