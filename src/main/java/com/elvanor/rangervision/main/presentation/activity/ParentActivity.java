/*
 * Serves as the base for the app's activities: it forwards lifecycle events to a presenter
 * supplied by the subclass, turns numeric codes from presenters into strings and icons, and swaps
 * bottom-navigation fragments into one container. onCreate first runs the subclass's initInjector
 * and gives the presenter this activity as its view, then injects appCache from the app component.
 * Fragments are tagged with their class's canonical name, so an existing instance is found by that
 * tag and reused before a new one is made by reflection. Toolbar changes are posted to the main
 * thread and applied by the subclass through setToolbarChildren.
 */
package com.elvanor.rangervision.main.presentation.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.elvanor.rangervision.App;
import com.elvanor.rangervision.R;
import com.elvanor.rangervision.main.data.cache.AppCache;
import com.elvanor.rangervision.main.data.di.component.MainComponent;
import com.elvanor.rangervision.main.data.di.module.MainModule;
import com.elvanor.rangervision.main.domain.model.CompetitionInfo;
import com.elvanor.rangervision.main.presentation.fragment.LaboratoryFragment;
import com.elvanor.rangervision.main.presentation.fragment.MyCollectionFragment;
import com.elvanor.rangervision.main.presentation.fragment.NewSightingFragment;
import com.elvanor.rangervision.main.presentation.fragment.ParentFragment;
import com.elvanor.rangervision.main.presentation.fragment.ProfileFragment;
import com.elvanor.rangervision.main.presentation.presenter.Presenter;

import javax.inject.Inject;

/**
 * the parent activity that other activities inherited from that.
 */
public abstract class ParentActivity extends AppCompatActivity {

