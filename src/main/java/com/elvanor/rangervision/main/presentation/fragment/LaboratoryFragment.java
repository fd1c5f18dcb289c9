/*
 * Shows a question beside a swipeable image pager and lets the user pick a category and a species,
 * then submit or skip. The fragment is a thin view for the injected LaboratoryPresenter. It asks
 * for a question on every onResume and forwards clicks and activity results to the presenter. The
 * presenter in turn toggles the progress, empty-state, question and indicator visibility, and
 * pushes text and image URLs back through the View methods. Category and species picking run in
 * other activities started for a result, and their results return to the presenter through
 * onActivityResult. Tapping an image opens a full-screen viewer at the current page.
 */
package com.elvanor.rangervision.main.presentation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvanor.rangervision.App;
import com.elvanor.rangervision.R;
import com.elvanor.rangervision.main.data.di.module.MainModule;
import com.elvanor.rangervision.main.domain.model.QuestionResponse;
import com.elvanor.rangervision.main.presentation.activity.CategoryActivity;
import com.elvanor.rangervision.main.presentation.activity.FullScreenActivity;
import com.elvanor.rangervision.main.presentation.activity.LoginActivity;
import com.elvanor.rangervision.main.presentation.activity.SearchSpeciesActivity;
import com.elvanor.rangervision.main.presentation.adapter.ImagePagerAdapter;
import com.elvanor.rangervision.main.presentation.presenter.LaboratoryPresenter;
import com.elvanor.rangervision.main.presentation.presenter.Presenter;
import com.elvanor.rangervision.util.DialogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

public class LaboratoryFragment extends ParentFragment implements LaboratoryPresenter.View,ImagePagerAdapter.ImagePagerAdapterCallback {

    @BindView(R.id.vp_lab)
    ViewPager mPager;
    @BindView(R.id.ci_lab)
    CircleIndicator mCircleIndicator;
    @BindView(R.id.lbl_question)
    TextView mLblQuestion;
    @BindView(R.id.lbl_select_category)
    TextView mTxtSelectCategory;
    @BindView(R.id.layout_question)
    RelativeLayout mLayoutQuestion;
    @BindView(R.id.lbl_no_sightings)
    TextView mTxtNoSightings;
    @BindView(R.id.ll_lab_progresscontainer)
    LinearLayout mLayoutLoading;
    @BindView(R.id.lbl_search_species)
    TextView tvSearchSpecies;

    @Inject
    ImagePagerAdapter adapter;
    @Inject
    LaboratoryPresenter presenter;

