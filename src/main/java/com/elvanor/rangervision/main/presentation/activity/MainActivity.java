/*
 * Runs the main screen after login. It hosts fragments chosen from a bottom navigation bar, a
 * toolbar whose title and buttons callers configure, and callbacks from an injected MainPresenter.
 * Selecting a tab loads its fragment and asks the presenter for that tab's competition info, which
 * comes back through onPublishCompetitionData. The default tab is selected shortly after
 * onPostCreate sets up the navigation bar. Logout goes through the presenter, and
 * onToLoginActivity drops the user component and returns to the login screen.
 */
package com.elvanor.rangervision.main.presentation.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.elvanor.rangervision.App;
import com.elvanor.rangervision.R;
import com.elvanor.rangervision.main.domain.helper.BottomNavigationViewHelper;
import com.elvanor.rangervision.main.domain.model.CompetitionInfo;
import com.elvanor.rangervision.main.presentation.fragment.MyCollectionFragment;
import com.elvanor.rangervision.main.presentation.presenter.MainPresenter;
import com.elvanor.rangervision.main.presentation.presenter.Presenter;
import com.elvanor.rangervision.util.DialogUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class MainActivity extends ParentActivity implements MainPresenter.View {

    @Inject
    public MainPresenter presenterInstance;
    @BindView(R.id.ibtn_toolbar_logout)
    ImageButton ibtnToolbarLogout;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.ibtn_toolbar_labhistory)
    ImageButton ibtnToolbarLabhistory;
    @BindView(R.id.tbtn_toolbar_collectionsview)
    ToggleButton tbtnToolbarCollectionsview;
    @BindView(R.id.tbtn_toolbar_imagesource)
    ToggleButton tbtnToolbarImagesource;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_main_bottom_navigation)
    BottomNavigationView activityMainBottomNavigation;
    private Dialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        presenterInstance.create();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs in onPostCreate, after onCreate has bound the views, so the navigation field is set
        // when the listener is attached.
        initBottomNavigationView();
    }

    @Override
    protected void onResume() {
        // Resume is not forwarded to the presenter on this screen.
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenterInstance.destroy();
    }

    @Override
    public void initInjector() {
        // No user component is initialized here, unlike LoginActivity.initInjector.
        getMainComponent().inject(this);
    }

    @Override
    public Presenter getPresenter() {
        return presenterInstance;
    }

    @Override
    public void setToolbarChildren(boolean toolbarStatusBarVisibility, Integer... toolbarStatusBarChildrenVisibility) {
        // Index 0 is a string resource for the title, and indices 1 to 3 are visibility values for
        // the collections toggle, the logout button and the lab history button, so at least four
        // values are needed or an ArrayIndexOutOfBoundsException is thrown. The toggle is checked
        // when the flag is false. Example: (false, R.string.x, View.VISIBLE, View.GONE, View.GONE)
        // shows title x and a visible, checked toggle, with both image buttons hidden.
        tvToolbarTitle.setText(getString(toolbarStatusBarChildrenVisibility[0]));
        // If this changes the checked state, the toggle's change listener fires and
        // onToggleCollectionsViewType runs too.
        tbtnToolbarCollectionsview.setChecked(!toolbarStatusBarVisibility);
        tbtnToolbarCollectionsview.setVisibility(toolbarStatusBarChildrenVisibility[1]);
        ibtnToolbarLogout.setVisibility(toolbarStatusBarChildrenVisibility[2]);
        ibtnToolbarLabhistory.setVisibility(toolbarStatusBarChildrenVisibility[3]);
    }

    private void initBottomNavigationView() {
        // The fragment is loaded before its competition info is fetched, so it exists to receive
        // the data; returning true lets the tapped item show as selected.
        activityMainBottomNavigation.setOnNavigationItemSelectedListener(item -> {
            loadFragment(item.getItemId());
            presenterInstance.fetchCompetitionInfo(item.getItemId());
            return true;
        });

        BottomNavigationViewHelper.disableShiftMode(activityMainBottomNavigation);

        // Select the default tab once the navigation view has been laid out
        Single.just(1)
                .delay(30, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    // Checking the menu item does not invoke the selection listener, so the
                    // fragment is loaded explicitly, and its competition info is fetched once the
                    // fragment is there to receive it.
                    activityMainBottomNavigation
                            .getMenu()
                            .findItem(R.id.item_main_bottom_new_sighting)
                            .setChecked(true);
                    loadFragment(R.id.item_main_bottom_new_sighting);
                    presenterInstance.fetchCompetitionInfo(R.id.item_main_bottom_new_sighting);

                }, Timber::e);
    }

    @OnClick(R.id.ibtn_toolbar_logout)
    public void onIbtnToolbarLogoutClicked() {
        presenterInstance.logout();
    }

    @OnClick(R.id.ibtn_toolbar_labhistory)
    public void onIbtnToolbarLabhistoryClicked() {
        // Lab history opens on top without finishing this screen, so Back returns here.
        startActivity(new Intent(this, LabResultsActivity.class));
    }

    @OnCheckedChanged(R.id.tbtn_toolbar_collectionsview)
    public void onToggleCollectionsViewType(CompoundButton button, boolean checked) {
        Fragment fragment = getCurrentFragment();
        // Only a visible MyCollectionFragment receives the new state; with any other current
        // fragment, or none, the toggle change is ignored.
        if (fragment != null && fragment instanceof MyCollectionFragment && fragment.isVisible()) {
            ((MyCollectionFragment) fragment).onTriggerMyCollectionType(checked);
        }
    }

    @Override
    public void onToLoginActivity() {
        // The user component is released before the login screen starts, and that screen's
        // initInjector then initializes it with no user; finish() keeps this screen off the back
        // stack.
        App.get(this).releaseUserComponent();
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onError(int errorMessage) {
        DialogUtils.showErrorDialog(this, "Error", getString(errorMessage));
    }

    @Override
    public void onError(String errorMessage) {
        DialogUtils.showErrorDialog(this, "Error", errorMessage);
    }

    @Override
    public void onShowProgress(String progressMessage) {
        // Replaces the stored reference, so an earlier dialog that is still showing can no longer
        // be dismissed by onHideProgress.
        progressDialog = DialogUtils.showProgressDialog(this, progressMessage);
    }

    @Override
    public void onShowProgress(int progressMessage) {
        progressDialog = DialogUtils.showProgressDialog(this, getString(progressMessage));
    }

    @Override
    public void onHideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Success messages produce no feedback on this screen.
     */
    @Override
    public void onSuccess(int successMessage) {

    }

    @Override
    public void onSuccess(String successMessage) {

    }

    @Override
    public void onPublishCompetitionData(CompetitionInfo competitionInfo) {
        // Competition info for the selected tab arrives here and is handed to onPublishData
        // unchanged.
        onPublishData(competitionInfo);
    }

}
