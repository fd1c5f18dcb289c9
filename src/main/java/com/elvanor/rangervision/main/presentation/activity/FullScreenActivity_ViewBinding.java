/*
 * Binds FullScreenActivity's pager and indicator fields to layout views by id and clears them on
 * unbind. No click listeners are involved.
 */
package com.elvanor.rangervision.main.presentation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvanor.rangervision.R;

import me.relex.circleindicator.CircleIndicator;

public class FullScreenActivity_ViewBinding implements Unbinder {
  private FullScreenActivity target;

  @UiThread
  public FullScreenActivity_ViewBinding(FullScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullScreenActivity_ViewBinding(FullScreenActivity target, View source) {
    this.target = target;

    // A lookup throws when the id is absent or the view is not of the given type, and the message
    // names the field.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mPager'", ViewPager.class);
    target.mCircleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'mCircleIndicator'", CircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenActivity target = this.target;
    // Calling unbind twice fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mCircleIndicator = null;
  }
}
