/*
 * Binds the message screen's tab layout, pager, search box, location icon, title and five
 * clickable views into the target activity. The four range buttons and the back icon get listeners
 * that forward to target.onClick, which tells them apart by view id. unbind nulls all ten fields
 * and detaches the five listeners. The activity's onCreate relies on these fields being set before
 * it styles the views and builds the pager.
 */
package com.ixrizo.property.property;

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

public class PropertyMessageActivity_ViewBinding<T extends PropertyMessageActivity> implements Unbinder {
  protected T target;

  /**
   * References to the five clickable views, kept so unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View tvNowdayView;
  private View tvSevenDayView;
  private View tvThirtyDayView;
  private View tvAllDayView;
  private View ivCommonBackView;

  @UiThread
  public PropertyMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must provide a SlidingTabLayout and a ViewPager under these ids.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.st_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_repair, "field 'viewPager'", ViewPager.class);
    View view;
    // The find and castView steps are split so the same view can be stored and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_nowday, "field 'tvNowday' and method 'onClick'");
    target.tvNowday = Utils.castView(view, R.id.tv_nowday, "field 'tvNowday'", TextView.class);
    tvNowdayView = view;
    // Debouncing drops a click that follows another too quickly, so a fast double tap on a range
    // button rebuilds the pager at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seven_day, "field 'tvSevenDay' and method 'onClick'");
    target.tvSevenDay = Utils.castView(view, R.id.tv_seven_day, "field 'tvSevenDay'", TextView.class);
    tvSevenDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thirty_day, "field 'tvThirtyDay' and method 'onClick'");
    target.tvThirtyDay = Utils.castView(view, R.id.tv_thirty_day, "field 'tvThirtyDay'", TextView.class);
    tvThirtyDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_day, "field 'tvAllDay' and method 'onClick'");
    target.tvAllDay = Utils.castView(view, R.id.tv_all_day, "field 'tvAllDay'", TextView.class);
    tvAllDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_comment_title = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tv_comment_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'iv_common_back' and method 'onClick'");
    target.iv_common_back = Utils.castView(view, R.id.iv_common_back, "field 'iv_common_back'", ImageView.class);
    ivCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search box must be an EditText, because the activity attaches key and text listeners to
    // it.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;
    target.tvNowday = null;
    target.tvSevenDay = null;
    target.tvThirtyDay = null;
    target.tvAllDay = null;
    target.tv_comment_title = null;
    target.iv_common_back = null;
    target.tvSearch = null;
    target.ivLocation = null;

    // Each listener holds the target activity, so it is detached before the stored view reference
    // is dropped.
    tvNowdayView.setOnClickListener(null);
    tvNowdayView = null;
    tvSevenDayView.setOnClickListener(null);
    tvSevenDayView = null;
    tvThirtyDayView.setOnClickListener(null);
    tvThirtyDayView = null;
    tvAllDayView.setOnClickListener(null);
    tvAllDayView = null;
    ivCommonBackView.setOnClickListener(null);
    ivCommonBackView = null;

    // Clearing the target marks the binding as unbound for the check at the start of unbind.
    this.target = null;
  }
}
