/*
 * Binds the detail screen's views into the target activity's fields by resource id and sends
 * back-button taps to the activity's onClick. unbind undoes all of it. Every lookup is required,
 * so the layout must contain each listed id. unbind may run only once, because it clears target at
 * its end and a second call throws IllegalStateException.
 */
package com.ixrizo.property.owner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrizo.property.R;

public class OwnerDetailActivity_ViewBinding<T extends OwnerDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the back button's listener; it is null afterwards.
   */
  private View view2131230880;

  @UiThread
  public OwnerDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back view is first fetched as a plain View, so the same instance can be cast into the
    // field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'iv_common_back' and method 'onClick'");
    target.iv_common_back = Utils.castView(view, R.id.iv_common_back, "field 'iv_common_back'", ImageView.class);
    view2131230880 = view;
    // DebouncingOnClickListener drops rapid repeat taps and forwards a tap to doClick, which calls
    // the activity's onClick to close the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tv_comment_title = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tv_comment_title'", TextView.class);
    target.stLayout = Utils.findRequiredViewAsType(source, R.id.st_layout, "field 'stLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_detail, "field 'viewPager'", ViewPager.class);
    target.tvOwnerNameOrSex = Utils.findRequiredViewAsType(source, R.id.tv_owner_name_or_sex, "field 'tvOwnerNameOrSex'", TextView.class);
    target.tvOwnerFamilyStructure = Utils.findRequiredViewAsType(source, R.id.tv_owner_family_structure, "field 'tvOwnerFamilyStructure'", TextView.class);
    target.tvOwnerPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_owner_plate_number, "field 'tvOwnerPlateNumber'", TextView.class);
    target.tvOwnerPhone = Utils.findRequiredViewAsType(source, R.id.tv_owner_phone, "field 'tvOwnerPhone'", TextView.class);
    target.tvOwnerCarSite = Utils.findRequiredViewAsType(source, R.id.tv_owner_car_site, "field 'tvOwnerCarSite'", TextView.class);
    target.tvBankTime = Utils.findRequiredViewAsType(source, R.id.tv_bank_time, "field 'tvBankTime'", TextView.class);
    target.ivDetailHead = Utils.findRequiredViewAsType(source, R.id.iv_detail_head, "field 'ivDetailHead'", ImageView.class);
    target.llFamilyDetail = Utils.findRequiredViewAsType(source, R.id.ll_family_detail, "field 'llFamilyDetail'", LinearLayout.class);
    target.rlDetail = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'rlDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding views after unbinding.
    target.iv_common_back = null;
    target.tv_comment_title = null;
    target.stLayout = null;
    target.viewPager = null;
    target.tvOwnerNameOrSex = null;
    target.tvOwnerFamilyStructure = null;
    target.tvOwnerPlateNumber = null;
    target.tvOwnerPhone = null;
    target.tvOwnerCarSite = null;
    target.tvBankTime = null;
    target.ivDetailHead = null;
    target.llFamilyDetail = null;
    target.rlDetail = null;

    view2131230880.setOnClickListener(null);
    view2131230880 = null;

    this.target = null;
  }
}