    @Override
    public void initInjector() {
        App.get(getContext()).getUserComponent()
                .plus(new MainModule(getContext()))
                .inject(this);

        // The indicator's observer is registered on the injected adapter so the dots follow
        // changes to its data set. This step needs mCircleIndicator to be bound already when
        // injection runs.
        adapter.registerDataSetObserver(mCircleIndicator.getDataSetObserver());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the injected presenter and adapter across configuration
        // changes instead of rebuilding them.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_laboratory, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, returning from the category, species or full-screen
        // activities also triggers presenter.getQuestion.
        presenter.getQuestion();
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    /***************** CALLBACKS *****************/

    @OnClick(R.id.layout_select_category)
    public void onLayoutSelectCategoryClicked() {
        // Sends the current selection and the full category list to CategoryActivity, plus
        // is_from_lab. The result comes back under request code 1006 through onActivityResult to
        // the presenter.
        Intent intent = new Intent(getContext(), CategoryActivity.class);
        intent.putExtra("selected_category", presenter.getSelectedCategory());
        intent.putParcelableArrayListExtra("categories", (ArrayList) presenter.getCategoryList());
        intent.putExtra("is_from_lab", true);
        startActivityForResult(intent, 1006);
    }

    @OnClick(R.id.rl_search_species)
    public void onLayoutSearchSpeciesClicked() {
        Intent intent = new Intent(getContext(), SearchSpeciesActivity.class);
        intent.putExtra("is_from_lab", true);
        // Request code 1008 tags the species search result that onActivityResult forwards to the
        // presenter.
        startActivityForResult(intent, 1008);
    }

    @OnClick(R.id.btn_skip_question)
    public void onBtnSkipQuestionClicked() {
        presenter.skipQuestion();
    }

    @OnClick(R.id.btn_submit_answer)
    public void onBtnSubmitAnswerClicked() {
        presenter.answerQuestion();
    }

    @Override
    public void onShowProgress() {
        mLayoutLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideProgress() {
        // INVISIBLE keeps the loading container's space in the layout, unlike GONE. The other hide
        // methods here behave the same way.
        mLayoutLoading.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onError(String error) {
        DialogUtils.showErrorDialog(getContext(),"Error",error);
    }

    /**
     * Shows the same error dialog as the String overload, treating the int as a string resource
     * id.
     */
    @Override
    public void onError(int error) {
        DialogUtils.showErrorDialog(getContext(),"Error",getString(error));
    }

    @Override
    public void onToLoginActivity() {
        // Passes tab_name "laboratory" to the login screen. The hosting activity is then finished,
        // so pressing back from login does not return to it.
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.putExtra("tab_name","laboratory");
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void showNoSightingMessage() {
        mTxtNoSightings.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoSightingMessage() {
        mTxtNoSightings.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showQuestionLayout() {
        mLayoutQuestion.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideQuestionLayout() {
        mLayoutQuestion.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showCircleIndicator() {
        mCircleIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCircleIndicator() {
        mCircleIndicator.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setImageUrls(List<String> imageUrls) {
        // Sets the URLs and the callback before attaching the adapter to the pager, then hands the
        // pager to the indicator, so the page count and dots reflect the new list. The same
        // injected adapter instance is reused on every call.
        adapter.setImageUrls(imageUrls);
        adapter.setCallback(this);
        mPager.setAdapter(adapter);
        mCircleIndicator.setViewPager(mPager);
    }

    @Override
    public void setQuestion(String question) {
        mLblQuestion.setText(question);
    }

    @Override
    public void setQuestion(int question) {
        mLblQuestion.setText(getString(question));
    }

    @Override
    public void clearSelectedCategory() {
        mTxtSelectCategory.setText(getString(R.string.select_category));
    }

    @Override
    public void setCategoryData(int category) {
        mTxtSelectCategory.setText(getString(category));
    }

    @Override
    public void setCategoryData(String category) {
        mTxtSelectCategory.setText(category);
    }

    @Override
    public void setSpeciesData(String species) {
        tvSearchSpecies.setText(species);
    }

    @Override
    public void setSpeciesData(int id) {
        // Unlike the String overload, this passes the int straight to setText, which treats it as
        // a string resource id.
        tvSearchSpecies.setText(id);
    }

    @Override
    public void showSuccessDialog(QuestionResponse questionResponse) {
        // When the dialog invokes the lambda, it passes the captured questionResponse to
        // presenter.getQuestionResponseData. The other listener arguments are null.
        DialogUtils.showDialog(getContext(), getString(R.string.dialog_message_title), getString(R.string.dialog_answer_message),
                getString(R.string.dialog_button_ok), null, (dialog, which) -> presenter.getQuestionResponseData(questionResponse),null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Every request code, including 1006 and 1008, goes to the presenter, and the fragment
        // does no filtering of its own.
        presenter.onActivityResult(requestCode,resultCode,data);
    }

    /***************** IMAGE PAGER ADAPTER CALLBACK *****************/
    @Override
    public void onImageClicked(List<String> imageUrls) {
        Intent fullScreenIntent = new Intent(getContext(), FullScreenActivity.class);
        // The pager's current index lets FullScreenActivity open on the image being shown. The URL
        // list is cast to Serializable so it can travel as an extra.
        fullScreenIntent.putExtra("pager_position",mPager.getCurrentItem());
        fullScreenIntent.putExtra("image_urls", (Serializable) imageUrls);
        startActivity(fullScreenIntent);
    }
}
