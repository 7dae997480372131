/*
 * Connects OwnerPayChargeListActivity's bound fields to the views in its layout. Clicks on the
 * four range buttons and the back button are routed to the activity's single onClick, which
 * chooses the action by view id. Each clickable view is also kept in a private field so unbind can
 * detach its listener. unbind then clears every field on the activity, and it throws if called a
 * second time.
 */
package com.ixrizo.property.owner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrizo.property.R;

/**
 * T is bounded by the activity type so the binder can write the activity's package-visible view
 * fields directly.
 */
public class OwnerPayChargeListActivity_ViewBinding<T extends OwnerPayChargeListActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View viewNowday;

  private View viewSevenDay;

  private View viewThirtyDay;

  private View viewAllDay;

  private View viewCommonBack;

  @UiThread
  public OwnerPayChargeListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.st_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_repair, "field 'viewPager'", ViewPager.class);
    // One local variable is reused for each clickable view before it is cast, stored and given a
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_nowday, "field 'tvNowday' and method 'onClick'");
    target.tvNowday = Utils.castView(view, R.id.tv_nowday, "field 'tvNowday'", TextView.class);
    viewNowday = view;
    // The debouncing listener drops rapid repeat clicks before it calls onClick. As a result a
    // double tap on a range button rebuilds the pages at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seven_day, "field 'tvSevenDay' and method 'onClick'");
    target.tvSevenDay = Utils.castView(view, R.id.tv_seven_day, "field 'tvSevenDay'", TextView.class);
    viewSevenDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thirty_day, "field 'tvThirtyDay' and method 'onClick'");
    target.tvThirtyDay = Utils.castView(view, R.id.tv_thirty_day, "field 'tvThirtyDay'", TextView.class);
    viewThirtyDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_day, "field 'tvAllDay' and method 'onClick'");
    target.tvAllDay = Utils.castView(view, R.id.tv_all_day, "field 'tvAllDay'", TextView.class);
    viewAllDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_comment_title = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tv_comment_title'", TextView.class);
    // The back view gets the same listener as the range buttons, and the activity's onClick tells
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'iv_common_back' and method 'onClick'");
    target.iv_common_back = Utils.castView(view, R.id.iv_common_back, "field 'iv_common_back'", ImageView.class);
    viewCommonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handling are only looked up and cast, with nothing kept for unbind.
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding views from the old layout after unbind.
    target.tabLayout = null;
    target.viewPager = null;
    target.tvNowday = null;
    target.tvSevenDay = null;
    target.tvThirtyDay = null;
    target.tvAllDay = null;
    target.tv_comment_title = null;
    target.iv_common_back = null;
    target.ivMessage = null;
    target.ivLocation = null;
    target.tvSearch = null;

    // Removing each listener drops its reference to the activity. The stored view fields are then
    // cleared as well.
    viewNowday.setOnClickListener(null);
    viewNowday = null;
    viewSevenDay.setOnClickListener(null);
    viewSevenDay = null;
    viewThirtyDay.setOnClickListener(null);
    viewThirtyDay = null;
    viewAllDay.setOnClickListener(null);
    viewAllDay = null;
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;

    this.target = null;
  }
}
