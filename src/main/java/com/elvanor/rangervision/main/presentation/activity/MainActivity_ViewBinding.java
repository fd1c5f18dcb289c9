/*
 * Binds MainActivity's toolbar and navigation views to its annotated fields. It connects three of
 * them to handlers: logout clicks, lab history clicks and checked changes on the collections
 * toggle. A missing view makes the constructor fail. The three wired views are kept in fields so
 * unbind can remove their listeners after nulling every bound field, and unbind may run only once.
 */
package com.elvanor.rangervision.main.presentation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvanor.rangervision.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Logout button, kept so unbind can detach its click listener.
   */
  private View view2131230832;

  /**
   * Lab history button, kept so unbind can detach its click listener.
   */
  private View view2131230831;

  /**
   * Collections toggle, kept so unbind can clear its checked-change listener.
   */
  private View view2131230989;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // All id lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_toolbar_logout, "field 'ibtnToolbarLogout' and method 'onIbtnToolbarLogoutClicked'");
    target.ibtnToolbarLogout = Utils.castView(view, R.id.ibtn_toolbar_logout, "field 'ibtnToolbarLogout'", ImageButton.class);
    view2131230832 = view;
    // Taps arriving before the previous one is handled are dropped, so a quick double tap calls
    // logout only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onIbtnToolbarLogoutClicked();
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_toolbar_labhistory, "field 'ibtnToolbarLabhistory' and method 'onIbtnToolbarLabhistoryClicked'");
    target.ibtnToolbarLabhistory = Utils.castView(view, R.id.ibtn_toolbar_labhistory, "field 'ibtnToolbarLabhistory'", ImageButton.class);
    view2131230831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onIbtnToolbarLabhistoryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tbtn_toolbar_collectionsview, "field 'tbtnToolbarCollectionsview' and method 'onToggleCollectionsViewType'");
    target.tbtnToolbarCollectionsview = Utils.castView(view, R.id.tbtn_toolbar_collectionsview, "field 'tbtnToolbarCollectionsview'", ToggleButton.class);
    // Checked changes are not debounced: every change, including one made by setChecked in
    // setToolbarChildren, reaches onToggleCollectionsViewType.
    view2131230989 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onToggleCollectionsViewType(button, checked);
      }
    });
    // The image source toggle, the toolbar and the bottom navigation are bound without handlers;
    // MainActivity attaches the navigation listener itself.
    target.tbtnToolbarImagesource = Utils.findRequiredViewAsType(source, R.id.tbtn_toolbar_imagesource, "field 'tbtnToolbarImagesource'", ToggleButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.activityMainBottomNavigation = Utils.findRequiredViewAsType(source, R.id.activity_main_bottom_navigation, "field 'activityMainBottomNavigation'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnToolbarLogout = null;
    target.tvToolbarTitle = null;
    target.ibtnToolbarLabhistory = null;
    target.tbtnToolbarCollectionsview = null;
    target.tbtnToolbarImagesource = null;
    target.toolbar = null;
    target.activityMainBottomNavigation = null;

    // Listeners are removed through the stored views, because the target's fields were already set
    // to null above.
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
    view2131230831.setOnClickListener(null);
    view2131230831 = null;
    ((CompoundButton) view2131230989).setOnCheckedChangeListener(null);
    view2131230989 = null;
  }
}
