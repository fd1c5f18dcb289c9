/*
 * Hands out data stores. Each getRemoteDataSource call wraps the shared MainService in a new
 * RemoteMainDataSource, and each getDiskDataSource call wraps the shared MainCache in a new
 * DiskMainDataSource. Both store types hold only that one reference, so building one per call
 * keeps no state apart between calls.
 */
package com.elvanor.rangervision.main.data.repository;

import com.elvanor.rangervision.main.data.api.MainService;
import com.elvanor.rangervision.main.data.cache.MainCache;
import com.elvanor.rangervision.main.data.repository.datasource.DiskMainDataSource;
import com.elvanor.rangervision.main.data.repository.datasource.MainDataStore;
import com.elvanor.rangervision.main.data.repository.datasource.RemoteMainDataSource;

import javax.inject.Inject;

public class MainDataStoreFactory {
    /**
     * Overwritten by each getter with the store it just built; the getters return that new object.
     */
    private MainDataStore mainDataStore;
    private MainService mainService;
    private MainCache mainCache;

    @Inject
    public MainDataStoreFactory(MainService mainService,
                                MainCache mainCache) {
        this.mainService = mainService;
        // Every disk store built here gets this same cache, so all of them see the same stored
        // data.
        this.mainCache = mainCache;
    }

    public MainDataStore getRemoteDataSource() {
        mainDataStore = new RemoteMainDataSource(mainService);
        return mainDataStore;
    }

    public MainDataStore getDiskDataSource() {
        mainDataStore = new DiskMainDataSource(mainCache);
        return mainDataStore;
    }
}
