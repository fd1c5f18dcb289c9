/*
 * Local side of MainDataStore. Each storage method forwards to a single MainCache call and returns
 * its result unchanged, covering the auth token, categories, competition info, saved sightings and
 * clearing the cache. The instance holds only the cache reference, so the new instance
 * MainDataStoreFactory builds per request still reaches the same stored data through the shared
 * cache. MainDataRepository sends every network operation to RemoteMainDataSource instead.
 */
package com.elvanor.rangervision.main.data.repository.datasource;

import com.elvanor.rangervision.main.data.cache.MainCache;
import com.elvanor.rangervision.main.domain.model.Category;
import com.elvanor.rangervision.main.domain.model.CompetitionInfo;
import com.elvanor.rangervision.main.domain.model.LabResultsResponse;
import com.elvanor.rangervision.main.domain.model.LoginResponse;
import com.elvanor.rangervision.main.domain.model.QuestionResponse;
import com.elvanor.rangervision.main.domain.model.Sighting;
import com.elvanor.rangervision.main.domain.model.SpeciesResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class DiskMainDataSource implements MainDataStore {
    /**
     * The only state, shared with every other disk store made by the same factory.
     */
    private MainCache mainCache;

    public DiskMainDataSource(MainCache mainCache) {
        this.mainCache = mainCache;
    }

    @Override
    public String getUserAuth() {
        return mainCache.getUserAuth();
    }

    @Override
    public void setUserAuth(String auth) {
        mainCache.setUserAuth(auth);
    }

    @Override
    public void clearCache() {
        // Delegates to MainCache.clear; which stored values go is decided by the cache.
        mainCache.clear();
    }

    @Override
    public List<Category> getCategories() {
        return mainCache.getCategories();
    }

    @Override
    public void setCategories(List<Category> categories) {
        // The name differs between the layers: setCategories maps to storeCategories.
        mainCache.storeCategories(categories);
    }

    @Override
    public Observable<CompetitionInfo> getCompetitionInfo() {
        // Unlike the other cache reads, this one is asynchronous because the cache itself returns
        // an Observable.
        return mainCache.getCompetitionInfo();
    }

    @Override
    public void setCompetitionInfo(CompetitionInfo competitionInfo) {
        mainCache.setCompetitionInfo(competitionInfo);
    }

    @Override
    public List<Sighting> getSavedSightings() {
        return mainCache.getSavedSightings();
    }

    @Override
    public boolean storeSighting(Sighting sighting) {
        // The call becomes saveSighting, and its boolean goes back to the repository as is.
        return mainCache.saveSighting(sighting);
    }

    /**
     * From here on the methods are network operations, which MainDataRepository routes to
     * RemoteMainDataSource.
     */
    @Override
    public Observable<LoginResponse> login(String email, String password) {
        return null;
    }

    @Override
    public Observable<List<Sighting>> pendingSightings(String auth, String offset) {
        return null;
    }

    @Override
    public Observable<List<Sighting>> acceptedSightings(String auth, String offset) {
        return null;
    }

    @Override
    public Observable<QuestionResponse> getQuestion(String auth) {
        return null;
    }

    @Override
    public Observable<QuestionResponse> answerQuestion(String auth, String sightingId, String category, String skip, String taxonKey, String cname, String sname, String speciesText) {
        return null;
    }

    @Override
    public Observable<String> getAddress(Double lat, Double lon) {
        return null;
    }

    @Override
    public Observable<ResponseBody> logout(String auth) {
        return null;
    }

    @Override
    public Observable<ResponseBody> uploadSighting(String auth, Map<String, RequestBody> params, Map<Integer, MultipartBody.Part> partMap) {
        return null;
    }

    @Override
    public Observable<List<LabResultsResponse>> getLabResults(String auth, Integer offset) {
        return null;
    }

    @Override
    public Observable<CompetitionInfo> fetchCompetitionInfo(String auth) {
        return null;
    }

    @Override
    public Observable<SpeciesResponse> getSpecies(String auth, HashMap<String, String> params) {
        return null;
    }
}
