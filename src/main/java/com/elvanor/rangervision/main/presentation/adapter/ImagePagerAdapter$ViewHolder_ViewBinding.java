/*
 * Assigns a sighting image page's image view and progress bar to the page holder from its inflated
 * view, and nulls them when unbound.
 */
package com.elvanor.rangervision.main.presentation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvanor.rangervision.R;

public class ImagePagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImagePagerAdapter.ViewHolder target;

  @UiThread
  public ImagePagerAdapter$ViewHolder_ViewBinding(ImagePagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws with this field description if the id is missing or names a view of the wrong class.
    target.ivSighting = Utils.findRequiredViewAsType(source, R.id.iv_sighting, "field 'ivSighting'", ImageView.class);
    target.pbNewsighting = Utils.findRequiredViewAsType(source, R.id.pb_newsighting, "field 'pbNewsighting'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePagerAdapter.ViewHolder target = this.target;
    // Makes a second unbind fail instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSighting = null;
    target.pbNewsighting = null;
  }
}
