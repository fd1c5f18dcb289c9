/*
 * Lets the user pick one category from a list and returns the pick to the calling screen as an
 * activity result. In onCreate, init asks CategoryPresenter for the list, either from categories
 * passed in the intent or by its own lookup. The presenter answers through onSetCategoryList,
 * onError or onToLoginActivity. Row taps come in through onCategorySelected, which leaves only the
 * tapped row marked and stores it in the category field. The toolbar submit button then returns
 * that field under the same "selected_category" key the screen was started with.
 */
package com.elvanor.rangervision.main.presentation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvanor.rangervision.R;
import com.elvanor.rangervision.main.domain.model.Category;
import com.elvanor.rangervision.main.presentation.adapter.CategoryAdapter;
import com.elvanor.rangervision.main.presentation.presenter.CategoryPresenter;
import com.elvanor.rangervision.main.presentation.presenter.Presenter;
import com.elvanor.rangervision.util.DialogUtils;

import java.util.List;

import javax.inject.Inject;

public class CategoryActivity extends ParentActivity implements CategoryPresenter.View, CategoryAdapter.CategoryAdapterCallback {
    @Inject
    CategoryAdapter categoryAdapter;
    @Inject
    CategoryPresenter presenterInstance;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_submit)
    TextView tvToolbarSubmit;
    @BindView(R.id.rv_activity_category)
    RecyclerView rvActivityCategory;

    /**
     * Current choice. It starts as the category passed in by the caller, may be null, and is
     * replaced on each tap.
     */
    private Category category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        // Views must be bound before init, initToolbar and initRecyclerView touch them. The
        // injected presenter and adapter must also already be set at this point.
        ButterKnife.bind(this);
        this.init();
        this.initToolbar();
        this.initRecyclerView();
    }

    private void init(){
        category = getIntent().getParcelableExtra("selected_category");
        // The flag defaults to false when the extra is absent, so callers that pass nothing get
        // the presenter's own lookup instead of a supplied "categories" list.
        if(getIntent().getBooleanExtra("is_from_lab",false)){
            List<Category> categories = getIntent().getParcelableArrayListExtra("categories");
            presenterInstance.getCategoriesFromLab(category, categories);
        }else {
            presenterInstance.getCategories(category);
        }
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
    public void setToolbarChildren(boolean isRoot, Integer... childIds) {
        //no use
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        tvToolbarTitle.setText(R.string.select_option);
        tvToolbarSubmit.setVisibility(View.VISIBLE);
        tvToolbarSubmit.setText(R.string.lbl_submit_done);
    }

    private void initRecyclerView() {
        categoryAdapter.setCategoryAdapterCallback(this);
        rvActivityCategory.setAdapter(categoryAdapter);
        rvActivityCategory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvActivityCategory.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Handles the Up arrow as a Back press. Returning true marks the navigation as handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onImageOptionInfoClicked() {

    }

    @Override
    public void onCategorySelected(Category category, View v, int position) {
        for (int i = 0; i < categoryAdapter.getItemCount(); i++) {
            categoryAdapter.getItem(i).setIsSelected(false);
            categoryAdapter.notifyItemChanged(i);
        }

        categoryAdapter.getItem(position).setIsSelected(true);
        this.category = categoryAdapter.getItem(position);
        categoryAdapter.notifyItemChanged(position);
    }

    @OnClick(R.id.tv_toolbar_submit)
    public void onLabelSubmitClicked(){
        // Without a choice the screen stays open and explains that one is required. With one, it
        // returns RESULT_OK and closes.
        if(category!=null){
            Intent intent = new Intent();
            intent.putExtra("selected_category", category);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }else {
            DialogUtils.showErrorDialog(this,getString(R.string.error),getString(R.string.dialog_select_category_message));
        }
    }

    @Override
    public void onError(String error) {
        // A timeout arrives as the exception's class name and is shown as the no-connection
        // message. Any other text is shown unchanged.
        if (error.equals("java.net.SocketTimeoutException"))
            DialogUtils.showErrorDialog(this, "Error",getString(R.string.dialog_no_internet_connection));
        else
            DialogUtils.showErrorDialog(this, "Error", error);
    }

    @Override
    public void onError(int errorResId) {
        DialogUtils.showErrorDialog(this, "Error",getString(errorResId));
    }

    @Override
    public void onToLoginActivity() {
        // Finishing removes this screen, so Back from the login screen does not return here.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onSetCategoryList(List<Category> categoryList) {
        // Called by the presenter with the list to show; replaces the adapter's rows.
        categoryAdapter.setCategoryList(categoryList);
    }
}
