/*
 * Serves as the domain repository by handing each call to one of two data stores taken from
 * MainDataStoreFactory. Network operations (login, sighting lists, questions, address lookup,
 * upload, logout, lab results, species search and fetching competition info) go to the remote
 * store. Auth token, categories, cached competition info, saved sightings and cache clearing go to
 * the disk store. The factory builds a new store object on every call, so the repository keeps
 * nothing but the factory reference. Results come back exactly as the stores produce them, with no
 * scheduling or error handling added here.
 */
package com.elvanor.rangervision.main.data.repository;

import com.elvanor.rangervision.main.domain.model.Category;
import com.elvanor.rangervision.main.domain.model.CompetitionInfo;
import com.elvanor.rangervision.main.domain.model.LabResultsResponse;
import com.elvanor.rangervision.main.domain.model.LoginResponse;
import com.elvanor.rangervision.main.domain.model.QuestionResponse;
import com.elvanor.rangervision.main.domain.model.Sighting;
import com.elvanor.rangervision.main.domain.model.SpeciesResponse;
import com.elvanor.rangervision.main.domain.repository.DomainRepository;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class MainDataRepository implements DomainRepository {
    /**
     * Sole collaborator; every method asks it for a fresh store of the kind that method needs.
     */
    private MainDataStoreFactory mainDataStoreFactory;

    @Inject
    public MainDataRepository(MainDataStoreFactory mainDataStoreFactory) {
        this.mainDataStoreFactory = mainDataStoreFactory;
    }

    @Override
    public Observable<LoginResponse> login(HashMap<String, String> params) {
        // Only the "email" and "password" keys are read and any other entries are ignored; a
        // missing key passes null on. Example: {email=e, password=p} becomes login("e", "p").
        return mainDataStoreFactory.getRemoteDataSource().login(
                params.get("email"),
                params.get("password"));
    }

    @Override
    public String getUserAuth() {
        // Synchronous read from the disk store, the same cache that setUserAuth below writes to.
        return mainDataStoreFactory.getDiskDataSource().getUserAuth();
    }

    @Override
    public void setUserAuth(String auth) {
        mainDataStoreFactory.getDiskDataSource().setUserAuth(auth);
    }

    @Override
    public Observable<List<Sighting>> pendingSightings(String auth, String offset) {
        // The offset text is passed through untouched; the remote store adds its fixed client tag
        // before it.
        return mainDataStoreFactory.getRemoteDataSource().pendingSightings(auth, offset);
    }

    @Override
    public Observable<List<Sighting>> acceptedSightings(String auth, String offset) {
        return mainDataStoreFactory.getRemoteDataSource().acceptedSightings(auth, offset);
    }

    @Override
    public Observable<QuestionResponse> getQuestion(String auth) {
        return mainDataStoreFactory.getRemoteDataSource().getQuestion(auth);
    }

    @Override
    public Observable<QuestionResponse> answerQuestion(String auth, String sightingId, String category, String skip, String taxonKey, String cname, String sname, String speciesText) {
        // All eight arguments are forwarded in the same order; the remote store inserts the client
        // tag after auth.
        return mainDataStoreFactory.getRemoteDataSource().answerQuestion(auth, sightingId, category, skip, taxonKey, cname, sname, speciesText);
    }

    @Override
    public void clearCache() {
        // Clears only the local cache through MainCache.clear; logout is a separate remote call.
        mainDataStoreFactory.getDiskDataSource().clearCache();
    }

    @Override
    public List<Category> getCategories() {
        // Categories are read and written synchronously, unlike the Observable-based network
        // calls.
        return mainDataStoreFactory.getDiskDataSource().getCategories();
    }

    @Override
    public void setCategories(List<Category> categories) {
        mainDataStoreFactory.getDiskDataSource().setCategories(categories);
    }

    @Override
    public Observable<String> getAddress(Double lat, Double lon) {
        // Coordinates go to the remote store, which sends no auth and no client tag for this call.
        return mainDataStoreFactory.getRemoteDataSource().getAddress(lat, lon);
    }

    @Override
    public Observable<ResponseBody> logout(String auth) {
        return mainDataStoreFactory.getRemoteDataSource().logout(auth);
    }

    @Override
    public Observable<ResponseBody> uploadSighting(String auth, Map<String, RequestBody> params, Map<Integer, MultipartBody.Part> partMap) {
        // Text fields and file parts arrive in separate maps; the remote store hands them to the
        // service with the parts map first.
        return mainDataStoreFactory.getRemoteDataSource().uploadSighting(auth, params, partMap);
    }

    @Override
    public Observable<List<LabResultsResponse>> getLabResults(String auth, Integer offset) {
        // The offset is an Integer here, unlike the String offset of the sighting lists; the
        // remote store turns it into text.
        return mainDataStoreFactory.getRemoteDataSource().getLabResults(auth, offset);
    }

    @Override
    public Observable<CompetitionInfo> fetchCompetitionInfo(String auth) {
        // Asks the server. getCompetitionInfo below instead reads the copy held in the cache, yet
        // still returns an Observable.
        return mainDataStoreFactory.getRemoteDataSource().fetchCompetitionInfo(auth);
    }

    @Override
    public Observable<CompetitionInfo> getCompetitionInfo() {
        return mainDataStoreFactory.getDiskDataSource().getCompetitionInfo();
    }

    @Override
    public void setCompetitionInfo(CompetitionInfo competitionInfo) {
        // Hands the value to the cache, the same MainCache that getCompetitionInfo reads from.
        mainDataStoreFactory.getDiskDataSource().setCompetitionInfo(competitionInfo);
    }

    @Override
    public List<Sighting> getSavedSightings() {
        return mainDataStoreFactory.getDiskDataSource().getSavedSightings();
    }

    @Override
    public boolean storeSighting(Sighting sighting) {
        // The cache's boolean result is passed back unchanged.
        return mainDataStoreFactory.getDiskDataSource().storeSighting(sighting);
    }

    @Override
    public Observable<SpeciesResponse> getSpecies(String auth, HashMap<String, String> params) {
        // The species query travels as a free-form map and is passed to the service whole.
        return mainDataStoreFactory.getRemoteDataSource().getSpecies(auth, params);
    }
}
