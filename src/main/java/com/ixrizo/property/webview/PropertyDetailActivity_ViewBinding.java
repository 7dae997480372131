/*
 * Fills the activity's view fields from source by resource id and sends clicks on four of them
 * (back, location, claim text, finish) to target.onClick. Each clickable view is also kept in a
 * field here, so unbind can detach its listener after the target's fields are set to null. The
 * constructor binds once, and unbind reverses it once.
 */
package com.ixrizo.property.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.property.R;

public class PropertyDetailActivity_ViewBinding<T extends PropertyDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept separately from the target's field so unbind can still reach the view to remove its
   * listener.
   */
  private View ivCommonBackClick;

  private View ivLocationClick;

  private View tvQiangClick;

  private View btnFinishClick;

  @UiThread
  public PropertyDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    // A view that fills a field and also takes clicks is looked up once, then cast and stored.
    view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'ivCommonBack' and method 'onClick'");
    target.ivCommonBack = Utils.castView(view, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    ivCommonBackClick = view;
    // The debouncing listener ignores a click that comes right after another, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'ivService'", ImageView.class);
    target.tvShName = Utils.findRequiredViewAsType(source, R.id.tv_sh_name, "field 'tvShName'", TextView.class);
    target.tvShState = Utils.findRequiredViewAsType(source, R.id.tv_sh_state, "field 'tvShState'", TextView.class);
    target.tvShType = Utils.findRequiredViewAsType(source, R.id.tv_sh_type, "field 'tvShType'", TextView.class);
    target.tvFastName = Utils.findRequiredViewAsType(source, R.id.tv_fast_name, "field 'tvFastName'", TextView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onClick'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    ivLocationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qiang, "field 'tvQiang' and method 'onClick'");
    target.tvQiang = Utils.castView(view, R.id.tv_qiang, "field 'tvQiang'", TextView.class);
    tvQiangClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onClick'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    btnFinishClick = view;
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
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCommentTitle = null;
    target.ivCommonBack = null;
    target.ivService = null;
    target.tvShName = null;
    target.tvShState = null;
    target.tvShType = null;
    target.tvFastName = null;
    target.tvGoodName = null;
    target.tvAddress = null;
    target.tvTelephone = null;
    target.ivLocation = null;
    target.tvQiang = null;
    target.btnFinish = null;

    // Listeners are removed through the stored views, since the target's fields are already null.
    ivCommonBackClick.setOnClickListener(null);
    ivCommonBackClick = null;
    ivLocationClick.setOnClickListener(null);
    ivLocationClick = null;
    tvQiangClick.setOnClickListener(null);
    tvQiangClick = null;
    btnFinishClick.setOnClickListener(null);
    btnFinishClick = null;

    // Cleared last, so the check above catches any repeated call.
    this.target = null;
  }
}
