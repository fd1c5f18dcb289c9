/*
 * Connects a NewSightingFragment to its inflated view. The constructor finds each required view by
 * id, casts it into the matching fragment field, and attaches click listeners to the two image
 * buttons and the competition container. The three clickable views are also stored here, so that
 * unbind can detach their listeners after the fragment's fields have been cleared. A binding is
 * single-use: after unbind, a new one must be created.
 */
package com.elvanor.rangervision.main.presentation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvanor.rangervision.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewSightingFragment_ViewBinding implements Unbinder {

    /**
     * Once unbind has run, target is null, which marks this binding as released.
     */
    private NewSightingFragment target;

    /**
     * These keep the clickable views even after the fragment's own fields are nulled, so their
     * listeners can still be removed.
     */
    private View view2131230785;
    private View view2131230786;
    private View view2131230880;

    @UiThread
    public NewSightingFragment_ViewBinding(final NewSightingFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the inflated layout, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.civ_newsighting_from_camera, "field 'civNewsightingFromCamera' and method 'onCivNewsightingFromCameraClicked'");
        // castView throws if the found view is not a CircleImageView, so a layout type change
        // fails here, at bind time.
        target.civNewsightingFromCamera = Utils.castView(view, R.id.civ_newsighting_from_camera, "field 'civNewsightingFromCamera'", CircleImageView.class);
        view2131230785 = view;
        // The debouncing listener drops repeated clicks that arrive before it re-enables itself,
        // so a quick double tap launches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCivNewsightingFromCameraClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.civ_newsighting_from_gallery, "field 'civNewsightingFromGallery' and method 'onCivNewsightingFromGalleryClicked'");
        target.civNewsightingFromGallery = Utils.castView(view, R.id.civ_newsighting_from_gallery, "field 'civNewsightingFromGallery'", CircleImageView.class);
        view2131230786 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCivNewsightingFromGalleryClicked();
            }
        });
        // These text views have no listeners and are only looked up and cast in a single step.
        target.tvChallengeName = Utils.findRequiredViewAsType(source, R.id.tv_challenge_name, "field 'tvChallengeName'", TextView.class);
        target.tvChallengeDateRange = Utils.findRequiredViewAsType(source, R.id.tv_challenge_date_range, "field 'tvChallengeDateRange'", TextView.class);
        target.tvYourPoints = Utils.findRequiredViewAsType(source, R.id.tv_your_points, "field 'tvYourPoints'", TextView.class);
        target.tvYourRank = Utils.findRequiredViewAsType(source, R.id.tv_your_rank, "field 'tvYourRank'", TextView.class);
        target.tvClassPoints = Utils.findRequiredViewAsType(source, R.id.tv_class_points, "field 'tvClassPoints'", TextView.class);
        target.tvClassRank = Utils.findRequiredViewAsType(source, R.id.tv_class_rank, "field 'tvClassRank'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_competition_data_container, "field 'llCompetitionDataContainer' and method 'onClicked'");
        target.llCompetitionDataContainer = Utils.castView(view, R.id.ll_competition_data_container, "field 'llCompetitionDataContainer'", LinearLayout.class);
        view2131230880 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewSightingFragment target = this.target;
        // A second unbind fails loudly instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so the binding counts as released even while
        // the rest of the teardown is still running.
        this.target = null;

        target.civNewsightingFromCamera = null;
        target.civNewsightingFromGallery = null;
        target.tvChallengeName = null;
        target.tvChallengeDateRange = null;
        target.tvYourPoints = null;
        target.tvYourRank = null;
        target.tvClassPoints = null;
        target.tvClassRank = null;
        target.llCompetitionDataContainer = null;

        // The anonymous listeners hold the fragment through target, so removing them stops the old
        // views from keeping the fragment reachable.
        view2131230785.setOnClickListener(null);
        view2131230785 = null;
        view2131230786.setOnClickListener(null);
        view2131230786 = null;
        view2131230880.setOnClickListener(null);
        view2131230880 = null;
    }
}
