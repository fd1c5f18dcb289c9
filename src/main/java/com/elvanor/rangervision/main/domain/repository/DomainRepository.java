/*
 * Declares the data access the domain layer relies on. It mixes plain calls on locally held state,
 * such as categories, competition info, the user auth string, saved sightings, clearing the cache
 * and storing a sighting, with RxJava Observables for asynchronous requests. Those requests cover
 * login, logout, sighting upload, questions, species, lab results and sighting lists. Most of the
 * Observable calls take the auth token as an explicit argument.
 */
package com.elvanor.rangervision.main.domain.repository;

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

public interface DomainRepository {

    void setCategories(List<Category> categories);

    void setCompetitionInfo(CompetitionInfo competitionInfo);

    List<Sighting> getSavedSightings();

    List<Category> getCategories();

    /**
     * Takes no token, unlike fetchCompetitionInfo below; both return the info as an Observable.
     */
    Observable<CompetitionInfo> getCompetitionInfo();

    String getUserAuth();

    void setUserAuth(String userAuth);

    void clearCache();

    Observable<String> getAddress(Double lat, Double lng);

    Observable<List<LabResultsResponse>> getLabResults(String authToken, Integer offset);

    Observable<ResponseBody> logout(String authToken);

    /**
     * Takes text fields keyed by form name and image parts keyed by image index, the two maps
     * NewSightingSubmissionManager builds.
     */
    Observable<ResponseBody> uploadSighting(String userAuth, Map<String, RequestBody> requestBodyMap, Map<Integer, MultipartBody.Part> multiBodyImageParts);

    Observable<LoginResponse> login(HashMap<String, String> queryMap);

    Observable<QuestionResponse> getQuestion(String authToken);

    Observable<QuestionResponse> answerQuestion(String authToken, String sightingId, String category, String skip,
                                                String taxonKey, String cname, String sname, String speciesText);

    Observable<SpeciesResponse> getSpecies(String authToken, HashMap<String, String> speciesUrlQueryParams);

    Observable<CompetitionInfo> fetchCompetitionInfo(String userAuth);



    /**
     * Offsets here are Strings, while getLabResults takes an Integer offset.
     */
    Observable<List<Sighting>> pendingSightings(String authToken, String offset);

    Observable<List<Sighting>> acceptedSightings(String authToken, String offset);

    /**
     * Returns whether the sighting was stored, as a plain boolean rather than an Observable.
     */
    boolean storeSighting(Sighting sighting);

}
