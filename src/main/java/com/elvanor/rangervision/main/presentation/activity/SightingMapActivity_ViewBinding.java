/*
 * Connects SightingMapActivity to its layout by looking up the toolbar and its title view by id
 * and assigning them. unbind nulls both fields, and a second call throws.
 */
package com.elvanor.rangervision.main.presentation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvanor.rangervision.R;

public class SightingMapActivity_ViewBinding implements Unbinder {
  private SightingMapActivity target;

  @UiThread
  public SightingMapActivity_ViewBinding(SightingMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SightingMapActivity_ViewBinding(SightingMapActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or the view has the wrong type; the quoted string names the
    // field in the error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mToolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the target first makes a repeated unbind fail on the null check.
    SightingMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
  }
}
