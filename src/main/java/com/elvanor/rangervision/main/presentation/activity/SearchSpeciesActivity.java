/*
 * Lets the user search for a species and returns the chosen one to the calling screen. Its
 * presenter and adapter are injected during the base class's onCreate. After that the layout is
 * bound and the toolbar and list are set up. The presenter then starts watching the search field,
 * which it reads through getEditText. It pushes results, loading and empty states back through the
 * View callbacks. The scroll listener asks it for more results, and a tap marks one item as the
 * current species. onBackToLab finishes the screen with the result as an intent extra.
 */
package com.elvanor.rangervision.main.presentation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvanor.rangervision.App;
import com.elvanor.rangervision.R;
import com.elvanor.rangervision.main.data.di.module.MainModule;
import com.elvanor.rangervision.main.domain.model.Species;
import com.elvanor.rangervision.main.presentation.adapter.SearchSpeciesAdapter;
import com.elvanor.rangervision.main.presentation.presenter.Presenter;
import com.elvanor.rangervision.main.presentation.presenter.SearchSpeciesPresenter;

import java.util.List;

import javax.inject.Inject;

public class SearchSpeciesActivity extends ParentActivity
        implements SearchSpeciesPresenter.View, SearchSpeciesAdapter.SpeciesAdapterCallback {

    private static final long SEARCH_DELAY_FACTOR = 1000;
    @BindView(R.id.rv_activity_species)
    RecyclerView rvActivitySpecies;

    @BindView(R.id.tv_no_species)
    TextView tvNoSpecies;

    @BindView(R.id.et_search_species)
    TextInputEditText etSearchSpecies;

    @BindView(R.id.layout_loading_more_results)
    LinearLayout layoutLoadingMoreResults;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.tv_toolbar_submit)
    TextView tvToolbarSubmit;

    @Inject
    public SearchSpeciesPresenter presenter;

    @Inject
    public SearchSpeciesAdapter adapter;

    private LinearLayoutManager layoutManager;

    /**
     * Reports downward scrolls to the presenter and flags whether the last item has come into
     * view.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            boolean isEnd = false;
            //check for scroll down
            if (dy > 0) {
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                // The end is reached when the first visible position plus the number of laid-out
                // children covers the item count: with 50 items, 40 + 10 >= 50 is the end, while
                // 30 + 10 is not.
                if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                    isEnd = true;
                }
                // Called on every downward scroll event, with isEnd false as well as true, so the
                // presenter decides when to fetch.
                presenter.getMoreSpecies(isEnd);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs initInjector, so presenter and adapter are set before anything
        // below uses them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_species);
        ButterKnife.bind(this);
        initToolbar();
        init();
        // Runs after binding because the presenter reads etSearchSpecies through getEditText.
        initSearchView();
    }

    private void initSearchView() {
        presenter.setTextChangesObserver();
    }


    private void init() {
        layoutManager = new LinearLayoutManager(this);
        rvActivitySpecies.setLayoutManager(layoutManager);
        rvActivitySpecies.addOnScrollListener(scrollListener);
    }

    @Override
    public void initInjector() {
        // Injects through a fresh MainComponent, built the same way as getMainComponent in the
        // base class.
        App.get(this).getUserComponent().plus(new MainModule(this)).inject(this);
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // the toolbar's up button acts like back.
        onBackPressed();
        return true;
    }

    @Override
    public void setToolbarChildren(boolean backVisible, Integer... resIds) {

    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Title and submit text are set directly here because setToolbarChildren does nothing in
        // this activity.
        tvToolbarTitle.setText(R.string.select_species);
        tvToolbarSubmit.setVisibility(View.VISIBLE);
        tvToolbarSubmit.setText(R.string.lbl_submit_done);
    }

    @OnClick(R.id.tv_toolbar_submit)
    public void onSubmitSpecies() {
        presenter.submitSpecies();
    }

    @Override
    public TextInputEditText getEditText() {
        return etSearchSpecies;
    }

    @Override
    public void onToLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackToLab(String speciesText) {
        Intent results = new Intent();
        // Free text from the search goes back under the species_text extra with RESULT_OK.
        results.putExtra("species_text", speciesText);
        setResult(Activity.RESULT_OK, results);
        finish();
    }

    @Override
    public void onBackToLab(Species selected) {
        Intent results = new Intent();
        // The extra is read from the presenter's current species, the item stored in
        // onSpeciesSelected, not from the selected parameter.
        results.putExtra("selected_species", presenter.getCurrentSpecies());
        setResult(Activity.RESULT_OK, results);
        finish();
    }

    @Override
    public void onShowLoadMore() {
        layoutLoadingMoreResults.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideLoadMore() {
        layoutLoadingMoreResults.setVisibility(View.GONE);
    }

    @Override
    public void onSetSpeciesList(List<Species> speciesList) {
        // On every call the list is handed to the adapter, the callback is set again and the
        // adapter is reattached, which makes the RecyclerView rebind to it.
        adapter.setSpeciesList(speciesList);
        adapter.setSpeciesAdapterCallback(this);
        rvActivitySpecies.setAdapter(adapter);
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(int resId) {
        Toast.makeText(this, getString(resId), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onHideList() {
        // INVISIBLE rather than GONE keeps the list's space in the layout while the no-species
        // message shows.
        rvActivitySpecies.setVisibility(View.INVISIBLE);
        tvNoSpecies.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowList() {
        rvActivitySpecies.setVisibility(View.VISIBLE);
        tvNoSpecies.setVisibility(View.INVISIBLE);
    }

    @Override
    public void clearAdapter() {
        adapter.clear();
    }

    @Override
    public void onSpeciesSelected(Species species, View view, int position) {
        // Single selection: every item is cleared and redrawn, then position is marked. position
        // must be a valid adapter position.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            adapter.getItem(i).setSelected(false);
            adapter.notifyItemChanged(i);
        }
        adapter.getItem(position).setSelected(true);
        adapter.notifyItemChanged(position);
        // Storing the item in the presenter makes it the species that onBackToLab returns.
        presenter.setCurrentSpecies(adapter.getItem(position));
    }

    @Override
    public void onImageOptionInfoClicked() {

    }
}
