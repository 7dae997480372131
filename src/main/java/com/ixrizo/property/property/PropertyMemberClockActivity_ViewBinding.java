/*
 * Binds the attendance screen's views into the target activity and routes clicks on the back icon
 * and the clock text to target.onClick. unbind nulls every field and detaches both listeners. The
 * activity's header setup in onCreate relies on these fields already being set.
 */
package com.ixrizo.property.property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.property.R;

public class PropertyMemberClockActivity_ViewBinding<T extends PropertyMemberClockActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields have been cleared.
   */
  private View ivCommonBackView;
  private View tvClockView;

  @UiThread
  public PropertyMemberClockActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_comment_title = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tv_comment_title'", TextView.class);
    View view;
    // The lookup is split into find and castView so the raw view can be stored and given a
    // listener, while a missing id or wrong type still throws.
    view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'iv_common_back' and method 'onClick'");
    target.iv_common_back = Utils.castView(view, R.id.iv_common_back, "field 'iv_common_back'", ImageView.class);
    ivCommonBackView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another, so a double tap on
    // the clock does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStaffName = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tvStaffName'", TextView.class);
    target.tvStaffDescriber = Utils.findRequiredViewAsType(source, R.id.tv_staff_describer, "field 'tvStaffDescriber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clock, "field 'tvClock' and method 'onClick'");
    target.tvClock = Utils.castView(view, R.id.tv_clock, "field 'tvClock'", TextView.class);
    tvClockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivStaffHead = Utils.findRequiredViewAsType(source, R.id.iv_staff_head, "field 'ivStaffHead'", ImageView.class);
    target.tvStaffTitle = Utils.findRequiredViewAsType(source, R.id.tv_staff_title, "field 'tvStaffTitle'", TextView.class);
    target.tvStaffContent = Utils.findRequiredViewAsType(source, R.id.tv_staff_content, "field 'tvStaffContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_comment_title = null;
    target.iv_common_back = null;
    target.tvStaffName = null;
    target.tvStaffDescriber = null;
    target.tvClock = null;
    target.ivStaffHead = null;
    target.tvStaffTitle = null;
    target.tvStaffContent = null;

    // Detaching the listeners drops their references to the target activity, which could otherwise
    // outlive this binding through the views.
    ivCommonBackView.setOnClickListener(null);
    ivCommonBackView = null;
    tvClockView.setOnClickListener(null);
    tvClockView = null;

    this.target = null;
  }
}
