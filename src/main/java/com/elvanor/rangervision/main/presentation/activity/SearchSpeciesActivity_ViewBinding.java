/*
 * Connects a SearchSpeciesActivity to its layout. Each annotated field is looked up in the source
 * view by id, cast to its declared type and assigned. The submit view also gets a debounced click
 * listener that calls onSubmitSpecies. unbind clears every field and that listener. A second
 * unbind throws, because the target reference is cleared on the first call.
 */
package com.elvanor.rangervision.main.presentation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvanor.rangervision.R;

public class SearchSpeciesActivity_ViewBinding implements Unbinder {
  private SearchSpeciesActivity target;

  /**
   * Keeps the submit view after binding so unbind can detach its click listener even though the
   * activity's field has already been nulled.
   */
  private View view2131231043;

  @UiThread
  public SearchSpeciesActivity_ViewBinding(SearchSpeciesActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchSpeciesActivity_ViewBinding(SearchSpeciesActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // findRequiredView throws if the id is absent. The description string names both the field and
    // the click method so the error message points to the right member.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_submit, "field 'tvToolbarSubmit' and method 'onSubmitSpecies'");
    target.tvToolbarSubmit = Utils.castView(view, R.id.tv_toolbar_submit, "field 'tvToolbarSubmit'", TextView.class);
    view2131231043 = view;
    // A debouncing listener drops repeated clicks that arrive in quick succession, so a fast
    // double tap calls onSubmitSpecies only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitSpecies();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvActivitySpecies = Utils.findRequiredViewAsType(source, R.id.rv_activity_species, "field 'rvActivitySpecies'", RecyclerView.class);
    target.tvNoSpecies = Utils.findRequiredViewAsType(source, R.id.tv_no_species, "field 'tvNoSpecies'", TextView.class);
    target.etSearchSpecies = Utils.findRequiredViewAsType(source, R.id.et_search_species, "field 'etSearchSpecies'", TextInputEditText.class);
    target.layoutLoadingMoreResults = Utils.findRequiredViewAsType(source, R.id.layout_loading_more_results, "field 'layoutLoadingMoreResults'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a repeated unbind hits the null check and throws
    // instead of clearing a reused activity.
    SearchSpeciesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvToolbarSubmit = null;
    target.toolbar = null;
    target.rvActivitySpecies = null;
    target.tvNoSpecies = null;
    target.etSearchSpecies = null;
    target.layoutLoadingMoreResults = null;

    view2131231043.setOnClickListener(null);
    view2131231043 = null;
  }
}
