/*
 * Connects a NewSightingActivity's layout to the activity's view fields and handler methods, and
 * later takes those connections apart. The constructor finds each view by id under a root view and
 * checks its widget type. It assigns the view to the matching field of the target. For the
 * interactive views it also attaches a listener that forwards to a handler on the target, and
 * keeps the view in a private field. unbind reverses this once: it clears the target fields, then
 * detaches every listener through the kept views.
 */
package com.elvanor.rangervision.main.presentation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvanor.rangervision.R;

public class NewSightingActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; set in the constructor and cleared by unbind, whose null check on
     * it makes a second unbind fail.
     */
    private NewSightingActivity target;

    /**
     * Views that received listeners, kept here so unbind can still reach each one and remove its
     * listener after the target's own fields have been nulled.
     */
    private View tbtnImageSourceView;
    private View speciesImage1View;
    private View speciesImage2View;
    private View speciesImage3View;
    private View speciesImage4View;
    private View speciesImage5View;
    private View selectCategoryView;
    private View confirmLocationView;
    private View fieldNotesView;
    private View submitView;
    private View abortView;

    @UiThread
    public NewSightingActivity_ViewBinding(NewSightingActivity target) {
        // Uses the window's decor view as the search root, so every required id must already be in
        // the content set on the activity when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewSightingActivity_ViewBinding(final NewSightingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // names the field from the description string, so a layout mismatch fails at bind time
        // rather than as a later null.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        // Found once and used twice: cast into the field and given the checked-change listener;
        // the description names both so a lookup failure also reports the handler.
        View view = Utils.findRequiredView(source, R.id.tbtn_toolbar_imagesource, "field 'tbtnImageSource' and method 'onToggleImageSource'");
        target.tbtnImageSource = Utils.castView(view, R.id.tbtn_toolbar_imagesource, "field 'tbtnImageSource'", ToggleButton.class);
        tbtnImageSourceView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onToggleImageSource(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.species_image_1, "field 'speciesImage1' and method 'onSpeciesImage1Clicked'");
        target.speciesImage1 = Utils.castView(view, R.id.species_image_1, "field 'speciesImage1'", ImageView.class);
        speciesImage1View = view;
        // A debouncing click listener from the binding library, so a second tap that arrives
        // before the first has been handled is dropped rather than calling the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSpeciesImage1Clicked();
            }
        });
        // Images 2 to 5 repeat the same pattern, each wired to its own numbered handler, so the
        // activity knows which slot was tapped without inspecting the view.
        view = Utils.findRequiredView(source, R.id.species_image_2, "field 'speciesImage2' and method 'onSpeciesImage2Clicked'");
        target.speciesImage2 = Utils.castView(view, R.id.species_image_2, "field 'speciesImage2'", ImageView.class);
        speciesImage2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSpeciesImage2Clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.species_image_3, "field 'speciesImage3' and method 'onSpeciesImage3Clicked'");
        target.speciesImage3 = Utils.castView(view, R.id.species_image_3, "field 'speciesImage3'", ImageView.class);
        speciesImage3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSpeciesImage3Clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.species_image_4, "field 'speciesImage4' and method 'onSpeciesImage4Clicked'");
        target.speciesImage4 = Utils.castView(view, R.id.species_image_4, "field 'speciesImage4'", ImageView.class);
        speciesImage4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSpeciesImage4Clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.species_image_5, "field 'speciesImage5' and method 'onSpeciesImage5Clicked'");
        target.speciesImage5 = Utils.castView(view, R.id.species_image_5, "field 'speciesImage5'", ImageView.class);
        speciesImage5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSpeciesImage5Clicked();
            }
        });
        // The category label is only stored and gets no listener; taps are handled on the
        // surrounding row bound next.
        target.tvSelectCategory = Utils.findRequiredViewAsType(source, R.id.lbl_category, "field 'tvSelectCategory'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_newsighting_selectcategory, "field 'rlNewsightingSelectcategory' and method 'onSelectcategoryClicked'");
        // The row is cast as a LinearLayout, so giving this id a different container type in the
        // layout makes binding fail.
        target.rlNewsightingSelectcategory = Utils.castView(view, R.id.ll_newsighting_selectcategory, "field 'rlNewsightingSelectcategory'", LinearLayout.class);
        selectCategoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectcategoryClicked();
            }
        });
        target.lblAddress = Utils.findRequiredViewAsType(source, R.id.lbl_address, "field 'lblAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_newsighting_confirmlocation, "field 'rlNewsightingConfirmlocation' and method 'onConfirmlocationClicked'");
        target.rlNewsightingConfirmlocation = Utils.castView(view, R.id.ll_newsighting_confirmlocation, "field 'rlNewsightingConfirmlocation'", LinearLayout.class);
        confirmLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmlocationClicked();
            }
        });
        // As with the category and address labels, the notes label is only stored; taps go to the
        // enclosing RelativeLayout bound below.
        target.lblFieldNotes = Utils.findRequiredViewAsType(source, R.id.lbl_field_notes, "field 'lblFieldNotes'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_newsighting_fieldnotes, "field 'rlNewsightingFieldnotes' and method 'onFieldnotesClicked'");
        target.rlNewsightingFieldnotes = Utils.castView(view, R.id.rl_newsighting_fieldnotes, "field 'rlNewsightingFieldnotes'", RelativeLayout.class);
        fieldNotesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFieldnotesClicked();
            }
        });
        // Submit and abort follow the same find, cast, store and listen steps as the rows above.
        view = Utils.findRequiredView(source, R.id.btn_newsighting_submit, "field 'btnNewsightingSubmit' and method 'onSubmitClicked'");
        target.btnNewsightingSubmit = Utils.castView(view, R.id.btn_newsighting_submit, "field 'btnNewsightingSubmit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_newsighting_abort, "field 'btnNewsightingAbort' and method 'onAbortClicked'");
        target.btnNewsightingAbort = Utils.castView(view, R.id.btn_newsighting_abort, "field 'btnNewsightingAbort'", Button.class);
        abortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAbortClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads and clears the target before anything else; a second call finds null and throws
        // IllegalStateException instead of touching views that were already released.
        NewSightingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.toolbar = null;
        target.tvToolbarTitle = null;
        target.tbtnImageSource = null;
        target.speciesImage1 = null;
        target.speciesImage2 = null;
        target.speciesImage3 = null;
        target.speciesImage4 = null;
        target.speciesImage5 = null;
        target.tvSelectCategory = null;
        target.rlNewsightingSelectcategory = null;
        target.lblAddress = null;
        target.rlNewsightingConfirmlocation = null;
        target.lblFieldNotes = null;
        target.rlNewsightingFieldnotes = null;
        target.btnNewsightingSubmit = null;
        target.btnNewsightingAbort = null;

        ((CompoundButton) tbtnImageSourceView).setOnCheckedChangeListener(null);
        tbtnImageSourceView = null;
        // Each listener is removed before its kept reference is dropped, because once the target
        // fields are null the kept field is the only route to the view; the toggle's checked
        // listener is cleared the same way just above.
        speciesImage1View.setOnClickListener(null);
        speciesImage1View = null;
        speciesImage2View.setOnClickListener(null);
        speciesImage2View = null;
        speciesImage3View.setOnClickListener(null);
        speciesImage3View = null;
        speciesImage4View.setOnClickListener(null);
        speciesImage4View = null;
        speciesImage5View.setOnClickListener(null);
        speciesImage5View = null;
        selectCategoryView.setOnClickListener(null);
        selectCategoryView = null;
        confirmLocationView.setOnClickListener(null);
        confirmLocationView = null;
        fieldNotesView.setOnClickListener(null);
        fieldNotesView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        abortView.setOnClickListener(null);
        abortView = null;
    }
}
