/*
 * Connects the four views of a species search row to its holder and later clears them. The
 * constructor finds each view by id in the inflated row and checks its type. unbind drops the
 * holder reference, then nulls every field, and throws IllegalStateException if it is called a
 * second time.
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

public class SearchSpeciesAdapter$SpeciesAdapterViewHolder_ViewBinding implements Unbinder {
  private SearchSpeciesAdapter.SpeciesAdapterViewHolder target;

  @UiThread
  public SearchSpeciesAdapter$SpeciesAdapterViewHolder_ViewBinding(SearchSpeciesAdapter.SpeciesAdapterViewHolder target,
      View source) {
    this.target = target;

    // The field names use "species" but the ids use "category". The lookup goes only by id,
    // against the row inflated from the category body layout.
    target.ivSpeciesThumb = Utils.findRequiredViewAsType(source, R.id.iv_category_thumb, "field 'ivSpeciesThumb'", ImageView.class);
    target.tvSpeciesName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvSpeciesName'", TextView.class);
    target.tvSpeciesDescription = Utils.findRequiredViewAsType(source, R.id.tv_category_description, "field 'tvSpeciesDescription'", TextView.class);
    target.ivSpeciesInfo = Utils.findRequiredViewAsType(source, R.id.iv_category_info, "field 'ivSpeciesInfo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSpeciesAdapter.SpeciesAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a repeat call fails the null check.
    this.target = null;

    // Every field assigned in the constructor must be nulled here as well.
    target.ivSpeciesThumb = null;
    target.tvSpeciesName = null;
    target.tvSpeciesDescription = null;
    target.ivSpeciesInfo = null;
  }
}
