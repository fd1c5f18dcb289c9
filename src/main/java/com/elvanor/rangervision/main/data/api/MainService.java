/*
 * Gives the rest of the app one object for its server calls and for turning coordinates into an
 * address. The nested Service interface declares the HTTP endpoints; Retrofit supplies its
 * implementation, and Dagger injects it through the constructor together with a Geocoder. Most
 * public methods hand their arguments straight to the matching Service method and return its
 * Observable unchanged. uploadSighting first turns a map of file parts into an array. getAddress
 * does not touch the server and calls the Geocoder directly.
 */
package com.elvanor.rangervision.main.data.api;

import android.location.Address;
import android.location.Geocoder;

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

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import timber.log.Timber;

public class MainService extends BaseService {

    /**
     * Used only by getAddress.
     */
    public Geocoder geocoder;
    /**
     * Every method except getAddress goes through this.
     */
    public Service service;

    /**
     * Dagger builds instances through this constructor, via MainService_Factory.
     */
    @Inject
    public MainService(Service service, Geocoder geocoder) {
        this.service = service;
        this.geocoder = geocoder;
    }

    /**
     * Each endpoint sends the header X-APP-VERSION:20. The authenticated ones also take the key as
     * the X-AUTH-KEY header, which LoggingInterceptor masks. Paths start with "/", so Retrofit
     * resolves them from the root of the base URL's host.
     */
    public interface Service {

        /**
         * The fields go as a form body. That is the form the password mask in LoggingInterceptor
         * expects.
         */
        @FormUrlEncoded
        @POST("/api/login")
        @Headers("X-APP-VERSION:20")
        Observable<LoginResponse> login(@Field("email") String email, @Field("password") String password,
                                        @Field("app_type") String appType);

        /**
         * Each entry of the map becomes one query parameter.
         */
        @GET("/api/species/ala/-1")
        @Headers("X-APP-VERSION:20")
        Observable<SpeciesResponse> getSpecies(@Header("X-AUTH-KEY") String authKey,
                                               @QueryMap HashMap<String, String> queryMap);

        /**
         * Both submitSighting methods post to the same endpoint. This one names each text part,
         * while the overload below takes them as a map keyed by part name.
         */
        @Multipart
        @POST("/api/sighting/school/new")
        @Headers("X-APP-VERSION:20")
        Observable<ResponseBody> submitSighting(@Header("X-AUTH-KEY") String authKey,
                                                @Part MultipartBody.Part[] file,
                                                @Part("sighting_dttm") RequestBody datetime,
                                                @Part("category_id") RequestBody category,
                                                @Part("lat") RequestBody lat,
                                                @Part("lng") RequestBody lng,
                                                @Part("location_name") RequestBody locationName,
                                                @Part("device_type") RequestBody deviceType,
                                                @Part("offline") RequestBody isOffline,
                                                @Part("manual_location") RequestBody isLocationManual,
                                                @Part("source") RequestBody source,
                                                @Part("bonus_values") RequestBody surveyQuest);

        /**
         * uploadSighting uses this form, so any part name must be put in the map by the caller.
         */
        @Multipart
        @POST("/api/sighting/school/new")
        @Headers("X-APP-VERSION:20")
        Observable<ResponseBody> submitSighting(@Header("X-AUTH-KEY") String authKey,
                                                @Part MultipartBody.Part[] file,
                                                @PartMap Map<String, RequestBody> map);

        @GET("/api/user/logout")
        @Headers("X-APP-VERSION:20")
        Observable<ResponseBody> logout(@Header("X-AUTH-KEY") String authKey, @Query("app_type") String appType);

        @GET("/qlab/question")
        @Headers("X-APP-VERSION:20")
        Observable<QuestionResponse> getQuestion(@Header("X-AUTH-KEY") String authKey,
                                                 @Query("app_type") String appType);

        /**
         * The offset goes as a string query parameter. The pending list uses the same pattern on
         * its own path.
         */
        @GET("/api/user/sightings")
        @Headers("X-APP-VERSION:20")
        Observable<List<Sighting>> getAcceptedSightings(@Header("X-AUTH-KEY") String authKey,
                                                        @Query("app_type") String appType,
                                                        @Query("offset") String offset);

        @GET("/api/user/sightings/school")
        @Headers("X-APP-VERSION:20")
        Observable<List<Sighting>> getPendingSightings(@Header("X-AUTH-KEY") String authKey,
                                                       @Query("app_type") String appType,
                                                       @Query("offset") String offset);

