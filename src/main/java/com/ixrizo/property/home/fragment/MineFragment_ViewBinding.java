/*
 * Binds MineFragment's views and clicks: the constructor finds each required view in the source
 * layout, stores it on the target and, for clickable entries, also keeps it in a private field and
 * gives it a debouncing listener that forwards to target.onClick. unbind reverses this: it nulls
 * the target's fields, removes every stored listener, drops the stored views and finally the
 * target, so a second call throws. The ll_app_update row has no field on the fragment and is
 * reachable only through its stored view here.
 */
package com.ixrizo.property.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.property.R;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  /**
   * These view fields exist only so unbind can remove the click listeners set on them; each holds
   * one clickable entry.
   */
  private View view2131231061;

  private View view2131230960;

  private View view2131230961;

  private View view2131230959;

  private View view2131230946;

  private View view2131231148;

  private View view2131230901;

  private View view2131230920;

  /**
   * target is final so the anonymous listeners can capture it; they call it directly rather than
   * through this.target.
   */
  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDuty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tvDuty'", TextView.class);
    // One local is reused for every clickable view: found once, cast into the target field, stored
    // in its private field, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.server_list, "field 'serverList' and method 'onClick'");
    target.serverList = Utils.castView(view, R.id.server_list, "field 'serverList'", TextView.class);
    view2131231061 = view;
    // The debouncing listener ignores further clicks on bound views until the current one has been
    // handled, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.owner_list, "field 'ownerList' and method 'onClick'");
    target.ownerList = Utils.castView(view, R.id.owner_list, "field 'ownerList'", TextView.class);
    view2131230960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.owner_pay_record, "field 'ownerPayRecord' and method 'onClick'");
    target.ownerPayRecord = Utils.castView(view, R.id.owner_pay_record, "field 'ownerPayRecord'", TextView.class);
    view2131230961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.owner_access_record, "field 'ownerAccessRecord' and method 'onClick'");
    target.ownerAccessRecord = Utils.castView(view, R.id.owner_access_record, "field 'ownerAccessRecord'", TextView.class);
    view2131230959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_pwd, "field 'modifyPwd' and method 'onClick'");
    target.modifyPwd = Utils.castView(view, R.id.modify_pwd, "field 'modifyPwd'", TextView.class);
    view2131230946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exist, "field 'tvExist' and method 'onClick'");
    target.tvExist = Utils.castView(view, R.id.tv_exist, "field 'tvExist'", TextView.class);
    view2131231148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view2131230901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views take no clicks, so they are only looked up and assigned.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersion'", TextView.class);
    target.imgNew = Utils.findRequiredViewAsType(source, R.id.img_new, "field 'imgNew'", ImageView.class);
    // This row needs only its click, so it is looked up without being stored on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_app_update, "method 'onClick'");
    view2131230920 = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.tvDuty = null;
    target.serverList = null;
    target.ownerList = null;
    target.ownerPayRecord = null;
    target.ownerAccessRecord = null;
    target.modifyPwd = null;
    target.tvExist = null;
    target.ivRight = null;
    target.tvVersion = null;
    target.imgNew = null;

    // Listeners are removed from the stored views so they no longer refer to the fragment once it
    // is unbound.
    view2131231061.setOnClickListener(null);
    view2131231061 = null;
    view2131230960.setOnClickListener(null);
    view2131230960 = null;
    view2131230961.setOnClickListener(null);
    view2131230961 = null;
    view2131230959.setOnClickListener(null);
    view2131230959 = null;
    view2131230946.setOnClickListener(null);
    view2131230946 = null;
    view2131231148.setOnClickListener(null);
    view2131231148 = null;
    view2131230901.setOnClickListener(null);
    view2131230901 = null;
    view2131230920.setOnClickListener(null);
    view2131230920 = null;

    this.target = null;
  }
}
