/*
 * Binds CommonNoticeDialog's title, icon, content and two button fields to views found by id in a
 * source view. Clicks on both buttons are routed to the dialog's single onClick method. The
 * constructor does all the lookups up front, and unbind reverses them. unbind may run only once
 * per binding.
 */
package com.jalsarex.rootlibs.widget.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.rootlibs.R;

public class CommonNoticeDialog_ViewBinding<T extends CommonNoticeDialog> implements Unbinder {
  protected T target;

  private View positiveBtnView;

  private View cancelBtnView;

  @UiThread
  public CommonNoticeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception when the id is absent or the view has a different
    // type, rather than leaving the field null.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_notice_dialog_title, "field 'titleTv'", TextView.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.iv_notice_dialog_icon, "field 'iconIv'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_notice_dialog_content, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_notice_dialog_confirm, "field 'positiveBtn' and method 'onClick'");
    target.positiveBtn = Utils.castView(view, R.id.btn_notice_dialog_confirm, "field 'positiveBtn'", Button.class);
    // The raw view is kept so that unbind can detach its click listener after the target's field
    // has been cleared.
    positiveBtnView = view;
    // The debouncing listener drops a rapid repeat click, so one tap cannot run onClick twice.
    // Both buttons call the same onClick, which has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_notice_dialog_cancel, "field 'cancelBtn' and method 'onClick'");
    target.cancelBtn = Utils.castView(view, R.id.btn_notice_dialog_cancel, "field 'cancelBtn'", Button.class);
    cancelBtnView = view;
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
    // A second unbind fails here, because the first one cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.iconIv = null;
    target.contentTv = null;
    target.positiveBtn = null;
    target.cancelBtn = null;

    // The listeners are detached so the buttons no longer hold a reference back to the target
    // dialog.
    positiveBtnView.setOnClickListener(null);
    positiveBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;

    this.target = null;
  }
}
