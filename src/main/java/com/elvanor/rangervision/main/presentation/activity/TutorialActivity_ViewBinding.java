/*
 * Wires a TutorialActivity to its layout: the constructor looks up the pager and four buttons by
 * id and stores them in the activity's fields. It also hooks each button's click to the matching
 * activity method through a debouncing listener. The button views are kept in this object's own
 * fields as well, so unbind can later detach their listeners. unbind may run only once, on the UI
 * thread; afterwards both the activity fields and the kept views are null.
 */
package com.elvanor.rangervision.main.presentation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvanor.rangervision.R;

public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those first and still needs these
   * views to remove their listeners.
   */
  private View btnNavLeftView;
  private View btnNavRightView;
  private View btnStopTutorialView;
  private View btnExploreOutsideView;

  @UiThread
  public TutorialActivity_ViewBinding(TutorialActivity target) {
    // With only the activity given, lookups start at the window's decor view, so each id is
    // searched in the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TutorialActivity_ViewBinding(final TutorialActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // A missing view throws at once, and the description string names both the field and the click
    // method, so the error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.btn_nav_left, "field 'mImgBtnNavLeft' and method 'onBtnNavLeftClicked'");
    target.mImgBtnNavLeft = Utils.castView(view, R.id.btn_nav_left, "field 'mImgBtnNavLeft'", ImageButton.class);
    btnNavLeftView = view;
    // A debouncing listener is used so that a rapid repeated tap does not call the handler twice
    // in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNavLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nav_right, "field 'mImgBtnNavRight' and method 'onBtnNavRightClicked'");
    target.mImgBtnNavRight = Utils.castView(view, R.id.btn_nav_right, "field 'mImgBtnNavRight'", ImageButton.class);
    btnNavRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNavRightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_stop_tutorial, "field 'mBtnStopTutorial' and method 'onBtnStopTutorialClicked'");
    target.mBtnStopTutorial = Utils.castView(view, R.id.btn_stop_tutorial, "field 'mBtnStopTutorial'", Button.class);
    btnStopTutorialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnStopTutorialClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_explore_outside, "field 'mBtnExploreOutside' and method 'onBtnExploreOutsideClicked'");
    target.mBtnExploreOutside = Utils.castView(view, R.id.btn_explore_outside, "field 'mBtnExploreOutside'", Button.class);
    btnExploreOutsideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnExploreOutsideClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialActivity target = this.target;
    // A second unbind call fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips on any later call.
    this.target = null;

    target.mViewPager = null;
    target.mImgBtnNavLeft = null;
    target.mImgBtnNavRight = null;
    target.mBtnStopTutorial = null;
    target.mBtnExploreOutside = null;

    // Removing the listeners means the button views no longer hold anonymous listeners that refer
    // back to the activity.
    btnNavLeftView.setOnClickListener(null);
    btnNavLeftView = null;
    btnNavRightView.setOnClickListener(null);
    btnNavRightView = null;
    btnStopTutorialView.setOnClickListener(null);
    btnStopTutorialView = null;
    btnExploreOutsideView.setOnClickListener(null);
    btnExploreOutsideView = null;
  }
}
