/*
 * Shows the user's profile screen, with a button that opens the tutorial, a button that composes a
 * support email, and rows describing the current competition. The injected presenter is resumed
 * once the activity is created. Competition data passed to setCompetitionData goes to the
 * presenter, and the View callbacks here switch the competition rows and their on/off label, and
 * fill the competition name and period. Views bound in onCreateView are released in onDestroyView.
 */
package com.elvanor.rangervision.main.presentation.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elvanor.rangervision.App;
import com.elvanor.rangervision.R;
import com.elvanor.rangervision.main.data.di.module.MainModule;
import com.elvanor.rangervision.main.domain.model.CompetitionInfo;
import com.elvanor.rangervision.main.presentation.activity.TutorialActivity;
import com.elvanor.rangervision.main.presentation.presenter.Presenter;
import com.elvanor.rangervision.main.presentation.presenter.ProfilePresenter;
import com.elvanor.rangervision.util.DialogUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

public class ProfileFragment extends ParentFragment implements ProfilePresenter.View {


    @Inject
    public ProfilePresenter presenter;

    @BindView(R.id.iv_profile_userimage)
    CircleImageView ivProfileUserimage;
    @BindView(R.id.tv_profile_username)
    TextView tvProfileUsername;
    @BindView(R.id.btn_profile_tutorial)
    Button btnProfileTutorial;
    @BindView(R.id.btn_profile_support)
    Button btnProfileSupport;
    @BindView(R.id.tv_competition_name)
    TextView tvCompetitionName;
    @BindView(R.id.tv_competition_period)
    TextView tvCompetitionPeriod;
    @BindView(R.id.tv_competition_mode)
    TextView tvCompetitionMode;
    @BindView(R.id.ll_competition_name)
    LinearLayout llCompetitionName;
    @BindView(R.id.ll_competition_period)
    LinearLayout llCompetitionPeriod;
    @BindView(R.id.ll_competition_mode)
    LinearLayout ll_competition_mode;
    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment and its presenter are kept across configuration changes, while the view is
        // inflated and bound again each time.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initInjector() {
        App.get(getContext()).getUserComponent().plus(new MainModule(getContext())).inject(this);
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so the bound views already exist when the
        // presenter calls back into the View methods.
        presenter.resume();
    }


    @OnClick(R.id.btn_profile_tutorial)
    public void onBtnProfileTutorialClicked() {
        Intent intent = new Intent(getContext(), TutorialActivity.class);
        startActivity(intent);
        // Calling this right after startActivity replaces the default transition with a fade;
        // getActivity() is non-null only while the fragment is attached.
        getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @OnClick(R.id.btn_profile_support)
    public void onBtnProfileSupportClicked() {
        // ACTION_SENDTO with a mailto URI limits the handlers to apps that can send email to that
        // address.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@mail.example", null));
        // Wrapping the intent in a chooser asks the user to pick an app each time instead of using
        // a saved default.
        startActivity(Intent.createChooser(emailIntent, "Send email"));
    }

    @Override
    public void onError(int errorRes) {
        DialogUtils.showErrorDialog(getContext(), "Error", getString(errorRes));
    }

    @Override
    public void onError(String error) {
        DialogUtils.showErrorDialog(getContext(), "Error", error);
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }


    @Override
    public void onShowCompetitionLayout() {
        // The mode label is set to "on" together with showing the rows, so the label and the
        // visibility stay in step.
        tvCompetitionMode.setText(R.string.lbl_on);
        llCompetitionName.setVisibility(View.VISIBLE);
        llCompetitionPeriod.setVisibility(View.VISIBLE);
        ll_competition_mode.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideCompetitionLayout() {
        tvCompetitionMode.setText(R.string.lbl_off);
        // INVISIBLE keeps the rows' space in the layout so the screen does not shift, unlike the
        // GONE container in NewSightingFragment. The mode row is hidden too, along with its "off"
        // label.
        llCompetitionName.setVisibility(View.INVISIBLE);
        llCompetitionPeriod.setVisibility(View.INVISIBLE);
        ll_competition_mode.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onSetCompetitionData(CompetitionInfo competitionInfoData, String range) {
        // Only the title comes from the model; the period is the string the presenter already
        // formatted.
        tvCompetitionName.setText(competitionInfoData.getTitle());
        tvCompetitionPeriod.setText(range);
    }

    public void setCompetitionData(CompetitionInfo competitionInfoData) {
        // The presenter, not this method, decides whether the competition rows are shown, by
        // calling the View methods above.
        presenter.setCompetitionData(competitionInfoData);
    }
}
