/*
 * Network side of MainDataStore. Each network method forwards to the matching MainService call and
 * returns its Observable unchanged. login, the two sighting lists, getQuestion, answerQuestion,
 * logout and getLabResults add the fixed client tag "ranger_vision" as an extra argument;
 * getAddress, uploadSighting, fetchCompetitionInfo and getSpecies do not. The instance holds only
 * the service, so every store the factory builds shares it. MainDataRepository sends the local
 * storage methods to DiskMainDataSource, not here.
 */
package com.elvanor.rangervision.main.data.repository.datasource;

import com.elvanor.rangervision.main.data.api.MainService;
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

public class RemoteMainDataSource implements MainDataStore {
    private MainService mainService;

    public RemoteMainDataSource(MainService mainService) {
        this.mainService = mainService;
    }

    @Override
    public Observable<LoginResponse> login(String email, String password) {
        // Credentials go out with the client tag as the third argument.
        return mainService.login(email, password, "ranger_vision");
    }

    @Override
    public String getUserAuth() {
        // Auth is held by the disk store, which is where the repository reads it.
        return null;
    }

    @Override
    public void setUserAuth(String auth) {

    }

    @Override
    public Observable<List<Sighting>> pendingSightings(String auth, String offset) {
        // The service takes the tag before the offset, so its argument order differs from this
        // method's signature.
        return mainService.getPendingSightings(auth, "ranger_vision", offset);
    }

    @Override
    public Observable<List<Sighting>> acceptedSightings(String auth, String offset) {
        return mainService.getAcceptedSightings(auth, "ranger_vision", offset);
    }

    @Override
    public Observable<QuestionResponse> getQuestion(String auth) {
        return mainService.getQuestion(auth, "ranger_vision");
    }

    @Override
    public Observable<QuestionResponse> answerQuestion(String auth, String sightingId, String category, String skip, String taxonKey, String cname, String sname, String speciesText) {
        // The tag is inserted second, and the seven arguments after auth keep their order.
        return mainService.answerQuestion(auth, "ranger_vision", sightingId, category, skip, taxonKey, cname, sname, speciesText);
    }

    @Override
    public void clearCache() {

    }

    @Override
    public List<Category> getCategories() {
        return null;
    }

    @Override
    public void setCategories(List<Category> categories) {

    }

    @Override
    public Observable<String> getAddress(Double lat, Double lon) {
        // Sends coordinates only, with no auth and no tag.
        return mainService.getAddress(lat, lon);
    }

    @Override
    public Observable<ResponseBody> logout(String auth) {
        return mainService.logout(auth, "ranger_vision");
    }

    @Override
    public Observable<ResponseBody> uploadSighting(String auth, Map<String, RequestBody> params, Map<Integer, MultipartBody.Part> partMap) {
        // The service takes partMap before params, the reverse of this method's order.
        return mainService.uploadSighting(auth, partMap, params);
    }

    @Override
    public Observable<List<LabResultsResponse>> getLabResults(String auth, Integer offset) {
        // An offset of 42 is sent as "42". A null one becomes the text "null".
        return mainService.getLabResults(auth, "ranger_vision", String.valueOf(offset));
    }

    @Override
    public Observable<CompetitionInfo> fetchCompetitionInfo(String auth) {
        // Sends auth only, with no tag, unlike the other signed-in calls.
        return mainService.fetchCompetitionInfo(auth);
    }

    @Override
    public Observable<CompetitionInfo> getCompetitionInfo() {
        return null;
    }

    @Override
    public void setCompetitionInfo(CompetitionInfo competitionInfo) {

    }

    @Override
    public List<Sighting> getSavedSightings() {
        return null;
    }

    @Override
    public boolean storeSighting(Sighting sighting) {
        return false;
    }

    @Override
    public Observable<SpeciesResponse> getSpecies(String auth, HashMap<String, String> params) {
        // The query map goes to the service whole, with no tag added.
        return mainService.getSpecies(auth, params);
    }
}
