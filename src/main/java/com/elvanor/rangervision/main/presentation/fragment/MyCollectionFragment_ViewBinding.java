/*
 * Binds the fragment's views from the inflated layout and wires its click and checked-change
 * handlers, and unbind undoes both. The constructor looks up each required view by id and casts it
 * to its field's type. It keeps the three views that get listeners in fields so unbind can detach
 * them. unbind nulls the fragment's view fields and listeners, and a second call throws
 * IllegalStateException.
 */
package com.elvanor.rangervision.main.presentation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvanor.rangervision.R;

public class MyCollectionFragment_ViewBinding implements Unbinder {
  private MyCollectionFragment target;

  private View view2131230765;

  private View view2131230764;

  private View view2131230988;

  @UiThread
  public MyCollectionFragment_ViewBinding(final MyCollectionFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing or the
    // view has another type, so a layout mismatch shows up at bind time.
    target.flMycollectionMapContainer = Utils.findRequiredViewAsType(source, R.id.fl_mycollection_map_container, "field 'flMycollectionMapContainer'", FrameLayout.class);
    target.rvMycollection = Utils.findRequiredViewAsType(source, R.id.rv_mycollection, "field 'rvMycollection'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_mycollections_pending, "field 'btnMycollectionsPending' and method 'onBtnMycollectionsPendingClicked'");
    target.btnMycollectionsPending = Utils.castView(view, R.id.btn_mycollections_pending, "field 'btnMycollectionsPending'", Button.class);
    view2131230765 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnMycollectionsPendingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mycollections_accepted, "field 'btnMycollectionsAccepted' and method 'onBtnMycollectionsAcceptedClicked'");
    target.btnMycollectionsAccepted = Utils.castView(view, R.id.btn_mycollections_accepted, "field 'btnMycollectionsAccepted'", Button.class);
    view2131230764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnMycollectionsAcceptedClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tbtn_mycollections_maptype, "field 'tbtnMycollectionsMaptype' and method 'onToggleMapType'");
    target.tbtnMycollectionsMaptype = Utils.castView(view, R.id.tbtn_mycollections_maptype, "field 'tbtnMycollectionsMaptype'", ToggleButton.class);
    view2131230988 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onToggleMapType(p0, p1);
      }
    });
    target.llMycollectionsProgresscontainer = Utils.findRequiredViewAsType(source, R.id.ll_mycollections_progresscontainer, "field 'llMycollectionsProgresscontainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionFragment target = this.target;
    // target also marks the bound state: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flMycollectionMapContainer = null;
    target.rvMycollection = null;
    target.btnMycollectionsPending = null;
    target.btnMycollectionsAccepted = null;
    target.tbtnMycollectionsMaptype = null;
    target.llMycollectionsProgresscontainer = null;

    // Clearing the listeners stops these views from keeping a reference to the fragment after
    // unbind.
    view2131230765.setOnClickListener(null);
    view2131230765 = null;
    view2131230764.setOnClickListener(null);
    view2131230764 = null;
    ((CompoundButton) view2131230988).setOnCheckedChangeListener(null);
    view2131230988 = null;
  }
}
