/*
 * Connects a ProfileFragment to its inflated view. The constructor finds all ten required views by
 * id and casts them into the fragment's fields, but attaches click listeners only to the tutorial
 * and support buttons. Those two buttons are also stored here so that unbind can detach their
 * listeners. A binding is single-use: unbind clears every field it set, and a second unbind
 * throws.
 */
package com.elvanor.rangervision.main.presentation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvanor.rangervision.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileFragment_ViewBinding implements Unbinder {

    private ProfileFragment target;

    /**
     * These are the two clickable views, held here so their listeners can be removed after the
     * fragment fields are nulled.
     */
    private View view2131230771;
    private View view2131230770;

    @UiThread
    public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds the view and casts it in one step, and throws if the id is
        // missing or the view has a different type.
        target.ivProfileUserimage = Utils.findRequiredViewAsType(source, R.id.iv_profile_userimage, "field 'ivProfileUserimage'", CircleImageView.class);
        target.tvProfileUsername = Utils.findRequiredViewAsType(source, R.id.tv_profile_username, "field 'tvProfileUsername'", TextView.class);
        // The tutorial button is looked up and cast separately because it is both a field and a
        // click target.
        view = Utils.findRequiredView(source, R.id.btn_profile_tutorial, "field 'btnProfileTutorial' and method 'onBtnProfileTutorialClicked'");
        target.btnProfileTutorial = Utils.castView(view, R.id.btn_profile_tutorial, "field 'btnProfileTutorial'", Button.class);
        view2131230771 = view;
        // The debouncing listener drops repeated clicks that arrive before it re-enables itself,
        // so one quick double tap opens the tutorial once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnProfileTutorialClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_profile_support, "field 'btnProfileSupport' and method 'onBtnProfileSupportClicked'");
        target.btnProfileSupport = Utils.castView(view, R.id.btn_profile_support, "field 'btnProfileSupport'", Button.class);
        view2131230770 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnProfileSupportClicked();
            }
        });
        // The competition views have no listeners. Their show and hide state is driven only by the
        // fragment's View callbacks.
        target.tvCompetitionMode = Utils.findRequiredViewAsType(source, R.id.tv_competition_mode, "field 'tvCompetitionMode'", TextView.class);
        target.tvCompetitionName = Utils.findRequiredViewAsType(source, R.id.tv_competition_name, "field 'tvCompetitionName'", TextView.class);
        target.tvCompetitionPeriod = Utils.findRequiredViewAsType(source, R.id.tv_competition_period, "field 'tvCompetitionPeriod'", TextView.class);
        target.llCompetitionName = Utils.findRequiredViewAsType(source, R.id.ll_competition_name, "field 'llCompetitionName'", LinearLayout.class);
        target.llCompetitionPeriod = Utils.findRequiredViewAsType(source, R.id.ll_competition_period, "field 'llCompetitionPeriod'", LinearLayout.class);
        target.ll_competition_mode = Utils.findRequiredViewAsType(source, R.id.ll_competition_mode, "field 'll_competition_mode'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileFragment target = this.target;
        // A second unbind fails here with IllegalStateException, so each binding may be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivProfileUserimage = null;
        target.tvProfileUsername = null;
        target.btnProfileTutorial = null;
        target.btnProfileSupport = null;
        target.tvCompetitionMode = null;
        target.tvCompetitionName = null;
        target.tvCompetitionPeriod = null;
        target.llCompetitionName = null;
        target.llCompetitionPeriod = null;
        target.ll_competition_mode = null;

        // Removing the anonymous listeners drops their reference to the fragment through target,
        // so the old buttons no longer keep it reachable.
        view2131230771.setOnClickListener(null);
        view2131230771 = null;
        view2131230770.setOnClickListener(null);
        view2131230770 = null;
    }
}
