/*
 * Binds HomeActivity's two bottom-bar views and wires the four tab buttons so that each click
 * calls ClickTabCantainer with the clicked view, which then switches on its id. The listeners are
 * DebouncingOnClickListener, which drops further clicks until the main thread runs the reset it
 * posts, so a fast double tap switches tabs only once. The four view fields keep the buttons so
 * unbind can detach their listeners before releasing them.
 */
package com.ixrizo.property.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.property.R;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields hold the rbHome, rbRepair, rbCharge and rbMine buttons, in the order they
   * are looked up below.
   */
  private View view2131231007;

  private View view2131231009;

  private View view2131231006;

  private View view2131231008;

  @UiThread
  public HomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // bottomTabBar receives the main_bottom_driver view and bottomDivider receives the view with
    // id view; bottomBar always sets both to the same visibility.
    target.bottomTabBar = Utils.findRequiredView(source, R.id.main_bottom_driver, "field 'bottomTabBar'");
    target.bottomDivider = Utils.findRequiredView(source, R.id.view, "field 'bottomDivider'");
    view2131231007 = Utils.findRequiredView(source, R.id.rbHome, "method 'ClickTabCantainer'");
    view2131231007.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickTabCantainer(p0);
      }
    });
    view2131231009 = Utils.findRequiredView(source, R.id.rbRepair, "method 'ClickTabCantainer'");
    view2131231009.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickTabCantainer(p0);
      }
    });
    view2131231006 = Utils.findRequiredView(source, R.id.rbCharge, "method 'ClickTabCantainer'");
    view2131231006.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickTabCantainer(p0);
      }
    });
    view2131231008 = Utils.findRequiredView(source, R.id.rbMine, "method 'ClickTabCantainer'");
    view2131231008.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickTabCantainer(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding works once; a second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bottomTabBar = null;
    target.bottomDivider = null;

    // Listeners are detached before the references are dropped, so the buttons stop holding
    // listeners that capture the target.
    view2131231007.setOnClickListener(null);
    view2131231007 = null;
    view2131231009.setOnClickListener(null);
    view2131231009 = null;
    view2131231006.setOnClickListener(null);
    view2131231006 = null;
    view2131231008.setOnClickListener(null);
    view2131231008 = null;

    this.target = null;
  }
}
