/*
 * Wires EditMaterialActivity's view fields to the layout by id and sends clicks on the cancel,
 * complete and change-icon views to its onClick. Every lookup is required, so the constructor
 * fails if any id is missing from the source view. unbind undoes each field assignment and
 * listener, and a second call throws.
 */
package com.ixrizo.property.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.property.R;

public class EditMaterialActivity_ViewBinding<T extends EditMaterialActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind, and a null value marks the bindings as already released.
   */
  protected T target;

  /**
   * Each clickable view is kept here so unbind can remove its listener after the target's fields
   * are nulled.
   */
  private View cancelView;

  private View completeView;

  private View changeIconView;

  @UiThread
  public EditMaterialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView fails with the quoted field description if the id is absent; the view is
    // then cast and stored both on the target and in this binding.
    View cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(cancelView, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    this.cancelView = cancelView;
    // The debouncing listener filters rapid repeat clicks before forwarding to target.onClick,
    // which switches on the view id.
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View completeView = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(completeView, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    this.completeView = completeView;
    completeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.edNickName = Utils.findRequiredViewAsType(source, R.id.ed_nick_name, "field 'edNickName'", EditText.class);
    target.edJobName = Utils.findRequiredViewAsType(source, R.id.ed_job_name, "field 'edJobName'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    View changeIconView = Utils.findRequiredView(source, R.id.tv_change_icon, "field 'tvChangeIcon' and method 'onClick'");
    target.tvChangeIcon = Utils.castView(changeIconView, R.id.tv_change_icon, "field 'tvChangeIcon'", TextView.class);
    this.changeIconView = changeIconView;
    changeIconView.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind throws because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCancel = null;
    target.tvComplete = null;
    target.ivHead = null;
    target.edNickName = null;
    target.edJobName = null;
    target.llContent = null;
    target.tvChangeIcon = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    cancelView.setOnClickListener(null);
    cancelView = null;
    completeView.setOnClickListener(null);
    completeView = null;
    changeIconView.setOnClickListener(null);
    changeIconView = null;

    this.target = null;
  }
}
