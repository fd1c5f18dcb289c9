/*
 * Connects LabResultsActivity's six view fields to layout views by id and nulls them again on
 * unbind. No click listeners are set here; the activity sets up its own refresh and scroll
 * listeners.
 */
package com.elvanor.rangervision.main.presentation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvanor.rangervision.R;

public class LabResultsActivity_ViewBinding implements Unbinder {
  private LabResultsActivity target;

  @UiThread
  public LabResultsActivity_ViewBinding(LabResultsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LabResultsActivity_ViewBinding(LabResultsActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has the wrong type, and the error
    // names the field. llLabresultsLoadingindicator is found under
    // ll_labresults_moreloadingindicator.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvLabresults = Utils.findRequiredViewAsType(source, R.id.rv_labresults, "field 'rvLabresults'", RecyclerView.class);
    target.srlLabresultsRefresh = Utils.findRequiredViewAsType(source, R.id.srl_labresults_refresh, "field 'srlLabresultsRefresh'", SwipeRefreshLayout.class);
    target.llLabresultsProgresscontainer = Utils.findRequiredViewAsType(source, R.id.ll_labresults_progresscontainer, "field 'llLabresultsProgresscontainer'", LinearLayout.class);
    target.llLabresultsLoadingindicator = Utils.findRequiredViewAsType(source, R.id.ll_labresults_moreloadingindicator, "field 'llLabresultsLoadingindicator'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabResultsActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.rvLabresults = null;
    target.srlLabresultsRefresh = null;
    target.llLabresultsProgresscontainer = null;
    target.llLabresultsLoadingindicator = null;
  }
}
