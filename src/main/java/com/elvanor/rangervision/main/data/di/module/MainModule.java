/*
 * Supplies Dagger with the presenters and list adapters the screens use, each built by a @Provides
 * method from use cases, helpers and a context that the graph passes in. The factory classes call
 * these methods by name from their get(), so a provider's name and parameter list must stay in
 * step with its factory. The only state is the context given to the constructor, which
 * provideActivityContext exposes under the @ActivityContext qualifier and which the four adapter
 * providers then receive. Every provider except provideActivityContext carries @ActivityScope.
 */
package com.elvanor.rangervision.main.data.di.module;

import android.content.Context;

import com.elvanor.rangervision.main.data.di.qualifier.ActivityContext;
import com.elvanor.rangervision.main.data.di.scope.ActivityScope;
import com.elvanor.rangervision.main.domain.helper.ConnectivityStatusHelper;
import com.elvanor.rangervision.main.domain.helper.LocationHelperBus;
import com.elvanor.rangervision.main.domain.interactor.FieldNotesDialogUseCase;
import com.elvanor.rangervision.main.domain.interactor.GetAddressFromLocationUseCase;
import com.elvanor.rangervision.main.domain.interactor.GetCategoriesUseCase;
import com.elvanor.rangervision.main.domain.interactor.LabResultsUseCase;
import com.elvanor.rangervision.main.domain.interactor.LaboratoryUseCase;
import com.elvanor.rangervision.main.domain.interactor.LoginUseCase;
import com.elvanor.rangervision.main.domain.interactor.MainUseCase;
import com.elvanor.rangervision.main.domain.interactor.MyCollectionUseCase;
import com.elvanor.rangervision.main.domain.interactor.NewSightingFragmentUseCase;
import com.elvanor.rangervision.main.domain.interactor.ProfileUseCase;
import com.elvanor.rangervision.main.domain.interactor.SplashUseCase;
import com.elvanor.rangervision.main.domain.sessionmanager.NewSightingSubmissionManager;
import com.elvanor.rangervision.main.presentation.adapter.CategoryAdapter;
import com.elvanor.rangervision.main.presentation.adapter.ImagePagerAdapter;
import com.elvanor.rangervision.main.presentation.adapter.LabResultsAdapter;
import com.elvanor.rangervision.main.presentation.adapter.MyCollectionAdapter;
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
import com.elvanor.rangervision.main.presentation.presenter.SightingDetailsPresenter;
import com.elvanor.rangervision.main.presentation.presenter.SightingMapRefreshPresenter;
import com.elvanor.rangervision.main.presentation.presenter.SplashPresenter;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.Provides;

/**
 * Binds none of the use cases, helpers or the ObjectMapper that its methods take as parameters, so
 * each of those must be provided elsewhere in the graph or the graph cannot be built.
 */
@dagger.Module
public class MainModule {

    /**
     * The one piece of instance state; provideActivityContext hands it out unchanged, so whatever
     * context the caller passes here is the one every adapter receives.
     */
    private Context context;

    /**
     * Stores the given context without a null check; construct one module per context the adapters
     * should be built on.
     */
    public MainModule(Context context) {
        this.context = context;
    }

    @ActivityScope
    @Provides
    public SplashPresenter provideSplashPresenter(SplashUseCase splashUseCase) {
        return new SplashPresenter(splashUseCase);
    }

    /**
     * The only presenter here that also gets the ObjectMapper, on top of its use case and the
     * connectivity helper.
     */
    @ActivityScope
    @Provides
    public LoginPresenter provideLoginPresenter(LoginUseCase loginUseCase, ConnectivityStatusHelper connectivityStatusHelper, ObjectMapper objectMapper) {
        return new LoginPresenter(loginUseCase, connectivityStatusHelper, objectMapper);
    }

    /**
     * Seven presenters here take the ConnectivityStatusHelper (login, main, collection,
     * laboratory, new sighting, map refresh and lab results); whether they share one instance
     * depends on how that helper is bound.
     */
    @ActivityScope
    @Provides
    public MainPresenter provideMainPresenter(MainUseCase mainUseCase, ConnectivityStatusHelper connectivityStatusHelper) {
        return new MainPresenter(mainUseCase, connectivityStatusHelper);
    }

    @ActivityScope
    @Provides
    public MyCollectionPresenter provideMyCollectionPresenter(MyCollectionUseCase myCollectionUseCase, ConnectivityStatusHelper connectivityStatusHelper) {
        return new MyCollectionPresenter(myCollectionUseCase, connectivityStatusHelper);
    }

