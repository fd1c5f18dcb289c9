/*
 * Connects the eight views of one collection item row to its holder and later clears them. The
 * constructor finds each view by id in the inflated row, checks its type and assigns it to the
 * matching holder field. unbind reverses this: it drops the holder reference first and then nulls
 * every field, so the holder keeps no views. A second unbind throws IllegalStateException, because
 * the reference is already null.
 */
package com.elvanor.rangervision.main.presentation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvanor.rangervision.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyCollectionAdapter$MyCollectionAdapterItemViewHolder_ViewBinding implements Unbinder {
  private MyCollectionAdapter.MyCollectionAdapterItemViewHolder target;

  @UiThread
  public MyCollectionAdapter$MyCollectionAdapterItemViewHolder_ViewBinding(MyCollectionAdapter.MyCollectionAdapterItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from the row or the view
    // has another type, so a layout edit that drops or retypes one of these views fails here at
    // once.
    target.ivMycollectionThumb = Utils.findRequiredViewAsType(source, R.id.iv_mycollection_thumb, "field 'ivMycollectionThumb'", ImageView.class);
    target.tvMycollectionSightingStatus = Utils.findRequiredViewAsType(source, R.id.tv_mycollection_sighting_status, "field 'tvMycollectionSightingStatus'", TextView.class);
    target.tvMycollectionSpeciesCname = Utils.findRequiredViewAsType(source, R.id.tv_mycollection_species_cname, "field 'tvMycollectionSpeciesCname'", TextView.class);
    target.tvMycollectionSpeciesSname = Utils.findRequiredViewAsType(source, R.id.tv_mycollection_species_sname, "field 'tvMycollectionSpeciesSname'", TextView.class);
    // The status dot is requested as a CircleImageView, so the view at this id in the layout must
    // be of that type.
    target.ivMycollectionSpeciesStatus = Utils.findRequiredViewAsType(source, R.id.iv_mycollection_species_status, "field 'ivMycollectionSpeciesStatus'", CircleImageView.class);
    target.tvMycollectionSpeciesStatus = Utils.findRequiredViewAsType(source, R.id.tv_mycollection_species_status, "field 'tvMycollectionSpeciesStatus'", TextView.class);
    target.tvMycollectionSpeciesDatestring = Utils.findRequiredViewAsType(source, R.id.tv_mycollection_species_datestring, "field 'tvMycollectionSpeciesDatestring'", TextView.class);
    target.tvMycollectionSpeciesPoints = Utils.findRequiredViewAsType(source, R.id.tv_mycollection_species_points, "field 'tvMycollectionSpeciesPoints'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionAdapter.MyCollectionAdapterItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference here is what makes the check above reject a second call.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so a new bound view needs a matching
    // line in both places.
    target.ivMycollectionThumb = null;
    target.tvMycollectionSightingStatus = null;
    target.tvMycollectionSpeciesCname = null;
    target.tvMycollectionSpeciesSname = null;
    target.ivMycollectionSpeciesStatus = null;
    target.tvMycollectionSpeciesStatus = null;
    target.tvMycollectionSpeciesDatestring = null;
    target.tvMycollectionSpeciesPoints = null;
  }
}
