/*
 * Finds the activity's views by id in a source view, stores them in the activity's bound fields,
 * and connects the submit label's click to onLabelSubmitClicked. The one-argument constructor
 * searches the window's decor view, so it must run after setContentView has inflated the layout.
 * unbind undoes this: it clears the fields and the listener, and it may run only once.
 */
package com.elvanor.rangervision.main.presentation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvanor.rangervision.R;

public class SightingMapRefreshActivity_ViewBinding implements Unbinder {
  private SightingMapRefreshActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View view2131231043;

  @UiThread
  public SightingMapRefreshActivity_ViewBinding(SightingMapRefreshActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SightingMapRefreshActivity_ViewBinding(final SightingMapRefreshActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has a different type, so a layout
    // without any of these views fails when bound, not later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_submit, "field 'tvToolbarSubmit' and method 'onLabelSubmitClicked'");
    target.tvToolbarSubmit = Utils.castView(view, R.id.tv_toolbar_submit, "field 'tvToolbarSubmit'", TextView.class);
    view2131231043 = view;
    // The debouncing listener ignores rapid repeated clicks, so a double tap on submit does not
    // open the confirm dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLabelSubmitClicked();
      }
    });
    target.tbtnConfirmlocationMaptype = Utils.findRequiredViewAsType(source, R.id.tbtn_confirmlocation_maptype, "field 'tbtnConfirmlocationMaptype'", ToggleButton.class);
    target.ivConfirmlocationCrosshair = Utils.findRequiredViewAsType(source, R.id.iv_confirmlocation_crosshair, "field 'ivConfirmlocationCrosshair'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SightingMapRefreshActivity target = this.target;
    // target is cleared before the views, so a second unbind reaches this check and throws instead
    // of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.tvToolbarSubmit = null;
    target.tbtnConfirmlocationMaptype = null;
    target.ivConfirmlocationCrosshair = null;

    // The listener is removed from the stored view because the field holding it in the activity
    // has already been set to null.
    view2131231043.setOnClickListener(null);
    view2131231043 = null;
  }
}
