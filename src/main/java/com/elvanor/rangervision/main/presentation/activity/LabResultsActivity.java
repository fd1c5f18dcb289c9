/*
 * Shows lab results in a list that asks for more as the user scrolls down and reloads from the
 * start on pull-to-refresh. onCreate builds the toolbar, refresh view and list, then calls
 * getLabResults(false). The presenter answers through the View callbacks, which fill the adapter
 * and switch between a progress container, a second loading indicator and the refresh spinner. The
 * scroll listener and refresh handler only report to LabResultsPresenter, which holds the paging
 * offset.
 */
package com.elvanor.rangervision.main.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvanor.rangervision.R;
import com.elvanor.rangervision.main.domain.model.LabResultsResponse;
import com.elvanor.rangervision.main.presentation.adapter.LabResultsAdapter;
import com.elvanor.rangervision.main.presentation.presenter.LabResultsPresenter;
import com.elvanor.rangervision.main.presentation.presenter.Presenter;
import com.elvanor.rangervision.util.DialogUtils;

import java.util.List;

import javax.inject.Inject;

public class LabResultsActivity extends ParentActivity implements LabResultsPresenter.View{
    @Inject
    public LabResultsAdapter labResultsAdapter;
    @Inject
    public LabResultsPresenter presenterInstance;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rv_labresults)
    RecyclerView rvLabresults;
    @BindView(R.id.ll_labresults_progresscontainer)
    LinearLayout llLabresultsProgresscontainer;
    @BindView(R.id.ll_labresults_moreloadingindicator)
    LinearLayout llLabresultsLoadingindicator;
    @BindView(R.id.srl_labresults_refresh)
    SwipeRefreshLayout srlLabresultsRefresh;

    /**
     * Kept as a field because the scroll listener reads visible and total counts from it.
     */
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_labresults);
        ButterKnife.bind(this);

        this.initToolbar();
        this.initSwipeRefreshView();
        this.initRecyclerView();
        // The load starts only after the list and refresh view are set up, so presenter callbacks
        // that touch them find them ready.
        presenterInstance.getLabResults(false);
    }

    @Override
    public void initInjector() {
        getMainComponent().inject(this);
    }

    @Override
    public Presenter getPresenter() {
        return presenterInstance;
    }

    @Override
    public void setToolbarChildren(boolean isRootView, Integer... ids) {
       //no use
    }

    private void initToolbar(){
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        tvToolbarTitle.setText(R.string.title_lab_results);
    }

    private void initRecyclerView(){
        linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rvLabresults.setLayoutManager(linearLayoutManager);
        rvLabresults.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        rvLabresults.setAdapter(labResultsAdapter);
        // scrollListener is a field initializer, so it is already built when it is added here.
        rvLabresults.addOnScrollListener(scrollListener);
    }

    private void initSwipeRefreshView(){

        srlLabresultsRefresh.setColorSchemeResources(R.color.main_color);
        srlLabresultsRefresh.setOnRefreshListener(
                () -> {
                            presenterInstance.resetOffset();
                            labResultsAdapter.clear();
                            presenterInstance.getLabResults(true);
                        }

        );
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onError(String error) {
        DialogUtils.showErrorDialog(this, "Error", error);

    }

    @Override
    public void onError(int errorResId) {
        DialogUtils.showErrorDialog(this, "Error", getString(errorResId));
    }

    @Override
    public void onToLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onSetLabResultsList(List<LabResultsResponse> labResultsList) {
        labResultsAdapter.setList(labResultsList);
    }

    @Override
    public void onHideProgress() {
        // This container and the one toggled by onShowIndicator and onHideIndicator are separate
        // views; the presenter decides which to show.
        llLabresultsProgresscontainer.setVisibility(View.GONE);
    }

    @Override
    public void onShowProgress() {
        llLabresultsProgresscontainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSetRefresh() {
        // Lets the presenter start or stop the spinner itself, apart from the user's pull gesture.
        srlLabresultsRefresh.setRefreshing(true);
    }

    @Override
    public void onUnsetRefresh() {
        srlLabresultsRefresh.setRefreshing(false);
    }

    @Override
    public void onShowIndicator() {
        llLabresultsLoadingindicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideIndicator() {
        llLabresultsLoadingindicator.setVisibility(View.GONE);
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Only downward scrolls are checked; upward scrolls and a dy of 0 never ask for more.
            if (dy > 0) {
                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();

                // The end counts as reached when the visible rows plus the first visible index
                // cover the whole count. With 6 visible from index 14 and 20 items, 20 >= 20 gives
                // true; from index 10, 16 gives false.
                boolean isLastItem = ((visibleItemCount + linearLayoutManager
                        .findFirstVisibleItemPosition()) >= totalItemCount) ? true : false;
                // The presenter gets every downward scroll event together with the flag, so many
                // calls with true can arrive while near the end.
                presenterInstance.getMoreResults(isLastItem);
            }
        }
    };
}
