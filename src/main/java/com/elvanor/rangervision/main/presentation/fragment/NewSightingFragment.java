/*
 * Shows the starting screen for a new sighting. Two round image buttons both open
 * NewSightingActivity and differ only in a boolean "is_camera" extra. A tappable container
 * summarises the current competition: points, rank, title and date range. Competition data arrives
 * through setCompetitionData and is handed to the injected presenter, and this class implements
 * the presenter's View callbacks that show, hide and fill that container. Tapping the container
 * asks the presenter for a URL, which comes back through onOpenWebview and is opened with an
 * ACTION_VIEW intent.
 */
package com.elvanor.rangervision.main.presentation.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.elvanor.rangervision.main.presentation.activity.NewSightingActivity;
import com.elvanor.rangervision.main.presentation.presenter.NewSightingFragmentPresenter;
import com.elvanor.rangervision.main.presentation.presenter.Presenter;
import com.elvanor.rangervision.util.DialogUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

public class NewSightingFragment extends ParentFragment implements NewSightingFragmentPresenter.View {


    @Inject
    public NewSightingFragmentPresenter presenter;

    @BindView(R.id.civ_newsighting_from_camera)
    CircleImageView civNewsightingFromCamera;
    @BindView(R.id.civ_newsighting_from_gallery)
    CircleImageView civNewsightingFromGallery;
    @BindView(R.id.tv_challenge_name)
    TextView tvChallengeName;
    @BindView(R.id.tv_challenge_date_range)
    TextView tvChallengeDateRange;
    @BindView(R.id.tv_your_points)
    TextView tvYourPoints;
    @BindView(R.id.tv_your_rank)
    TextView tvYourRank;
    @BindView(R.id.tv_class_points)
    TextView tvClassPoints;
    @BindView(R.id.tv_class_rank)
    TextView tvClassRank;
    @BindView(R.id.ll_competition_data_container)
    LinearLayout llCompetitionDataContainer;
    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment object and its injected presenter survive configuration changes, but the
        // view is still rebuilt, so the view bindings are redone in every onCreateView.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_sighting, container, false);
        // The Unbinder is kept so that onDestroyView can null the bound fields; between
        // onDestroyView and the next onCreateView, the view fields must not be touched.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initInjector() {
        // This fills presenter from the user component extended with a MainModule built on this
        // context. Until it has run, presenter is null and every call that forwards to the
        // presenter would throw.
        App.get(getContext()).getUserComponent().plus(new MainModule(getContext())).inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The Unbinder throws IllegalStateException if it is unbound twice, so there must be
        // exactly one unbind for each ButterKnife.bind.
        unbinder.unbind();
    }

    @OnClick(R.id.civ_newsighting_from_camera)
    public void onCivNewsightingFromCameraClicked() {
        Intent intent = new Intent(getContext(), NewSightingActivity.class);
        // The camera and gallery handlers launch the same activity; this extra is true here and
        // false in the gallery handler.
        intent.putExtra("is_camera", true);
        startActivity(intent);
    }

    @OnClick(R.id.civ_newsighting_from_gallery)
    public void onCivNewsightingFromGalleryClicked() {
        Intent intent = new Intent(getContext(), NewSightingActivity.class);
        intent.putExtra("is_camera", false);
        startActivity(intent);
    }

    @Override
    public void onError(int messageId) {
        // messageId is a string resource id and is resolved to text here.
        DialogUtils.showErrorDialog(getContext(), "Error", getString(messageId));
    }

    @Override
    public void onError(String message) {
        DialogUtils.showErrorDialog(getContext(), "Error", message);
    }

    /**
     * The progress and success callbacks are empty, so presenter calls to them change nothing on
     * this screen.
     */
    @Override
    public void onShowProgress(int progressTitle) {

    }

    @Override
    public void onShowProgress(String progressTitle) {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onSuccess(int messageId) {

    }

    @Override
    public void onSuccess(String message) {

    }

    @Override
    public void onShowCompetitionLayout() {
        llCompetitionDataContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideCompetitionLayout() {
        // GONE removes the container from the layout so it takes no space, unlike the INVISIBLE
        // rows in ProfileFragment.
        llCompetitionDataContainer.setVisibility(View.GONE);
    }

    @Override
    public void setCompetitionInfoData(CompetitionInfo competitionInfoData, String range) {
        // The numbers go through String.valueOf because an int passed straight to setText is read
        // as a string resource id. For example, 42 points is shown as the text "42", not as
        // resource 42.
        tvYourPoints.setText(String.valueOf(competitionInfoData.getMyPoints()));
        tvYourRank.setText(String.valueOf(competitionInfoData.getMyRank()));
        tvClassPoints.setText(String.valueOf(competitionInfoData.getClassPoints()));
        tvClassRank.setText(String.valueOf(competitionInfoData.getClassRank()));
        tvChallengeName.setText(competitionInfoData.getTitle());
        // The range arrives already formatted as a string and is shown unchanged.
        tvChallengeDateRange.setText(range);
    }

    @OnClick(R.id.ll_competition_data_container)
    public void onClicked() {
        // This only forwards the tap; the URL to open comes back separately through onOpenWebview.
        presenter.onViewCompetitionWebview();
    }

    public void setCompetitionData(CompetitionInfo competitionInfoData) {
        // This method does no view work itself; any change to the container comes from the
        // presenter calling the View methods above.
        presenter.setCompetitionData(competitionInfoData);
    }

    @Override
    public void onOpenWebview(String registeredUrl) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // Uri.parse does not validate the string. If no installed app handles the resulting
        // intent, startActivity throws ActivityNotFoundException.
        i.setData(Uri.parse(registeredUrl));
        startActivity(i);
    }

}