        @GET("/qlab/history")
        @Headers("X-APP-VERSION:20")
        Observable<List<LabResultsResponse>> getLabResults(@Header("X-AUTH-KEY") String authKey,
                                                           @Query("app_type") String appType,
                                                           @Query("offset") String offset);

        /**
         * sightingId fills the {sighting_id} segment of the path, and the other values go as form
         * fields.
         */
        @FormUrlEncoded
        @POST("/qlab/question/{sighting_id}")
        @Headers("X-APP-VERSION:20")
        Observable<QuestionResponse> answerQuestion(@Header("X-AUTH-KEY") String authKey,
                                                    @Field("app_type") String appType,
                                                    @Path("sighting_id") String sightingId,
                                                    @Field("qlab_category_id") String category,
                                                    @Field("skip") String skip,
                                                    @Field("taxon_key") String taxonKey,
                                                    @Field("cname") String cname,
                                                    @Field("sname") String sname,
                                                    @Field("species_text") String speciesText);

        @GET("/api/user/competition")
        @Headers("X-APP-VERSION:20")
        Observable<CompetitionInfo> fetchCompetitionInfo(@Header("X-AUTH-KEY") String authKey);
    }

    /**
     * Only this wrapper and the interface's login take no auth key. The key for the later calls
     * has to come from its response.
     */
    public Observable<LoginResponse> login(String email, String password, String appType) {
        return service.login(email, password, appType);
    }

    public Observable<ResponseBody> uploadSighting(String authKey,
                                                   Map<Integer, MultipartBody.Part> partsMap,
                                                   Map<String, RequestBody> map) {
        // toArray fills the presized array. The parts end up in partsMap's iteration order, so a
        // TreeMap gives ascending key order and a HashMap gives no set order.
        MultipartBody.Part[] fileParts = new MultipartBody.Part[partsMap.size()];
        fileParts = partsMap.values().toArray(fileParts);

        // The map is passed on as is. Each entry becomes a multipart part named by its key.
        return service.submitSighting(authKey, fileParts, map);
    }

    public Observable<ResponseBody> logout(String authKey, String appType) {
        return service.logout(authKey, appType);
    }

    public Observable<QuestionResponse> getQuestion(String authKey, String appType) {
        return service.getQuestion(authKey, appType);
    }

    public Observable<QuestionResponse> answerQuestion(String authKey,
                                                       String appType,
                                                       String sightingId,
                                                       String category,
                                                       String skip,
                                                       String taxonKey,
                                                       String cname,
                                                       String sname,
                                                       String speciesText) {
        return service.answerQuestion(authKey, appType, sightingId,
                category, skip, taxonKey, cname, sname, speciesText);
    }

    public Observable<List<LabResultsResponse>> getLabResults(String authKey,
                                                                  String appType,
                                                                  String offset) {
        return service.getLabResults(authKey, appType, offset);
    }

    public Observable<List<Sighting>> getAcceptedSightings(String authKey,
                                                           String appType,
                                                           String offset) {
        return service.getAcceptedSightings(authKey, appType, offset);
    }

    public Observable<List<Sighting>> getPendingSightings(String authKey,
                                                          String appType,
                                                          String offset) {
        return service.getPendingSightings(authKey, appType, offset);
    }

    public Observable<CompetitionInfo> fetchCompetitionInfo(String authKey) {
        return service.fetchCompetitionInfo(authKey);
    }

    /**
     * The Geocoder lookup runs when this method is called, not when the Observable is subscribed.
     * It therefore blocks whatever thread calls getAddress. At most one result is requested.
     */
    public Observable<String> getAddress(Double latitude, Double longitude) {
        try {
            List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);
            if ((addressList != null) && (!addressList.isEmpty())) {
                Address address = addressList.get(0);
                // The first three address lines are joined with ", " into a single string.
                String fullAddress = (address.getAddressLine(0) + ", " +
                        address.getAddressLine(1) + ", " +
                        address.getAddressLine(2));
                return Observable.just(fullAddress);
            } else {
                // With no result, the Observable completes without emitting anything. Callers must
                // handle that case as well as a value.
                return Observable.empty();
            }
        } catch (Exception e) {
            Timber.e(e);
            return Observable.empty();
        }
    }

    /**
     * Each entry of query becomes a query parameter on the species endpoint.
     */
    public Observable<SpeciesResponse> getSpecies(String authKey, HashMap<String, String> query) {
        return service.getSpecies(authKey, query);
    }
}
