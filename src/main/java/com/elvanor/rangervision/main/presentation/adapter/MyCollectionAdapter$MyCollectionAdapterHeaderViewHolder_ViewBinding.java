/*
 * Connects the header row's one TextView to its holder and later clears it. The constructor looks
 * that view up by id in the inflated row and stores it on the holder. unbind drops the holder
 * reference and the view field, and a second call throws IllegalStateException.
 */
package com.elvanor.rangervision.main.presentation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvanor.rangervision.R;

public class MyCollectionAdapter$MyCollectionAdapterHeaderViewHolder_ViewBinding implements Unbinder {
  private MyCollectionAdapter.MyCollectionAdapterHeaderViewHolder target;

  @UiThread
  public MyCollectionAdapter$MyCollectionAdapterHeaderViewHolder_ViewBinding(MyCollectionAdapter.MyCollectionAdapterHeaderViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails with an exception naming the quoted field if the row has no view with this
    // id or the view is not a TextView.
    target.tvMycollectionSightingType = Utils.findRequiredViewAsType(source, R.id.tv_mycollection_sighting_type, "field 'tvMycollectionSightingType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionAdapter.MyCollectionAdapterHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any repeat call fails the null check above.
    this.target = null;

    target.tvMycollectionSightingType = null;
  }
}
