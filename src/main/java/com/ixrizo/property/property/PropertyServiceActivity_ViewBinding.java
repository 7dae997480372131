/*
 * Connects PropertyServiceActivity to its layout. The constructor looks up each required view in
 * source, casts it to the field's type and stores it on the target. It also sends clicks on the
 * four date buttons and the back icon to target.onClick. unbind undoes this by clearing every
 * field and click listener, and it may run only once per binding, after the constructor. The view
 * references kept here exist only so unbind can detach those listeners.
 */
package com.ixrizo.property.property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrizo.property.R;

public class PropertyServiceActivity_ViewBinding<T extends PropertyServiceActivity> implements Unbinder {
  /**
   * Null after unbind; unbind checks it to reject a second call.
   */
  protected T target;

  private View nowdayClickView;

  private View sevenDayClickView;

  private View thirtyDayClickView;

  private View allDayClickView;

  private View backClickView;

  @UiThread
  public PropertyServiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The text passed with each id names the field and method in the error raised when the view is
    // missing or has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.st_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_repair, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_nowday, "field 'tvNowday' and method 'onClick'");
    target.tvNowday = Utils.castView(view, R.id.tv_nowday, "field 'tvNowday'", TextView.class);
    nowdayClickView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, then calls the
    // activity's shared onClick, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seven_day, "field 'tvSevenDay' and method 'onClick'");
    target.tvSevenDay = Utils.castView(view, R.id.tv_seven_day, "field 'tvSevenDay'", TextView.class);
    sevenDayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thirty_day, "field 'tvThirtyDay' and method 'onClick'");
    target.tvThirtyDay = Utils.castView(view, R.id.tv_thirty_day, "field 'tvThirtyDay'", TextView.class);
    thirtyDayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_day, "field 'tvAllDay' and method 'onClick'");
    target.tvAllDay = Utils.castView(view, R.id.tv_all_day, "field 'tvAllDay'", TextView.class);
    allDayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three fields have no click handler, so they are only looked up and cast.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
    target.llTopItem = Utils.findRequiredViewAsType(source, R.id.ll_top_item, "field 'llTopItem'", LinearLayout.class);
    target.tv_comment_title = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tv_comment_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'iv_common_back' and method 'onClick'");
    target.iv_common_back = Utils.castView(view, R.id.iv_common_back, "field 'iv_common_back'", ImageView.class);
    backClickView = view;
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
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tabLayout = null;
    target.viewPager = null;
    target.tvNowday = null;
    target.tvSevenDay = null;
    target.tvThirtyDay = null;
    target.tvAllDay = null;
    target.tvSearch = null;
    target.llTopItem = null;
    target.tv_comment_title = null;
    target.iv_common_back = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity after unbinding.
    nowdayClickView.setOnClickListener(null);
    nowdayClickView = null;
    sevenDayClickView.setOnClickListener(null);
    sevenDayClickView = null;
    thirtyDayClickView.setOnClickListener(null);
    thirtyDayClickView = null;
    allDayClickView.setOnClickListener(null);
    allDayClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;

    // Clearing target last marks the binding as used up for the check at the top.
    this.target = null;
  }
}
