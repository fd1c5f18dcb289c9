/*
 * Looks up the photo view and progress bar of a full-screen image page and assigns them to the
 * page holder, then nulls both fields on unbind.
 */
package com.elvanor.rangervision.main.presentation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvanor.rangervision.R;
import com.github.chrisbanes.photoview.PhotoView;

public class FullScreenPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FullScreenPagerAdapter.ViewHolder target;

  @UiThread
  public FullScreenPagerAdapter$ViewHolder_ViewBinding(FullScreenPagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the page layout lacks this id or the view found is not a PhotoView.
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'mPhotoView'", PhotoView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenPagerAdapter.ViewHolder target = this.target;
    // A repeated unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoView = null;
    target.mProgressBar = null;
  }
}
