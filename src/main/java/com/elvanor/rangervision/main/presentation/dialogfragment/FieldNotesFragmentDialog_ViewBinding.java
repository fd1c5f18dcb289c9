/*
 * Connects FieldNotesFragmentDialog's annotated fields and click handlers to views in an inflated
 * layout. The constructor looks up each view by id, assigns it to the dialog, and wires the cancel
 * and OK buttons to onBtnCancelClicked and onBtnOkClicked. unbind reverses this by nulling the
 * fields and removing the listeners. The two view fields keep the button references so that unbind
 * can still detach the listeners after the dialog's own fields are cleared.
 */
package com.elvanor.rangervision.main.presentation.dialogfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvanor.rangervision.R;

public class FieldNotesFragmentDialog_ViewBinding implements Unbinder {
  private FieldNotesFragmentDialog target;

  private View view2131230760;

  private View view2131230761;

  @UiThread
  public FieldNotesFragmentDialog_ViewBinding(final FieldNotesFragmentDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is missing from the layout or the view has the wrong type,
    // and the quoted description names the affected field and method.
    target.llBonusoptions = Utils.findRequiredViewAsType(source, R.id.ll_dialog_fieldnotes_bonusoptions, "field 'llBonusoptions'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_dialog_fieldnotes_cancel, "field 'btnCancel' and method 'onBtnCancelClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_dialog_fieldnotes_cancel, "field 'btnCancel'", Button.class);
    view2131230760 = view;
    // The debouncing listener suppresses a repeat click that arrives before the first one has been
    // handled, so a quick double tap does not notify the listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_fieldnotes_ok, "field 'btnOk' and method 'onBtnOkClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_dialog_fieldnotes_ok, "field 'btnOk'", Button.class);
    view2131230761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnOkClicked();
      }
    });
    target.llButtonlayout = Utils.findRequiredViewAsType(source, R.id.ll_dialog_fieldnotes_buttonlayout, "field 'llButtonlayout'", LinearLayout.class);
    target.etDialogFieldnotes = Utils.findRequiredViewAsType(source, R.id.et_dialog_fieldnotes, "field 'etDialogFieldnotes'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FieldNotesFragmentDialog target = this.target;
    // target is cleared first, so a second unbind fails at once instead of touching fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBonusoptions = null;
    target.btnCancel = null;
    target.btnOk = null;
    target.llButtonlayout = null;
    target.etDialogFieldnotes = null;

    // Removing the listeners drops the anonymous classes' references to the dialog, so the buttons
    // no longer hold it.
    view2131230760.setOnClickListener(null);
    view2131230760 = null;
    view2131230761.setOnClickListener(null);
    view2131230761 = null;
  }
}
