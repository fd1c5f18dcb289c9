/*
 * Connects CategoryActivity's view fields to views in its layout and wires the toolbar submit
 * button to onLabelSubmitClicked. The constructor looks each view up by id, and unbind later
 * clears the same fields and detaches the listener. The stored view field lets unbind reach the
 * button again.
 */
package com.elvanor.rangervision.main.presentation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvanor.rangervision.R;

public class CategoryActivity_ViewBinding implements Unbinder {
  private CategoryActivity target;

  private View view2131231043;

  @UiThread
  public CategoryActivity_ViewBinding(CategoryActivity target) {
    // With only an activity, lookups start from its window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryActivity_ViewBinding(final CategoryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field in that error.
    target.rvActivityCategory = Utils.findRequiredViewAsType(source, R.id.rv_activity_category, "field 'rvActivityCategory'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_submit, "field 'tvToolbarSubmit' and method 'onLabelSubmitClicked'");
    target.tvToolbarSubmit = Utils.castView(view, R.id.tv_toolbar_submit, "field 'tvToolbarSubmit'", TextView.class);
    view2131231043 = view;
    // The debouncing listener drops taps that come in quick succession, so a double tap does not
    // submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLabelSubmitClicked();
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryActivity target = this.target;
    // A second unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvActivityCategory = null;
    target.toolbar = null;
    target.tvToolbarSubmit = null;
    target.tvToolbarTitle = null;

    view2131231043.setOnClickListener(null);
    view2131231043 = null;
  }
}
