/*
 * Connects a SightingDetailsActivity to its layout. Each field is looked up by id under the source
 * view, checked against its type and assigned. The "view location" text gets a debounced click
 * listener that calls onBtnViewlocationClicked. unbind nulls the fields and removes that listener.
 * A second unbind throws, because the target is cleared on the first call.
 */
package com.elvanor.rangervision.main.presentation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvanor.rangervision.R;

import me.relex.circleindicator.CircleIndicator;

public class SightingDetailsActivity_ViewBinding implements Unbinder {
  private SightingDetailsActivity target;

  /**
   * Holds the location view separately so its listener can still be removed after the activity's
   * tvViewlocation field has been nulled.
   */
  private View view2131231016;

  @UiThread
  public SightingDetailsActivity_ViewBinding(SightingDetailsActivity target) {
    // Searches the window's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SightingDetailsActivity_ViewBinding(SightingDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vpSighting = Utils.findRequiredViewAsType(source, R.id.vp_activitydetails_sighting, "field 'vpSighting'", ViewPager.class);
    // The type check means the R.id.ci_activitydetails view must be a CircleIndicator, or binding
    // fails with an exception naming circleIndicatorSighting.
    target.circleIndicatorSighting = Utils.findRequiredViewAsType(source, R.id.ci_activitydetails, "field 'circleIndicatorSighting'", CircleIndicator.class);
    target.tvSpeciesname = Utils.findRequiredViewAsType(source, R.id.tv_activitydetails_speciesname, "field 'tvSpeciesname'", TextView.class);
    target.tvSightingSubmissionDate = Utils.findRequiredViewAsType(source, R.id.tv_activitydetails_date, "field 'tvSightingSubmissionDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_activitydetails_viewlocation, "field 'tvViewlocation' and method 'onBtnViewlocationClicked'");
    target.tvViewlocation = Utils.castView(view, R.id.tv_activitydetails_viewlocation, "field 'tvViewlocation'", TextView.class);
    view2131231016 = view;
    // The debouncing listener ignores clicks that follow too closely, so a double tap starts
    // SightingMapActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnViewlocationClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SightingDetailsActivity target = this.target;
    // A repeated unbind throws here instead of silently clearing fields of an activity that may be
    // bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.vpSighting = null;
    target.circleIndicatorSighting = null;
    target.tvSpeciesname = null;
    target.tvSightingSubmissionDate = null;
    target.tvViewlocation = null;

    view2131231016.setOnClickListener(null);
    view2131231016 = null;
  }
}