    /**
     * Filled by initAppInjector during onCreate, so it stays null until super.onCreate has run in
     * a subclass.
     */
    @Inject
    AppCache appCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is set up before the app-level injection, so initInjector and
        // presenter.setView cannot rely on appCache being set yet.
        initPresenter();
        initAppInjector();
    }

    private void initAppInjector() {
        App.get(this).getAppComponent().inject(this);
    }

    public MainComponent getMainComponent() {
        // Each call builds a new MainComponent from the user component with a fresh MainModule for
        // this activity; callers that need a single instance should keep the result.
        return App.get(this).getUserComponent().plus(new MainModule(this));
    }

    /**
     * get the needed string with it's res id.
     *
     * @param resId the numeric code of the string used by the presenters
     * @return the string, or an empty string for an unknown code
     */
    public String getResString(int resId) {
        // Codes with no matching case fall through the switch and return this empty string, not an
        // error.
        String string = "";
        switch (resId) {
            case 31431:
                string = getString(R.string.error_denied_some_permissions);
                break;
            case 31423:
                string = getString(R.string.error_unsatisfied_sighting_params);
                break;
            case 31419:
                string = getString(R.string.error_image);
                break;
            case 31416:
                string = getString(R.string.select_category);
                break;
            case 31417:
                string = getString(R.string.field_notes);
                break;
            case 31418:
                string = getString(R.string.confirm_location);
                break;
            case 31422:
                string = getString(R.string.msg_view_location);
                break;
            case 31414:
                string = getString(R.string.cannot_access_gallery);
                break;
            case 31415:
                string = getString(R.string.cannot_access_camera);
                break;
            case 31430:
                string = getString(R.string.dialog_can_not_extract_date);
                break;
            case 31428:
                string = getString(R.string.dialog_please_set_location_message);
                break;
            case 31429:
                string = getString(R.string.dialog_select_category_message);
                break;
            case 31424:
                string = getString(R.string.dialog_should_have_at_least_one_image_message);
                break;
            // Two pairs of codes resolve to the same text: 31430 and 31432 both give the
            // date-extraction message, and 31425 and 31433 both give the no-date message.
            case 31432:
                string = getString(R.string.dialog_can_not_extract_date);
                break;
            case 31425:
                string = getString(R.string.dont_submit_no_date);
                break;
            case 31433:
                string = getString(R.string.dont_submit_no_date);
                break;
        }
        return string;
    }

    /**
     * get the needed drawable with it's res id.
     *
     * @param resId the numeric code of the drawable; 31420 is the camera icon, anything else the gallery icon
     * @return the drawable
     */
    @SuppressWarnings("deprecation")
    public Drawable getResDrawable(int resId) {
        // Only this exact code selects the camera icon; every other value, including unknown ones,
        // falls back to the gallery icon.
        if (resId == 31420) {
            return ContextCompat.getDrawable(this, R.drawable.all_iconcamera_large);
        } else {
            return ContextCompat.getDrawable(this, R.drawable.all_icongallery_large);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Presenter presenter = getPresenter();
        // getPresenter may return null, so each lifecycle hook checks before forwarding.
        if (presenter != null) {
            presenter.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Presenter presenter = getPresenter();
        if (presenter != null) {
            presenter.pause();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Presenter presenter = getPresenter();
        if (presenter != null) {
            presenter.destroy();
        }
    }

    /**
     * init injector and do what the presenter needs.
     */
    public void initPresenter() {
        // Must run before getPresenter, since a subclass may only have its presenter once it is
        // injected; the presenter then receives this activity as its view.
        initInjector();
        Presenter presenter = getPresenter();
        if (presenter != null) {
            presenter.setView(this);
        }
    }

    /**
     * the presenter of this activity.
     *
     * @return the {@link Presenter} of this activity
     */
    public abstract Presenter getPresenter();

    /**
     * This method gives you the deliberation of initiating the Dagger components
     */
    public abstract void initInjector();

    /**
     * enter a fragment to activity.
     *
     * @param fragment the fragment to be entered.
     */
    public void loadFragment(Fragment fragment) {
        // Replaces whatever is in the container and tags the fragment with its class's canonical
        // name, the tag findFragmentByTag searches for; commitAllowingStateLoss lets the switch go
        // ahead after state has been saved, at the cost that the change can be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_container,
                fragment, fragment.getClass().getCanonicalName()).commitAllowingStateLoss();
    }

    public void loadFragment(@IdRes int resId) {
        // The toolbar update is queued first but runs later on the main looper, after this method
        // has returned.
        setToolbarMenu(resId);
        // Ids outside the four bottom items keep this default and so load the new-sighting screen.
        Class clazz = NewSightingFragment.class;
        switch (resId) {
            case R.id.item_main_bottom_new_sighting:
                clazz = NewSightingFragment.class;
                break;
            case R.id.item_main_bottom_my_collection:
                clazz = MyCollectionFragment.class;
                break;
            case R.id.item_main_bottom_laboratory:
                clazz = LaboratoryFragment.class;
                break;
            case R.id.item_main_bottom_profile:
                clazz = ProfileFragment.class;
                break;
        }
        loadFragment(findFragmentByTag(clazz));
    }

    private Fragment findFragmentByTag(Class<? extends ParentFragment> clazz) {
        // Reuses an instance already registered under the class tag; otherwise a new one is built
        // through its no-argument constructor, and null is returned if that construction throws.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(clazz.getCanonicalName());
        if (fragment == null) {
            try {
                fragment = clazz.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return fragment;
    }

    public Fragment getCurrentFragment() {
        // The fragment now in the main container, or null if none has been loaded.
        return getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
    }

    void setToolbarMenu(@IdRes int resId) {
        // Posting through a Handler on the main looper moves the change onto the UI thread
        // whatever thread calls this. The captured resId picks the back flag, the title and three
        // visibility values. For example, the profile item passes no back button, its title, then
        // GONE, VISIBLE, GONE.
        new Handler(getMainLooper()).post(() -> {
            switch (resId) {
                case R.id.item_main_bottom_new_sighting:
                    setToolbarChildren(false, R.string.title_new_sighting, View.GONE, View.GONE, View.GONE);
                    break;
                case R.id.item_main_bottom_my_collection:
                    setToolbarChildren(true, R.string.title_my_collection, View.VISIBLE, View.GONE, View.GONE);
                    break;
                case R.id.item_main_bottom_laboratory:
                    setToolbarChildren(false, R.string.title_laboratory, View.GONE, View.GONE, View.VISIBLE);
                    break;
                case R.id.item_main_bottom_profile:
                    setToolbarChildren(false, R.string.title_profile, View.GONE, View.VISIBLE, View.GONE);
                    break;
            }
        });
    }

    /**
     * resIds holds the title string id followed by visibility values, in the order setToolbarMenu
     * passes them.
     */
    public abstract void setToolbarChildren(boolean backVisible, Integer... resIds);

    void onPublishData(CompetitionInfo competitionInfo) {
        // A fragment newly created by findFragmentByTag is not added, so the checks below skip it;
        // data goes only to a fragment that is attached and visible.
        Fragment newSightingFragment = findFragmentByTag(NewSightingFragment.class);
        Fragment profileFragment = findFragmentByTag(ProfileFragment.class);
        if (newSightingFragment != null && newSightingFragment.isAdded() && newSightingFragment.isVisible()) {
            ((NewSightingFragment) newSightingFragment).setCompetitionData(competitionInfo);
        }
        if (profileFragment != null && profileFragment.isAdded() && profileFragment.isVisible()) {
            ((ProfileFragment) profileFragment).setCompetitionData(competitionInfo);
        }
    }
}
