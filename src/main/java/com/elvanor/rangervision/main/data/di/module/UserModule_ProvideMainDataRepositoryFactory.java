/*
 * Supplies the DomainRepository by taking a MainDataStoreFactory from its provider and passing it
 * to UserModule.provideMainDataRepository, which wraps it in a new MainDataRepository. The store
 * factory is requested on each get() call, not when this factory is constructed.
 */
package com.elvanor.rangervision.main.data.di.module;

import com.elvanor.rangervision.main.data.repository.MainDataStoreFactory;
import com.elvanor.rangervision.main.domain.repository.DomainRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideMainDataRepositoryFactory implements Factory<DomainRepository> {
    private final UserModule module;
    private final Provider<MainDataStoreFactory> mainDataStoreFactoryProvider;

    public UserModule_ProvideMainDataRepositoryFactory(UserModule module, Provider<MainDataStoreFactory> mainDataStoreFactoryProvider) {
        this.module = module;
        this.mainDataStoreFactoryProvider = mainDataStoreFactoryProvider;
    }

    /**
     * Null results never escape: checkNotNull throws a NullPointerException with the given message
     * instead.
     */
    @Override public DomainRepository get() {
        return Preconditions.checkNotNull(
                module.provideMainDataRepository(mainDataStoreFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DomainRepository> create(UserModule module, Provider<MainDataStoreFactory> mainDataStoreFactoryProvider) {
        return new UserModule_ProvideMainDataRepositoryFactory(module, mainDataStoreFactoryProvider);
    }
}
