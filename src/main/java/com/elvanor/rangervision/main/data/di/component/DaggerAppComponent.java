/*
 * Builds the app's object graph on three nested levels and hands it out. The outer level is fed by
 * an AppModule. A user level is made from a UserModule through plus, and a screen level is made
 * from a MainModule through that user level's plus. Each level wires its provider chains once in
 * its initialize method and wraps most of them in DoubleCheck, so the first get() builds the
 * object and later calls on that level's instance return the same one. Inner levels read the
 * enclosing levels' provider fields directly, which lets a screen-level presenter combine the
 * user-level repository with outer-level helpers. Activities, fragments and the dialog get their
 * dependencies through inject methods that write cached or freshly built objects into their
 * fields.
 */
package com.elvanor.rangervision.main.data.di.component;

import android.content.Context;
import android.location.Geocoder;

import com.elvanor.rangervision.main.data.api.MainService;
import com.elvanor.rangervision.main.data.cache.AppCache;
import com.elvanor.rangervision.main.data.cache.MainCache;
import com.elvanor.rangervision.main.data.di.module.AppModule;
import com.elvanor.rangervision.main.data.di.module.AppModule_ProvideAppCacheFactory;
import com.elvanor.rangervision.main.data.di.module.AppModule_ProvideApplicationContextFactory;
import com.elvanor.rangervision.main.data.di.module.AppModule_ProvideConnectivityStatusHelperFactory;
import com.elvanor.rangervision.main.data.di.module.AppModule_ProvideFileOpsHelperFactory;
import com.elvanor.rangervision.main.data.di.module.AppModule_ProvideFileUriHelperFactory;
import com.elvanor.rangervision.main.data.di.module.AppModule_ProvideGeoCoderFactory;
import com.elvanor.rangervision.main.data.di.module.AppModule_ProvideImageOpsHelperFactory;
import com.elvanor.rangervision.main.data.di.module.AppModule_ProvideLocationHelperBusFactory;
import com.elvanor.rangervision.main.data.di.module.AppModule_ProvideObjectMapperFactory;
import com.elvanor.rangervision.main.data.di.module.MainModule;
import com.elvanor.rangervision.main.data.di.module.MainModule_ProvideActivityContextFactory;
import com.elvanor.rangervision.main.data.di.module.MainModule_ProvideCategoryAdapterFactory;
import com.elvanor.rangervision.main.data.di.module.MainModule_ProvideCategoryPresenterFactory;
import com.elvanor.rangervision.main.data.di.module.MainModule_ProvideFieldNotesDialogPresenterFactory;
import com.elvanor.rangervision.main.data.di.module.MainModule_ProvideImagePagerAdapterFactory;
import com.elvanor.rangervision.main.data.di.module.MainModule_ProvideLabPresenterFactory;
import com.elvanor.rangervision.main.data.di.module.MainModule_ProvideLabResultsAdapterFactory;
import com.elvanor.rangervision.main.data.di.module.MainModule_ProvideLabResultsPresenterFactory;
import com.elvanor.rangervision.main.data.di.module.MainModule_ProvideLoginPresenterFactory;
import com.elvanor.rangervision.main.data.di.module.MainModule_ProvideMainCollectionAdapterFactory;
import com.elvanor.rangervision.main.data.di.module.MainModule_ProvideMainPresenterFactory;
import com.elvanor.rangervision.main.data.di.module.MainModule_ProvideMapRefreshPresenterFactory;
import com.elvanor.rangervision.main.data.di.module.MainModule_ProvideMyCollectionPresenterFactory;
import com.elvanor.rangervision.main.data.di.module.MainModule_ProvideNewSightingFragmentPresenterFactory;
import com.elvanor.rangervision.main.data.di.module.MainModule_ProvideNewSightingPresenterFactory;
import com.elvanor.rangervision.main.data.di.module.MainModule_ProvideProfileFragmentPresenterFactory;
import com.elvanor.rangervision.main.data.di.module.MainModule_ProvideSightingDetailsPresenterFactory;
import com.elvanor.rangervision.main.data.di.module.MainModule_ProvideSplashPresenterFactory;
import com.elvanor.rangervision.main.data.di.module.UserModule;
import com.elvanor.rangervision.main.data.di.module.UserModule_ProvideMainCacheFactory;
import com.elvanor.rangervision.main.data.di.module.UserModule_ProvideMainDataRepositoryFactory;
import com.elvanor.rangervision.main.data.di.module.UserModule_ProvideMainDataStoreFactoryFactory;
import com.elvanor.rangervision.main.data.di.module.UserModule_ProvideMainServiceFactory;
import com.elvanor.rangervision.main.data.di.module.UserModule_ProvideUserFactory;
import com.elvanor.rangervision.main.data.model.User;
import com.elvanor.rangervision.main.data.repository.MainDataRepository;
import com.elvanor.rangervision.main.data.repository.MainDataStoreFactory;
import com.elvanor.rangervision.main.domain.helper.ConnectivityStatusHelper;
import com.elvanor.rangervision.main.domain.helper.FileOpsHelper;
import com.elvanor.rangervision.main.domain.helper.FileUriHelper;
import com.elvanor.rangervision.main.domain.helper.ImageOpsHelper;
import com.elvanor.rangervision.main.domain.helper.LocationHelperBus;
import com.elvanor.rangervision.main.domain.interactor.FieldNotesDialogUseCase;
import com.elvanor.rangervision.main.domain.interactor.FieldNotesDialogUseCase_Factory;
import com.elvanor.rangervision.main.domain.interactor.GetAddressFromLocationUseCase;
import com.elvanor.rangervision.main.domain.interactor.GetAddressFromLocationUseCase_Factory;
import com.elvanor.rangervision.main.domain.interactor.GetCategoriesUseCase;
import com.elvanor.rangervision.main.domain.interactor.GetCategoriesUseCase_Factory;
import com.elvanor.rangervision.main.domain.interactor.GetSpeciesUseCase;
import com.elvanor.rangervision.main.domain.interactor.LabResultsUseCase;
import com.elvanor.rangervision.main.domain.interactor.LabResultsUseCase_Factory;
import com.elvanor.rangervision.main.domain.interactor.LaboratoryUseCase;
import com.elvanor.rangervision.main.domain.interactor.LaboratoryUseCase_Factory;
import com.elvanor.rangervision.main.domain.interactor.LoginUseCase;
import com.elvanor.rangervision.main.domain.interactor.LoginUseCase_Factory;
import com.elvanor.rangervision.main.domain.interactor.MainUseCase;
import com.elvanor.rangervision.main.domain.interactor.MainUseCase_Factory;
import com.elvanor.rangervision.main.domain.interactor.MyCollectionUseCase;
import com.elvanor.rangervision.main.domain.interactor.MyCollectionUseCase_Factory;
import com.elvanor.rangervision.main.domain.interactor.NewSightingFragmentUseCase;
import com.elvanor.rangervision.main.domain.interactor.NewSightingFragmentUseCase_Factory;
import com.elvanor.rangervision.main.domain.interactor.ProfileUseCase;
import com.elvanor.rangervision.main.domain.interactor.ProfileUseCase_Factory;
import com.elvanor.rangervision.main.domain.interactor.SplashUseCase;
import com.elvanor.rangervision.main.domain.interactor.SplashUseCase_Factory;
import com.elvanor.rangervision.main.domain.interactor.UploadSightingUseCase;
import com.elvanor.rangervision.main.domain.interactor.UploadSightingUseCase_Factory;
import com.elvanor.rangervision.main.domain.repository.DomainRepository;
import com.elvanor.rangervision.main.domain.sessionmanager.NewSightingSubmissionManager;
import com.elvanor.rangervision.main.domain.sessionmanager.NewSightingSubmissionManager_Factory;
import com.elvanor.rangervision.main.presentation.activity.CategoryActivity;
import com.elvanor.rangervision.main.presentation.activity.CategoryActivity_MembersInjector;
import com.elvanor.rangervision.main.presentation.activity.FullScreenActivity;
import com.elvanor.rangervision.main.presentation.activity.FullScreenActivity_MembersInjector;
import com.elvanor.rangervision.main.presentation.activity.LabResultsActivity;
import com.elvanor.rangervision.main.presentation.activity.LabResultsActivity_MembersInjector;
import com.elvanor.rangervision.main.presentation.activity.LoginActivity;
import com.elvanor.rangervision.main.presentation.activity.LoginActivity_MembersInjector;
import com.elvanor.rangervision.main.presentation.activity.MainActivity;
import com.elvanor.rangervision.main.presentation.activity.MainActivity_MembersInjector;
import com.elvanor.rangervision.main.presentation.activity.NewSightingActivity;
import com.elvanor.rangervision.main.presentation.activity.NewSightingActivity_MembersInjector;
import com.elvanor.rangervision.main.presentation.activity.ParentActivity;
import com.elvanor.rangervision.main.presentation.activity.ParentActivity_MembersInjector;
import com.elvanor.rangervision.main.presentation.activity.SearchSpeciesActivity;
import com.elvanor.rangervision.main.presentation.activity.SearchSpeciesActivity_MembersInjector;
import com.elvanor.rangervision.main.presentation.activity.SightingDetailsActivity;
import com.elvanor.rangervision.main.presentation.activity.SightingDetailsActivity_MembersInjector;
import com.elvanor.rangervision.main.presentation.activity.SightingMapRefreshActivity;
import com.elvanor.rangervision.main.presentation.activity.SightingMapRefreshActivity_MembersInjector;
import com.elvanor.rangervision.main.presentation.activity.SplashActivity;
import com.elvanor.rangervision.main.presentation.activity.SplashActivity_MembersInjector;
import com.elvanor.rangervision.main.presentation.activity.TutorialActivity;
import com.elvanor.rangervision.main.presentation.activity.TutorialActivity_MembersInjector;
import com.elvanor.rangervision.main.presentation.adapter.CategoryAdapter;
import com.elvanor.rangervision.main.presentation.adapter.FullScreenPagerAdapter;
import com.elvanor.rangervision.main.presentation.adapter.FullScreenPagerAdapter_Factory;
import com.elvanor.rangervision.main.presentation.adapter.ImagePagerAdapter;
import com.elvanor.rangervision.main.presentation.adapter.LabResultsAdapter;
import com.elvanor.rangervision.main.presentation.adapter.MyCollectionAdapter;
import com.elvanor.rangervision.main.presentation.adapter.SearchSpeciesAdapter;
import com.elvanor.rangervision.main.presentation.adapter.TutorialPagerAdapter;
import com.elvanor.rangervision.main.presentation.adapter.TutorialPagerAdapter_Factory;
import com.elvanor.rangervision.main.presentation.dialogfragment.FieldNotesFragmentDialog;
import com.elvanor.rangervision.main.presentation.dialogfragment.FieldNotesFragmentDialog_MembersInjector;
import com.elvanor.rangervision.main.presentation.fragment.LaboratoryFragment;
import com.elvanor.rangervision.main.presentation.fragment.LaboratoryFragment_MembersInjector;
import com.elvanor.rangervision.main.presentation.fragment.MyCollectionFragment;
import com.elvanor.rangervision.main.presentation.fragment.MyCollectionFragment_MembersInjector;
import com.elvanor.rangervision.main.presentation.fragment.NewSightingFragment;
import com.elvanor.rangervision.main.presentation.fragment.NewSightingFragment_MembersInjector;
import com.elvanor.rangervision.main.presentation.fragment.ProfileFragment;
import com.elvanor.rangervision.main.presentation.fragment.ProfileFragment_MembersInjector;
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
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Outer level of the graph. One instance holds one shared context, cache, mapper, geocoder and set
 * of helpers for as long as it is kept. It can only be created through Builder, because the
 * constructor is private and needs a Builder whose AppModule is set.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Memoized source of the application context; every other outer-level provider that needs a
     * context, and the user level's cache provider, reads it from here.
     */
    private Provider<Context> provideApplicationContextProvider;

    /**
     * Cached AppCache; inject methods at every level pass this one instance to each activity they
     * fill, so all of them share it.
     */
    private Provider<AppCache> provideAppCacheProvider;

    private Provider<ObjectMapper> provideObjectMapperProvider;

    private Provider<Geocoder> provideGeoCoderProvider;

    /**
     * Cached FileUriHelper; also a constructor input of the ImageOpsHelper provider and, at the
     * screen level, of the sighting submission manager.
     */
    private Provider<FileUriHelper> provideFileUriHelperProvider;

    private Provider<ImageOpsHelper> provideImageOpsHelperProvider;

    private Provider<FileOpsHelper> provideFileOpsHelperProvider;

    /**
     * Cached LocationHelperBus, read by the screen level's map refresh presenter.
     */
    private Provider<LocationHelperBus> provideLocationHelperBusProvider;

    /**
     * Cached ConnectivityStatusHelper, passed to most screen-level presenters: main, collection,
     * lab, login, new sighting, map refresh and lab results.
     */
    private Provider<ConnectivityStatusHelper> provideConnectivityStatusHelperProvider;

    /**
     * Runs all provider wiring at once, so every field is set before any getter or inject method
     * can be called on the new instance.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Entry point for building the component; the returned Builder has no module until appModule
     * is called.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters. Each factory captures the provider fields as they are at that
     * moment, so a provider must be assigned before any line that passes it on. The context
     * provider comes first because six of the later factories take it; if it were moved down, they
     * would capture null and fail on their first get().
     */
    private void initialize(final Builder builder) {
        // DoubleCheck memoizes the module call, so AppModule builds the application context at
        // most once per component instance.
        this.provideApplicationContextProvider =
                DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
        // The cache factory receives the context provider and not a context, so the context is
        // fetched only when the cache is first requested.
        this.provideAppCacheProvider =
                DoubleCheck.provider(
                        AppModule_ProvideAppCacheFactory.create(
                                builder.appModule, provideApplicationContextProvider));
        this.provideObjectMapperProvider = DoubleCheck.provider(AppModule_ProvideObjectMapperFactory.create(builder.appModule));
        this.provideGeoCoderProvider = DoubleCheck.provider(AppModule_ProvideGeoCoderFactory.create(builder.appModule, provideApplicationContextProvider));
        this.provideFileUriHelperProvider = DoubleCheck.provider(AppModule_ProvideFileUriHelperFactory.create(builder.appModule, provideApplicationContextProvider));
        // Depends on the FileUriHelper provider assigned on the line above; swapping these two
        // lines would hand this factory a null provider.
        this.provideImageOpsHelperProvider = DoubleCheck.provider(AppModule_ProvideImageOpsHelperFactory.create(builder.appModule, provideApplicationContextProvider, provideFileUriHelperProvider));
        this.provideFileOpsHelperProvider = DoubleCheck.provider(AppModule_ProvideFileOpsHelperFactory.create(builder.appModule, provideApplicationContextProvider));
        this.provideLocationHelperBusProvider = DoubleCheck.provider(AppModule_ProvideLocationHelperBusFactory.create(builder.appModule, provideApplicationContextProvider));
        this.provideConnectivityStatusHelperProvider = DoubleCheck.provider(AppModule_ProvideConnectivityStatusHelperFactory.create(builder.appModule, provideApplicationContextProvider));
    }

    /**
     * Fills only the app cache field, for callers that hold the outer level and not a screen
     * level.
     */
    @Override
    public void inject(ParentActivity parentActivity) {
        injectParentActivity(parentActivity);
    }

    /**
     * Each of these getters returns the memoized instance, so repeated calls give the same object.
     * The first call may run the module method and anything it depends on, such as the context.
     */
    @Override
    public AppCache getAppCache() {
        return provideAppCacheProvider.get();
    }

    @Override
    public ObjectMapper getObjectMapper() {
        return provideObjectMapperProvider.get();
    }

    @Override
    public Geocoder getGeocoder() {
        return provideGeoCoderProvider.get();
    }

    @Override
    public FileUriHelper getFileUriHelper() {
        return provideFileUriHelperProvider.get();
    }

    @Override
    public ImageOpsHelper getImageOpsHelper() {
        return provideImageOpsHelperProvider.get();
    }

    @Override
    public FileOpsHelper getFileOpsHelper() {
        return provideFileOpsHelperProvider.get();
    }

    @Override
    public LocationHelperBus getLocationHelperBus() {
        return provideLocationHelperBusProvider.get();
    }

    @Override
    public ConnectivityStatusHelper getConnectivityStatusHelper() {
        return provideConnectivityStatusHelperProvider.get();
    }

    /**
     * Each call opens a separate user level with its own cached user, cache, service, store
     * factory and repository. Two calls with different modules share nothing at that level, but
     * both reuse this component's outer-level singletons.
     */
    @Override
    public UserComponent plus(final UserModule userModule) {
        return new UserComponentImpl(userModule);
    }

    /**
     * User level of the graph. As an inner class it reads the enclosing component's provider
     * fields, such as the context and geocoder providers, without copying them.
     */
    private final class UserComponentImpl implements UserComponent {

        /**
         * Cached user from the module; exposed through getUser, and not passed to any factory in
         * this level.
         */
        private Provider<User> provideUserProvider;

        private Provider<MainCache> provideMainCacheProvider;

        private Provider<MainService> provideMainServiceProvider;

        private Provider<MainDataStoreFactory> provideMainDataStoreFactoryProvider;

        /**
         * Cached DomainRepository that every use case factory in the screen level reads. So all
         * use cases opened from one user level share one repository, for example ten screen levels
         * made from the same user level still see one instance.
         */
        private Provider<DomainRepository> provideMainDataRepositoryProvider;

        /**
         * Kept as a field so that initialize, which runs after the constructor assigns it, can
         * pass it to each factory.
         */
        private final UserModule userModule;

        private UserComponentImpl(UserModule userModule) {
            // A null module throws NullPointerException here, before initialize runs, so no
            // provider is ever wired to a null module.
            this.userModule = Preconditions.checkNotNull(userModule);
            initialize();
        }

        /**
         * Builds the data chain in dependency order: user, cache (using the outer context),
         * service (using the outer geocoder), store factory (using cache and service), then
         * repository (using store factory). Each step needs the field set by an earlier line.
         */
        private void initialize() {
            this.provideUserProvider = DoubleCheck.provider(UserModule_ProvideUserFactory.create(userModule));
            this.provideMainCacheProvider = DoubleCheck.provider(UserModule_ProvideMainCacheFactory.create(userModule, provideApplicationContextProvider));
            // The service factory takes the outer-level geocoder provider, so each user level's
            // service is built around the one geocoder cached by the outer component.
            this.provideMainServiceProvider = DoubleCheck.provider(UserModule_ProvideMainServiceFactory.create(userModule, provideGeoCoderProvider));
            // The store factory joins the local cache and the remote service; it is created on
            // first use, which in turn forces both of those to be created.
            this.provideMainDataStoreFactoryProvider = DoubleCheck.provider(UserModule_ProvideMainDataStoreFactoryFactory.create(userModule, provideMainCacheProvider, provideMainServiceProvider));
            // Wrapped in DoubleCheck, so the repository is built once per user level however many
            // use cases request it.
            this.provideMainDataRepositoryProvider = DoubleCheck.provider(UserModule_ProvideMainDataRepositoryFactory.create(userModule, provideMainDataStoreFactoryProvider));
        }

        @Override
        public User getUser() {
            return provideUserProvider.get();
        }

        /**
         * Each call opens a new screen level tied to this user level's repository and the
         * outer-level helpers; its presenters and adapters are cached per returned instance, not
         * across calls.
         */
        @Override
        public MainComponent plus(MainModule mainModule) {
            return new MainComponentImpl(mainModule);
        }

        /**
         * Screen level of the graph. It mixes providers from all three levels: its own module for
         * presenters, adapters and activity context, the user level's repository, and the outer
         * level's helpers, app cache and object mapper.
         */
        private final class MainComponentImpl implements MainComponent {

            /**
             * Not memoized: each get() calls the module's activity context method again. The
             * cached adapters read it only once, when each adapter is first built.
             */
            private Provider<Context> provideActivityContextProvider;

            /**
             * Use case providers are left unscoped. Each one only feeds a memoized presenter, so a
             * use case is built when its presenter is first created and then lives inside that
             * presenter.
             */
            private Provider<MainUseCase> mainUseCaseProvider;

            private Provider<MainPresenter> provideMainPresenterProvider;

            private Provider<MyCollectionUseCase> myCollectionUseCaseProvider;

            private Provider<MyCollectionPresenter> provideMyCollectionPresenterProvider;

            private Provider<MyCollectionAdapter> provideMainCollectionAdapterProvider;

            private Provider<ProfileUseCase> profileUseCaseProvider;

            private Provider<ProfilePresenter> provideProfileFragmentPresenterProvider;

            private Provider<LaboratoryUseCase> laboratoryUseCaseProvider;

            private Provider<LaboratoryPresenter> provideLabPresenterProvider;

            private Provider<ImagePagerAdapter> provideImagePagerAdapterProvider;

            private Provider<NewSightingFragmentUseCase> newSightingFragmentUseCaseProvider;

            private Provider<NewSightingFragmentPresenter> provideNewSightingFragmentPresenterProvider;

            private Provider<SplashUseCase> splashUseCaseProvider;

            private Provider<SplashPresenter> provideSplashPresenterProvider;

            private Provider<LoginUseCase> loginUseCaseProvider;

            private Provider<LoginPresenter> provideLoginPresenterProvider;

            private Provider<SightingDetailsPresenter> provideSightingDetailsPresenterProvider;

            private Provider<UploadSightingUseCase> uploadSightingUseCaseProvider;

            private Provider<NewSightingSubmissionManager> newSightingSubmissionManagerProvider;

            private Provider<NewSightingPresenter> provideNewSightingPresenterProvider;

            private Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider;

            private Provider<CategoryPresenter> provideCategoryPresenterProvider;

            private Provider<GetAddressFromLocationUseCase> getAddressFromLocationUseCaseProvider;

            private Provider<SightingMapRefreshPresenter> provideMapRefreshPresenterProvider;

            private Provider<CategoryAdapter> provideCategoryAdapterProvider;

            private Provider<LabResultsUseCase> labResultsUseCaseProvider;

            private Provider<LabResultsPresenter> provideLabResultsPresenterProvider;

            private Provider<LabResultsAdapter> provideLabResultsAdapterProvider;

            private Provider<FieldNotesDialogUseCase> fieldNotesDialogUseCaseProvider;

            private Provider<FieldNotesDialogPresenter> provideFieldNotesDialogPresenterProvider;

            /**
             * Also read directly by the getters and inject methods that bypass providers, such as
             * the full-screen and search species adapters, which call the module method on each
             * use.
             */
            private final MainModule mainModule;

            /**
             * A null module throws NullPointerException here, before any provider is wired to it.
             */
            private MainComponentImpl(MainModule mainModule) {
                this.mainModule = Preconditions.checkNotNull(mainModule);
                initialize();
            }

            /**
             * Each line pairs a use case factory with the presenter that consumes it, and the use
             * case line must come first. The activity context provider must be assigned before the
             * first adapter line that reads it, which is why it sits just above the collection
             * adapter.
             */
            private void initialize() {
                this.mainUseCaseProvider = MainUseCase_Factory.create(provideMainDataRepositoryProvider);
                // Memoized, so every MainActivity injected from this screen level and every
                // getMainPresenter call share one presenter and one MainUseCase.
                this.provideMainPresenterProvider = DoubleCheck.provider(MainModule_ProvideMainPresenterFactory.create(mainModule, mainUseCaseProvider, provideConnectivityStatusHelperProvider));
                this.myCollectionUseCaseProvider = MyCollectionUseCase_Factory.create(provideMainDataRepositoryProvider);
                this.provideMyCollectionPresenterProvider = DoubleCheck.provider(MainModule_ProvideMyCollectionPresenterFactory.create(mainModule, myCollectionUseCaseProvider, provideConnectivityStatusHelperProvider));
                // Assigned here, before the collection, image pager, category and lab results
                // adapter factories read it; moving it below any of them would hand that factory a
                // null provider.
                this.provideActivityContextProvider = MainModule_ProvideActivityContextFactory.create(mainModule);
                this.provideMainCollectionAdapterProvider = DoubleCheck.provider(MainModule_ProvideMainCollectionAdapterFactory.create(mainModule, provideActivityContextProvider));
                this.profileUseCaseProvider = ProfileUseCase_Factory.create(provideMainDataRepositoryProvider);
                this.provideProfileFragmentPresenterProvider = DoubleCheck.provider(MainModule_ProvideProfileFragmentPresenterFactory.create(mainModule, profileUseCaseProvider));
                this.laboratoryUseCaseProvider = LaboratoryUseCase_Factory.create(provideMainDataRepositoryProvider);
                this.provideLabPresenterProvider = DoubleCheck.provider(MainModule_ProvideLabPresenterFactory.create(mainModule, laboratoryUseCaseProvider, provideConnectivityStatusHelperProvider));
                this.provideImagePagerAdapterProvider = DoubleCheck.provider(MainModule_ProvideImagePagerAdapterFactory.create(mainModule, provideActivityContextProvider));
                this.newSightingFragmentUseCaseProvider = NewSightingFragmentUseCase_Factory.create(provideMainDataRepositoryProvider);
                this.provideNewSightingFragmentPresenterProvider = DoubleCheck.provider(MainModule_ProvideNewSightingFragmentPresenterFactory.create(mainModule, newSightingFragmentUseCaseProvider));
                this.splashUseCaseProvider = SplashUseCase_Factory.create(provideMainDataRepositoryProvider);
                this.provideSplashPresenterProvider = DoubleCheck.provider(MainModule_ProvideSplashPresenterFactory.create(mainModule, splashUseCaseProvider));
                this.loginUseCaseProvider = LoginUseCase_Factory.create(provideMainDataRepositoryProvider);
                // The login presenter is the only presenter here that also takes the outer-level
                // object mapper, along with the login use case and the connectivity helper.
                this.provideLoginPresenterProvider = DoubleCheck.provider(MainModule_ProvideLoginPresenterFactory.create(mainModule, loginUseCaseProvider, provideConnectivityStatusHelperProvider, provideObjectMapperProvider));
                // This presenter factory takes only the module, so its presenter gets nothing from
                // the repository or from the helpers.
                this.provideSightingDetailsPresenterProvider = DoubleCheck.provider(MainModule_ProvideSightingDetailsPresenterFactory.create(mainModule));
                this.uploadSightingUseCaseProvider = UploadSightingUseCase_Factory.create(provideMainDataRepositoryProvider);
                // The submission manager is unscoped and combines the upload use case with three
                // outer-level helpers (file URI, image and file operations). It is built once,
                // when the new sighting presenter below is first requested.
                this.newSightingSubmissionManagerProvider = NewSightingSubmissionManager_Factory.create(uploadSightingUseCaseProvider, provideFileUriHelperProvider, provideImageOpsHelperProvider, provideFileOpsHelperProvider);
                this.provideNewSightingPresenterProvider = DoubleCheck.provider(MainModule_ProvideNewSightingPresenterFactory.create(mainModule, newSightingSubmissionManagerProvider, provideConnectivityStatusHelperProvider));
                this.getCategoriesUseCaseProvider = GetCategoriesUseCase_Factory.create(provideMainDataRepositoryProvider);
                this.provideCategoryPresenterProvider = DoubleCheck.provider(MainModule_ProvideCategoryPresenterFactory.create(mainModule, getCategoriesUseCaseProvider));
                this.provideCategoryAdapterProvider = DoubleCheck.provider(MainModule_ProvideCategoryAdapterFactory.create(mainModule, provideActivityContextProvider));
                this.getAddressFromLocationUseCaseProvider = GetAddressFromLocationUseCase_Factory.create(provideMainDataRepositoryProvider);
                // The map refresh presenter takes three inputs: the address lookup use case, the
                // outer location bus and the connectivity helper.
                this.provideMapRefreshPresenterProvider = DoubleCheck.provider(MainModule_ProvideMapRefreshPresenterFactory.create(mainModule, getAddressFromLocationUseCaseProvider, provideLocationHelperBusProvider, provideConnectivityStatusHelperProvider));
                this.labResultsUseCaseProvider = LabResultsUseCase_Factory.create(provideMainDataRepositoryProvider);
                this.provideLabResultsPresenterProvider = DoubleCheck.provider(MainModule_ProvideLabResultsPresenterFactory.create(mainModule, labResultsUseCaseProvider, provideConnectivityStatusHelperProvider));
                this.provideLabResultsAdapterProvider = DoubleCheck.provider(MainModule_ProvideLabResultsAdapterFactory.create(mainModule, provideActivityContextProvider));
                this.fieldNotesDialogUseCaseProvider = FieldNotesDialogUseCase_Factory.create(provideMainDataRepositoryProvider);
                this.provideFieldNotesDialogPresenterProvider = DoubleCheck.provider(MainModule_ProvideFieldNotesDialogPresenterFactory.create(mainModule, fieldNotesDialogUseCaseProvider));
            }

            /**
             * Each inject overload forwards to the matching private method. Through overloading,
             * the static type of the argument selects which fields are filled.
             */
            @Override
            public void inject(MainActivity mainActivity) {
                injectMainActivity(mainActivity);
            }

            @Override
            public void inject(MyCollectionFragment myCollectionFragment) {
                injectMyCollectionFragment(myCollectionFragment);
            }

            @Override
            public void inject(ProfileFragment profileFragment) {
                injectProfileFragment(profileFragment);
            }

            @Override
            public void inject(LaboratoryFragment laboratoryFragment) {
                injectLaboratoryFragment(laboratoryFragment);
            }

            @Override
            public void inject(NewSightingFragment newSightingFragment) {
                injectNewSightingFragment(newSightingFragment);
            }

            @Override
            public void inject(SplashActivity splashActivity) {
                injectSplashActivity(splashActivity);
            }

            @Override
            public void inject(LoginActivity loginActivity) {
                injectLoginActivity(loginActivity);
            }

            @Override
            public void inject(SightingDetailsActivity sightingDetailsActivity) {
                injectSightingDetailsActivity(sightingDetailsActivity);
            }

            @Override
            public void inject(FullScreenActivity fullScreenActivity) {
                injectFullScreenActivity(fullScreenActivity);
            }

            @Override
            public void inject(NewSightingActivity newSightingActivity) {
                injectNewSightingActivity(newSightingActivity);
            }

            @Override
            public void inject(CategoryActivity categoryActivity) {
                injectCategoryActivity(categoryActivity);
            }

            @Override
            public void inject(SightingMapRefreshActivity sightingMapRefreshActivity) {
                injectSightingMapRefreshActivity(sightingMapRefreshActivity);
            }

            @Override
            public void inject(LabResultsActivity labResultsActivity) {
                injectLabResultsActivity(labResultsActivity);
            }

            @Override
            public void inject(FieldNotesFragmentDialog fieldNotesFragmentDialog) {
                injectFieldNotesFragmentDialog(fieldNotesFragmentDialog);
            }

            @Override
            public void inject(SearchSpeciesActivity searchSpeciesActivity) {
                injectSearchSpeciesActivity(searchSpeciesActivity);
            }

            @Override
            public void inject(TutorialActivity tutorialActivity) {
                injectTutorialActivity(tutorialActivity);
            }

            /**
             * The presenter getters below return the memoized instance, which is the same object
             * the inject methods place into screens of this level.
             */
            @Override
            public SplashPresenter getSplashPresenter() {
                return provideSplashPresenterProvider.get();
            }

            @Override
            public LoginPresenter getLoginPresenter() {
                return provideLoginPresenterProvider.get();
            }

            @Override
            public MainPresenter getMainPresenter() {
                return provideMainPresenterProvider.get();
            }

            @Override
            public SightingDetailsPresenter getSightingDetailsPresenter() {
                return provideSightingDetailsPresenterProvider.get();
            }

            @Override
            public MyCollectionPresenter getMyCollectionPresenter() {
                return provideMyCollectionPresenterProvider.get();
            }

            @Override
            public LaboratoryPresenter getLabPresenter() {
                return provideLabPresenterProvider.get();
            }

            @Override
            public NewSightingPresenter getNewSightingPresenter() {
                return provideNewSightingPresenterProvider.get();
            }

            @Override
            public NewSightingFragmentPresenter getNewSightingFragmentPresenter() {
                return provideNewSightingFragmentPresenterProvider.get();
            }

            @Override
            public ProfilePresenter getProfilePresenter() {
                return provideProfileFragmentPresenterProvider.get();
            }

            @Override
            public CategoryPresenter getCategoryPresenter() {
                return provideCategoryPresenterProvider.get();
            }

            @Override
            public SightingMapRefreshPresenter getMapRefreshPresenter() {
                return provideMapRefreshPresenterProvider.get();
            }

            @Override
            public LabResultsPresenter getLabResultsPresenter() {
                return provideLabResultsPresenterProvider.get();
            }

            @Override
            public FieldNotesDialogPresenter getFieldNotesPresenter() {
                return provideFieldNotesDialogPresenterProvider.get();
            }

            /**
             * Not cached: each call builds a new presenter around a new GetSpeciesUseCase, though
             * every one wraps the same user-level repository.
             */
            @Override
            public SearchSpeciesPresenter getSearchSpeciesPresenter() {
                return new SearchSpeciesPresenter(new GetSpeciesUseCase(provideMainDataRepositoryProvider.get()));
            }

            /**
             * Not cached: each call returns a new presenter with no dependencies.
             */
            @Override
            public TutorialPresenter getTutorialPresenter() {
                return new TutorialPresenter();
            }

            /**
             * These three getters expose user-level singletons, so every screen level made from
             * one user level returns the same service, cache and store factory.
             */
            @Override
            public MainService getMainService() {
                return provideMainServiceProvider.get();
            }

            @Override
            public MainCache getMainCache() {
                return provideMainCacheProvider.get();
            }

            @Override
            public MainDataStoreFactory getMainDataStoreFactory() {
                return provideMainDataStoreFactoryProvider.get();
            }

            /**
             * Builds a new MainDataRepository on every call around the shared store factory. This
             * instance is separate from the cached DomainRepository that the use cases receive.
             */
            @Override
            public MainDataRepository getMainDataRepository() {
                return new MainDataRepository(provideMainDataStoreFactoryProvider.get());
            }

            @Override
            public MyCollectionAdapter getMyCollectionAdapter() {
                return provideMainCollectionAdapterProvider.get();
            }

            @Override
            public ImagePagerAdapter getImagePagerAdapter() {
                return provideImagePagerAdapterProvider.get();
            }

            /**
             * Not cached: a new adapter per call, built from a fresh module call. A null context
             * from the module throws NullPointerException with the given message instead of
             * reaching the adapter.
             */
            @Override
            public FullScreenPagerAdapter getFullscreenPagerAdapter() {
                return FullScreenPagerAdapter_Factory.newFullScreenPagerAdapter(Preconditions.checkNotNull(mainModule.provideActivityContext(), "Cannot return null from a non-@Nullable @Provides method"));
            }

            @Override
            public CategoryAdapter getCategoryAdapter() {
                return provideCategoryAdapterProvider.get();
            }

            @Override
            public LabResultsAdapter getLabResultsAdapter() {
                return provideLabResultsAdapterProvider.get();
            }

            /**
             * Same pattern as the full-screen adapter: a new adapter per call and a null check on
             * the module's context.
             */
            @Override
            public SearchSpeciesAdapter getSearchSpeciesAdapter() {
                return new SearchSpeciesAdapter(Preconditions.checkNotNull(mainModule.provideActivityContext(), "Cannot return null from a non-@Nullable @Provides method"));
            }

            /**
             * Not cached: each call returns a new pager adapter with no inputs.
             */
            @Override
            public TutorialPagerAdapter getTutorialPagerAdapter() {
                return TutorialPagerAdapter_Factory.newTutorialPagerAdapter();
            }

            /**
             * Activity injectors fill the shared app cache first and then the screen-specific
             * members. Every activity injected here gets the single outer-level AppCache.
             */
            private MainActivity injectMainActivity(MainActivity instance) {
                ParentActivity_MembersInjector.injectAppCache(instance, provideAppCacheProvider.get());
                MainActivity_MembersInjector.injectPresenterInstance(instance, provideMainPresenterProvider.get());
                return instance;
            }

            /**
             * Fragment injectors set no app cache, only presenter and adapter fields. Because both
             * providers are memoized, two MyCollectionFragment instances injected from one screen
             * level share one presenter and one adapter.
             */
            private MyCollectionFragment injectMyCollectionFragment(MyCollectionFragment instance) {
                MyCollectionFragment_MembersInjector.injectPresenterInstance(instance, provideMyCollectionPresenterProvider.get());
                MyCollectionFragment_MembersInjector.injectMyCollectionAdapter(instance, provideMainCollectionAdapterProvider.get());
                return instance;
            }

            /**
             * Writes only the cached profile presenter into the fragment.
             */
            private ProfileFragment injectProfileFragment(ProfileFragment instance) {
                ProfileFragment_MembersInjector.injectPresenter(instance, provideProfileFragmentPresenterProvider.get());
                return instance;
            }

            /**
             * The image pager adapter given here is the same cached instance that
             * injectSightingDetailsActivity hands out, so a lab fragment and a sighting details
             * activity on the same screen level share it.
             */
            private LaboratoryFragment injectLaboratoryFragment(LaboratoryFragment instance) {
                LaboratoryFragment_MembersInjector.injectPresenter(instance, provideLabPresenterProvider.get());
                LaboratoryFragment_MembersInjector.injectAdapter(instance, provideImagePagerAdapterProvider.get());
                return instance;
            }

            /**
             * Writes only the cached new sighting fragment presenter.
             */
            private NewSightingFragment injectNewSightingFragment(NewSightingFragment instance) {
                NewSightingFragment_MembersInjector.injectPresenter(instance, provideNewSightingFragmentPresenterProvider.get());
                return instance;
            }

            /**
             * Same app-cache-then-presenter order as MainActivity, using the cached splash
             * presenter.
             */
            private SplashActivity injectSplashActivity(SplashActivity instance) {
                ParentActivity_MembersInjector.injectAppCache(instance, provideAppCacheProvider.get());
                SplashActivity_MembersInjector.injectPresenterInstance(instance, provideSplashPresenterProvider.get());
                return instance;
            }

            /**
             * Same app-cache-then-presenter order, using the cached login presenter.
             */
            private LoginActivity injectLoginActivity(LoginActivity instance) {
                ParentActivity_MembersInjector.injectAppCache(instance, provideAppCacheProvider.get());
                LoginActivity_MembersInjector.injectPresenterInstance(instance, provideLoginPresenterProvider.get());
                return instance;
            }

            /**
             * Gives the activity the cached details presenter and the shared cached image pager
             * adapter.
             */
            private SightingDetailsActivity injectSightingDetailsActivity(SightingDetailsActivity instance) {
                ParentActivity_MembersInjector.injectAppCache(instance, provideAppCacheProvider.get());
                SightingDetailsActivity_MembersInjector.injectPresenterInstance(instance, provideSightingDetailsPresenterProvider.get());
                SightingDetailsActivity_MembersInjector.injectImagePagerAdapter(instance, provideImagePagerAdapterProvider.get());
                return instance;
            }

            /**
             * Unlike the cached adapters, each injection builds a new full-screen adapter from a
             * new module call, so two FullScreenActivity instances never share one.
             */
            private FullScreenActivity injectFullScreenActivity(FullScreenActivity instance) {
                ParentActivity_MembersInjector.injectAppCache(instance, provideAppCacheProvider.get());
                FullScreenActivity_MembersInjector.injectMAdapter(instance, FullScreenPagerAdapter_Factory.newFullScreenPagerAdapter(Preconditions.checkNotNull(mainModule.provideActivityContext(), "Cannot return null from a non-@Nullable @Provides method")));
                return instance;
            }

            /**
             * Passes the cached new sighting presenter, whose submission manager was built once
             * with it.
             */
            private NewSightingActivity injectNewSightingActivity(NewSightingActivity instance) {
                ParentActivity_MembersInjector.injectAppCache(instance, provideAppCacheProvider.get());
                NewSightingActivity_MembersInjector.injectPresenterInstance(instance, provideNewSightingPresenterProvider.get());
                return instance;
            }

            /**
             * Presenter and adapter both come from memoized providers, so every CategoryActivity
             * on this screen level shares them.
             */
            private CategoryActivity injectCategoryActivity(CategoryActivity instance) {
                ParentActivity_MembersInjector.injectAppCache(instance, provideAppCacheProvider.get());
                CategoryActivity_MembersInjector.injectPresenterInstance(instance, provideCategoryPresenterProvider.get());
                CategoryActivity_MembersInjector.injectCategoryAdapter(instance, provideCategoryAdapterProvider.get());
                return instance;
            }

            /**
             * Gives the activity the cached map refresh presenter, which holds the outer location
             * bus.
             */
            private SightingMapRefreshActivity injectSightingMapRefreshActivity(SightingMapRefreshActivity instance) {
                ParentActivity_MembersInjector.injectAppCache(instance, provideAppCacheProvider.get());
                SightingMapRefreshActivity_MembersInjector.injectPresenterInstance(instance, provideMapRefreshPresenterProvider.get());
                return instance;
            }

            /**
             * For example, two LabResultsActivity instances injected from one screen level receive
             * the same presenter and the same adapter, because both providers are memoized.
             */
            private LabResultsActivity injectLabResultsActivity(LabResultsActivity instance) {
                ParentActivity_MembersInjector.injectAppCache(instance, provideAppCacheProvider.get());
                LabResultsActivity_MembersInjector.injectPresenterInstance(instance, provideLabResultsPresenterProvider.get());
                LabResultsActivity_MembersInjector.injectLabResultsAdapter(instance, provideLabResultsAdapterProvider.get());
                return instance;
            }

            /**
             * The dialog gets no app cache, only the cached field notes presenter.
             */
            private FieldNotesFragmentDialog injectFieldNotesFragmentDialog(FieldNotesFragmentDialog instance) {
                FieldNotesFragmentDialog_MembersInjector.injectPresenterInstance(instance, provideFieldNotesDialogPresenterProvider.get());
                return instance;
            }

            /**
             * Every injection builds a new presenter, use case and adapter. Only the repository
             * inside the use case and the app cache are shared with other screens.
             */
            private SearchSpeciesActivity injectSearchSpeciesActivity(SearchSpeciesActivity instance) {
                ParentActivity_MembersInjector.injectAppCache(instance, provideAppCacheProvider.get());
                SearchSpeciesActivity_MembersInjector.injectPresenter(instance, new SearchSpeciesPresenter(new GetSpeciesUseCase(provideMainDataRepositoryProvider.get())));
                // A null activity context from the module throws NullPointerException here, after
                // the app cache and presenter are already set on the instance.
                SearchSpeciesActivity_MembersInjector.injectAdapter(instance, new SearchSpeciesAdapter(Preconditions.checkNotNull(mainModule.provideActivityContext(), "Cannot return null from a non-@Nullable @Provides method")));
                return instance;
            }

            /**
             * Fills all three fields with objects that are built new on each call, apart from the
             * shared app cache.
             */
            private TutorialActivity injectTutorialActivity(TutorialActivity instance) {
                ParentActivity_MembersInjector.injectAppCache(instance, provideAppCacheProvider.get());
                TutorialActivity_MembersInjector.injectPresenter(instance, new TutorialPresenter());
                TutorialActivity_MembersInjector.injectMAdapter(instance, TutorialPagerAdapter_Factory.newTutorialPagerAdapter());
                return instance;
            }
        }
    }

    /**
     * Used by the outer-level inject(ParentActivity); it sets the cached AppCache and nothing
     * else.
     */
    private ParentActivity injectParentActivity(ParentActivity instance) {
        ParentActivity_MembersInjector.injectAppCache(instance, provideAppCacheProvider.get());
        return instance;
    }

    /**
     * Collects the one required module before the component is built; appModule may be called
     * again to replace it until build runs.
     */
    public static final class Builder {
        private AppModule appModule;

        /**
         * Private so that builder() is the only way to get one.
         */
        private Builder() {
        }

        /**
         * Each call builds a new component with its own singletons, so calling it twice yields two
         * separate graphs that share nothing.
         */
        public AppComponent build() {
            // Fails fast when the module was never supplied, naming the missing module class in
            // the message, instead of wiring every provider to a null module.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        public Builder appModule(AppModule appModule) {
            // A null argument throws NullPointerException at once and leaves any module set
            // earlier in place.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
