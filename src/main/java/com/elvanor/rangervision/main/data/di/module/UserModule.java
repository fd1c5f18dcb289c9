/*
 * Declares the objects for one user's scope: the User the module was built with, a MainCache on
 * the application context, a MainService wrapping a Retrofit client plus a Geocoder, a
 * MainDataStoreFactory combining service and cache, and a DomainRepository on top of that factory.
 * Every provider is @UserScope, so within one scoped component each object is created once and
 * shared. The chain runs from cache and service, to store factory, to repository.
 */
package com.elvanor.rangervision.main.data.di.module;

import android.content.Context;
import android.location.Geocoder;

import com.elvanor.rangervision.main.data.api.BaseService;
import com.elvanor.rangervision.main.data.api.MainService;
import com.elvanor.rangervision.main.data.cache.MainCache;
import com.elvanor.rangervision.main.data.di.qualifier.ApplicationContext;
import com.elvanor.rangervision.main.data.di.scope.UserScope;
import com.elvanor.rangervision.main.data.model.User;
import com.elvanor.rangervision.main.data.repository.MainDataRepository;
import com.elvanor.rangervision.main.data.repository.MainDataStoreFactory;
import com.elvanor.rangervision.main.domain.repository.DomainRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class UserModule {

    /**
     * Set once by the constructor; provideUser hands back this same reference each time.
     */
    private User user;

    public UserModule(User user) {
        this.user = user;
    }

    @UserScope
    @Provides
    public User provideUser() {
        return user;
    }


    @UserScope
    @Provides
    public MainCache provideMainCache(@ApplicationContext Context context) {
        return new MainCache(context);
    }

    @UserScope
    @Provides
    public MainService provideMainService(Geocoder geocoder) {
        return new MainService(BaseService.getRetrofitAdapter().create(MainService.Service.class), geocoder);
    }

    @UserScope
    @Provides
    public MainDataStoreFactory provideMainDataStoreFactory(MainCache mainCache, MainService mainService) {
        return new MainDataStoreFactory(mainService, mainCache);
    }

    @UserScope
    @Provides
    public DomainRepository provideMainDataRepository(MainDataStoreFactory mainDataStoreFactory) {
        return new MainDataRepository(mainDataStoreFactory);
    }
}