    /**
     * Takes no parameters, so nothing else has to be bound for the graph to create it.
     */
    @ActivityScope
    @Provides
    public SightingDetailsPresenter provideSightingDetailsPresenter() {
        return new SightingDetailsPresenter();
    }

    /**
     * Returns LaboratoryPresenter under a shorter name; MainModule_ProvideLabPresenterFactory
     * calls it by this name, so a rename must be made there too.
     */
    @ActivityScope
    @Provides
    public LaboratoryPresenter provideLabPresenter(LaboratoryUseCase laboratoryUseCase, ConnectivityStatusHelper connectivityStatusHelper) {
        return new LaboratoryPresenter(laboratoryUseCase, connectivityStatusHelper);
    }

    /**
     * Built from the NewSightingSubmissionManager rather than a use case, together with the
     * connectivity helper.
     */
    @ActivityScope
    @Provides
    public NewSightingPresenter provideNewSightingPresenter(NewSightingSubmissionManager newSightingSubmissionManager, ConnectivityStatusHelper connectivityStatusHelper) {
        return new NewSightingPresenter(newSightingSubmissionManager, connectivityStatusHelper);
    }

    @ActivityScope
    @Provides
    public NewSightingFragmentPresenter provideNewSightingFragmentPresenter(NewSightingFragmentUseCase newSightingFragmentUseCase) {
        return new NewSightingFragmentPresenter(newSightingFragmentUseCase);
    }

    /**
     * Named for a fragment but returns ProfilePresenter, built from its use case alone.
     */
    @ActivityScope
    @Provides
    public ProfilePresenter provideProfileFragmentPresenter(ProfileUseCase profileUseCase) {
        return new ProfilePresenter(profileUseCase);
    }

    @ActivityScope
    @Provides
    public CategoryPresenter provideCategoryPresenter(GetCategoriesUseCase getCategoriesUseCase) {
        return new CategoryPresenter(getCategoriesUseCase);
    }

    /**
     * Combines the address lookup use case, the LocationHelperBus and the connectivity helper;
     * MainModule_ProvideMapRefreshPresenterFactory follows this method's name, not the returned
     * type's.
     */
    @ActivityScope
    @Provides
    public SightingMapRefreshPresenter provideMapRefreshPresenter(GetAddressFromLocationUseCase getAddressFromLocationUseCase, LocationHelperBus locationHelperBus, ConnectivityStatusHelper connectivityStatusHelper) {
        return new SightingMapRefreshPresenter(getAddressFromLocationUseCase, locationHelperBus, connectivityStatusHelper);
    }

    @ActivityScope
    @Provides
    public FieldNotesDialogPresenter provideFieldNotesDialogPresenter(FieldNotesDialogUseCase fieldNotesDialogUseCase) {
        return new FieldNotesDialogPresenter(fieldNotesDialogUseCase);
    }

    @ActivityScope
    @Provides
    public LabResultsPresenter provideLabResultsPresenter(LabResultsUseCase labResultsUseCase, ConnectivityStatusHelper connectivityStatusHelper) {
        return new LabResultsPresenter(labResultsUseCase, connectivityStatusHelper);
    }

    /**
     * Unscoped, yet it returns the same stored field on each call, so every request yields the
     * constructor's context; the qualifier keeps this binding apart from any unqualified Context
     * in the graph.
     */
    @ActivityContext
    @Provides
    public Context provideActivityContext() {
        return context;
    }

    @ActivityScope
    @Provides
    public MyCollectionAdapter provideMainCollectionAdapter(@ActivityContext Context context) {
        return new MyCollectionAdapter(context);
    }

    /**
     * Like the other adapter providers, it receives only the qualified context and passes it
     * straight to the adapter's constructor.
     */
    @ActivityScope
    @Provides
    public ImagePagerAdapter provideImagePagerAdapter(@ActivityContext Context context) {
        return new ImagePagerAdapter(context);
    }

    @ActivityScope
    @Provides
    public CategoryAdapter provideCategoryAdapter(@ActivityContext Context context) {
        return new CategoryAdapter(context);
    }

    @ActivityScope
    @Provides
    public LabResultsAdapter provideLabResultsAdapter(@ActivityContext Context context) {
        return new LabResultsAdapter(context);
    }

}
