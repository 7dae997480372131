/*
 * Assigns RepairDetailActivity's bound fields from views looked up by id in the source view, and
 * routes clicks on the back icon, tvQiang and btnFinish to the activity's onClick through
 * DebouncingOnClickListener. The three clickable views are kept in fields so that unbind can
 * detach their listeners later. unbind nulls every bound field and the stored views, and it may
 * run only once.
 */
package com.ixrizo.property.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.property.R;

public class RepairDetailActivity_ViewBinding<T extends RepairDetailActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each clickable view is kept only so that unbind can remove its listener.
   */
  private View view2131230880;

  private View view2131231186;

  private View view2131230779;

  @UiThread
  public RepairDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method; it is used in the error raised when
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'iv_common_back' and method 'onClick'");
    target.iv_common_back = Utils.castView(view, R.id.iv_common_back, "field 'iv_common_back'", ImageView.class);
    view2131230880 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding a click to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that are not clickable are looked up and cast to their field type in a single step.
    target.tv_comment_title = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tv_comment_title'", TextView.class);
    target.rvPicList = Utils.findRequiredViewAsType(source, R.id.rv_pic_list, "field 'rvPicList'", RecyclerView.class);
    target.tvOwnerRepairTitle = Utils.findRequiredViewAsType(source, R.id.tv_owner_repair_title, "field 'tvOwnerRepairTitle'", TextView.class);
    target.tvRepairTime = Utils.findRequiredViewAsType(source, R.id.tv_repair_time, "field 'tvRepairTime'", TextView.class);
    target.tvOwnerPhone = Utils.findRequiredViewAsType(source, R.id.tv_owner_phone, "field 'tvOwnerPhone'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qiang, "field 'tvQiang' and method 'onClick'");
    target.tvQiang = Utils.castView(view, R.id.tv_qiang, "field 'tvQiang'", TextView.class);
    view2131231186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onClick'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    view2131230779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRepairDetailIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_repair_detail_introduce, "field 'tvRepairDetailIntroduce'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes unbind single-use: a second call throws instead of touching views that have
    // already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_common_back = null;
    target.tv_comment_title = null;
    target.rvPicList = null;
    target.tvOwnerRepairTitle = null;
    target.tvRepairTime = null;
    target.tvOwnerPhone = null;
    target.tvOrderNumber = null;
    target.tvQiang = null;
    target.btnFinish = null;
    target.tvRepairDetailIntroduce = null;

    // Removing the listeners drops the anonymous listeners that hold a reference to target.
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131231186.setOnClickListener(null);
    view2131231186 = null;
    view2131230779.setOnClickListener(null);
    view2131230779 = null;

    // target is cleared last, which sets up the guard above for any later call.
    this.target = null;
  }
}
