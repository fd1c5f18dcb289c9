/*
 * Binds LaboratoryFragment's view fields and click handlers to views found by id under the given
 * root. The constructor assigns the eight annotated fields, then attaches debounced click
 * listeners to four views that have no field of their own: the category row, the species search
 * row, and the skip and submit buttons. The four view fields hold those clickable views so that
 * unbind can remove their listeners. unbind also nulls every fragment field and throws if it is
 * called twice.
 */
package com.elvanor.rangervision.main.presentation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvanor.rangervision.R;

import me.relex.circleindicator.CircleIndicator;

public class LaboratoryFragment_ViewBinding implements Unbinder {
  private LaboratoryFragment target;

  private View view2131230863;

  private View view2131230934;

  private View view2131230772;

  private View view2131230774;

  @UiThread
  public LaboratoryFragment_ViewBinding(final LaboratoryFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a missing id or a wrong view type throws at bind time with the
    // field named in the message.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.vp_lab, "field 'mPager'", ViewPager.class);
    target.mCircleIndicator = Utils.findRequiredViewAsType(source, R.id.ci_lab, "field 'mCircleIndicator'", CircleIndicator.class);
    target.mLblQuestion = Utils.findRequiredViewAsType(source, R.id.lbl_question, "field 'mLblQuestion'", TextView.class);
    target.mTxtSelectCategory = Utils.findRequiredViewAsType(source, R.id.lbl_select_category, "field 'mTxtSelectCategory'", TextView.class);
    target.mLayoutQuestion = Utils.findRequiredViewAsType(source, R.id.layout_question, "field 'mLayoutQuestion'", RelativeLayout.class);
    target.mTxtNoSightings = Utils.findRequiredViewAsType(source, R.id.lbl_no_sightings, "field 'mTxtNoSightings'", TextView.class);
    target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.ll_lab_progresscontainer, "field 'mLayoutLoading'", LinearLayout.class);
    target.tvSearchSpecies = Utils.findRequiredViewAsType(source, R.id.lbl_search_species, "field 'tvSearchSpecies'", TextView.class);
    // These lookups exist only to attach listeners. Each view is kept in a field here because the
    // fragment holds no reference to it.
    view = Utils.findRequiredView(source, R.id.layout_select_category, "method 'onLayoutSelectCategoryClicked'");
    view2131230863 = view;
    // Clicks are debounced before they reach the fragment's handler, so a quick double tap on a
    // row does not start the picker activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutSelectCategoryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search_species, "method 'onLayoutSearchSpeciesClicked'");
    view2131230934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutSearchSpeciesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_skip_question, "method 'onBtnSkipQuestionClicked'");
    view2131230772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSkipQuestionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_answer, "method 'onBtnSubmitAnswerClicked'");
    view2131230774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSubmitAnswerClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LaboratoryFragment target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws
    // IllegalStateException instead of working on views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mCircleIndicator = null;
    target.mLblQuestion = null;
    target.mTxtSelectCategory = null;
    target.mLayoutQuestion = null;
    target.mTxtNoSightings = null;
    target.mLayoutLoading = null;
    target.tvSearchSpecies = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, so the
    // clickable views no longer keep it reachable.
    view2131230863.setOnClickListener(null);
    view2131230863 = null;
    view2131230934.setOnClickListener(null);
    view2131230934 = null;
    view2131230772.setOnClickListener(null);
    view2131230772 = null;
    view2131230774.setOnClickListener(null);
    view2131230774 = null;
  }
}
