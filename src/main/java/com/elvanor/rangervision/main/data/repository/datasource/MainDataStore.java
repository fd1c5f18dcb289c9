/*
 * Common contract for the remote and disk stores, so MainDataRepository can reach either through
 * one type. It mixes network operations, which take an auth string and return RxJava Observables,
 * with local storage operations that mostly return plain values. Each implementation carries out
 * its own half, and the repository picks the store per method.
 */
package com.elvanor.rangervision.main.data.repository.datasource;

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

public interface MainDataStore {

    String getUserAuth();

    void setUserAuth(String auth);

    Observable<LoginResponse> login(String email, String password);

    /**
     * The offset is text here but an Integer in getLabResults; RemoteMainDataSource converts that
     * one itself.
     */
    Observable<List<Sighting>> pendingSightings(String auth, String offset);

    Observable<List<Sighting>> acceptedSightings(String auth, String offset);

    Observable<QuestionResponse> getQuestion(String auth);

    /**
     * Arguments are forwarded by position through the repository and the remote store, so any
     * reordering here must be matched at each of those calls.
     */
    Observable<QuestionResponse> answerQuestion(String auth,
                                                String sightingId,
                                                String category,
                                                String skip,
                                                String taxonKey,
                                                String cname,
                                                String sname,
                                                String speciesText);

    void clearCache();

    List<Category> getCategories();

    void setCategories(List<Category> categories);

    Observable<String> getAddress(Double lat, Double lon);

    Observable<ResponseBody> logout(String auth);

    /**
     * params carries text fields keyed by name; partMap carries file parts keyed by integer.
     */
    Observable<ResponseBody> uploadSighting(String auth,
                                            Map<String, RequestBody> params,
                                            Map<Integer, MultipartBody.Part> partMap);

    Observable<List<LabResultsResponse>> getLabResults(String auth,
                                                       Integer offset);

    Observable<CompetitionInfo> fetchCompetitionInfo(String auth);

    /**
     * The only local read that returns an Observable; the other local reads return plain values.
     */
    Observable<CompetitionInfo> getCompetitionInfo();

    void setCompetitionInfo(CompetitionInfo competitionInfo);

    List<Sighting> getSavedSightings();

    /**
     * Returns whatever boolean the implementation reports; the disk store passes the cache's
     * result on.
     */
    boolean storeSighting(Sighting sighting);

    Observable<SpeciesResponse> getSpecies(String auth, HashMap<String, String> params);
}
