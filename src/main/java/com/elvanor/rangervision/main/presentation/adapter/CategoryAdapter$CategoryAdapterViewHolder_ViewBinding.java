/*
 * Fills the four view fields of a category row holder from its inflated item view, and clears them
 * again on unbind; no click listeners are attached here, because the holder's own constructor sets
 * those.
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

public class CategoryAdapter$CategoryAdapterViewHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.CategoryAdapterViewHolder target;

  @UiThread
  public CategoryAdapter$CategoryAdapterViewHolder_ViewBinding(
      CategoryAdapter.CategoryAdapterViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view is not of the
    // requested class.
    target.ivCategoryThumb = Utils.findRequiredViewAsType(source, R.id.iv_category_thumb, "field 'ivCategoryThumb'", ImageView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.tvCategoryDescription = Utils.findRequiredViewAsType(source, R.id.tv_category_description, "field 'tvCategoryDescription'", TextView.class);
    target.ivCategoryInfo = Utils.findRequiredViewAsType(source, R.id.iv_category_info, "field 'ivCategoryInfo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryAdapter.CategoryAdapterViewHolder target = this.target;
    // Guards against a second unbind after the target has already been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCategoryThumb = null;
    target.tvCategoryName = null;
    target.tvCategoryDescription = null;
    target.ivCategoryInfo = null;
  }
}
