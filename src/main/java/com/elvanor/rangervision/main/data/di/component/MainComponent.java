/*
 * Activity-scoped graph that wires the main feature's screens. It fills the injected fields of
 * eleven activities, one dialog and four fragments, and hands out their presenters, pager and list
 * adapters, MainService, the main data repository, the store factory and MainCache. It is created
 * through UserComponent.plus(MainModule), which in turn comes from AppComponent.plus(UserModule),
 * so it can draw on bindings from the user and app graphs. A binding marked ActivityScope lives as
 * long as one MainComponent instance, so a presenter fetched twice from the same instance is
 * shared only if its binding carries that scope.
 */
package com.elvanor.rangervision.main.data.di.component;

import com.elvanor.rangervision.main.data.api.MainService;
import com.elvanor.rangervision.main.data.cache.MainCache;
import com.elvanor.rangervision.main.data.di.module.MainModule;
import com.elvanor.rangervision.main.data.di.scope.ActivityScope;
import com.elvanor.rangervision.main.data.repository.MainDataRepository;
import com.elvanor.rangervision.main.data.repository.MainDataStoreFactory;
import com.elvanor.rangervision.main.presentation.activity.CategoryActivity;
import com.elvanor.rangervision.main.presentation.activity.FullScreenActivity;
import com.elvanor.rangervision.main.presentation.activity.LabResultsActivity;
import com.elvanor.rangervision.main.presentation.activity.LoginActivity;
import com.elvanor.rangervision.main.presentation.activity.MainActivity;
import com.elvanor.rangervision.main.presentation.activity.NewSightingActivity;
import com.elvanor.rangervision.main.presentation.activity.SearchSpeciesActivity;
import com.elvanor.rangervision.main.presentation.activity.SightingDetailsActivity;
import com.elvanor.rangervision.main.presentation.activity.SightingMapRefreshActivity;
import com.elvanor.rangervision.main.presentation.activity.SplashActivity;
import com.elvanor.rangervision.main.presentation.activity.TutorialActivity;
import com.elvanor.rangervision.main.presentation.adapter.CategoryAdapter;
import com.elvanor.rangervision.main.presentation.adapter.FullScreenPagerAdapter;
import com.elvanor.rangervision.main.presentation.adapter.ImagePagerAdapter;
import com.elvanor.rangervision.main.presentation.adapter.LabResultsAdapter;
import com.elvanor.rangervision.main.presentation.adapter.MyCollectionAdapter;
import com.elvanor.rangervision.main.presentation.adapter.SearchSpeciesAdapter;
import com.elvanor.rangervision.main.presentation.adapter.TutorialPagerAdapter;
import com.elvanor.rangervision.main.presentation.dialogfragment.FieldNotesFragmentDialog;
import com.elvanor.rangervision.main.presentation.fragment.LaboratoryFragment;
import com.elvanor.rangervision.main.presentation.fragment.MyCollectionFragment;
import com.elvanor.rangervision.main.presentation.fragment.NewSightingFragment;
import com.elvanor.rangervision.main.presentation.fragment.ProfileFragment;
import com.elvanor.rangervision.main.presentation.presenter.CategoryPresenter;
import com.elvanor.rangervision.main.presentation.presenter.FieldNotesDialogPresenter;
import com.elvanor.rangervision.main.presentation.presenter.LabResultsPresenter;
import com.elvanor.rangervision.main.presentation.presenter.LaboratoryPresenter;
import com.elvanor.rangervision.main.presentation.presenter.LoginPresenter;
import com.elvanor.rangervision.main.presentation.presenter.MainPresenter;
import com.elvanor.rangervision.main.presentation.presenter.MyCollectionPresenter;
import com.elvanor.rangervision.main.presentation.presenter.NewSightingFragmentPresenter;
import com.elvanor.rangervision.main.presentation.presenter.NewSightingPresenter;
import com.elvanor.rangervision.main.presentation.presenter.ProfilePresenter;
import com.elvanor.rangervision.main.presentation.presenter.SearchSpeciesPresenter;
import com.elvanor.rangervision.main.presentation.presenter.SightingDetailsPresenter;
import com.elvanor.rangervision.main.presentation.presenter.SightingMapRefreshPresenter;
import com.elvanor.rangervision.main.presentation.presenter.SplashPresenter;
import com.elvanor.rangervision.main.presentation.presenter.TutorialPresenter;

import dagger.Subcomponent;

/**
 * ActivityScope has to differ from the UserScope and Singleton scopes of the ancestor components,
 * because Dagger rejects a subcomponent whose scope repeats an ancestor's.
 */
@ActivityScope
@Subcomponent(modules = MainModule.class)
public interface MainComponent {

    void inject(SplashActivity activity);

    void inject(LoginActivity activity);

    void inject(MainActivity activity);

    void inject(TutorialActivity activity);

    void inject(FullScreenActivity activity);

    void inject(SightingMapRefreshActivity activity);

    void inject(NewSightingActivity activity);

    void inject(SearchSpeciesActivity activity);

    void inject(LabResultsActivity activity);

    void inject(CategoryActivity activity);

    void inject(SightingDetailsActivity activity);

    /**
     * Dialogs and fragments are injected from the same kind of graph as their host activities, so
     * they receive the same instances of scoped bindings when injected through the same
     * MainComponent instance.
     */
    void inject(FieldNotesFragmentDialog dialog);

    void inject(ProfileFragment fragment);

    void inject(MyCollectionFragment fragment);

    void inject(LaboratoryFragment fragment);

    void inject(NewSightingFragment fragment);


    /**
     * Provision methods let callers pull an object straight from the graph without field
     * injection. Each call goes through the binding, so an unscoped binding returns a new instance
     * every time.
     */
    LoginPresenter getLoginPresenter();

    SplashPresenter getSplashPresenter();

    MainPresenter getMainPresenter();

    TutorialPresenter getTutorialPresenter();

    TutorialPagerAdapter getTutorialPagerAdapter();

    SearchSpeciesPresenter getSearchSpeciesPresenter();

    NewSightingPresenter getNewSightingPresenter();

    NewSightingFragmentPresenter getNewSightingFragmentPresenter();

    SightingDetailsPresenter getSightingDetailsPresenter();

    CategoryPresenter getCategoryPresenter();

    LabResultsPresenter getLabResultsPresenter();

    /**
     * getFieldNotesPresenter returns FieldNotesDialogPresenter, and getLabPresenter and
     * getMapRefreshPresenter below return LaboratoryPresenter and SightingMapRefreshPresenter.
     * Dagger matches these methods by return type only, not by name.
     */
    FieldNotesDialogPresenter getFieldNotesPresenter();

    LaboratoryPresenter getLabPresenter();

    ProfilePresenter getProfilePresenter();

    MyCollectionPresenter getMyCollectionPresenter();

    SightingMapRefreshPresenter getMapRefreshPresenter();

    /**
     * Adapters are bindings too, so this graph or its ancestors must supply everything their
     * construction needs.
     */
    ImagePagerAdapter getImagePagerAdapter();

    FullScreenPagerAdapter getFullscreenPagerAdapter();

    CategoryAdapter getCategoryAdapter();

    LabResultsAdapter getLabResultsAdapter();

    SearchSpeciesAdapter getSearchSpeciesAdapter();

    MyCollectionAdapter getMyCollectionAdapter();


    /**
     * Data-layer objects are exposed directly so that code outside the injected classes can reach
     * the service, the repository and the store factory from the same scope.
     */
    MainService getMainService();

    MainDataRepository getMainDataRepository();

    MainDataStoreFactory getMainDataStoreFactory();

    MainCache getMainCache();

}
