/*
 * Builds the Retrofit adapter that the API services are made from. Its OkHttp client runs two
 * interceptors, and its Jackson mapper ignores JSON fields that the model classes lack.
 * LoggingInterceptor logs each request with the auth header masked, and the form body of a POST
 * with the password value masked. It then logs the response with its elapsed time and body, and
 * hands on a rebuilt response whose body can still be read. The static helpers turn a failed call
 * into a message for display, or test it for an HTTP 401.
 */
package com.elvanor.rangervision.main.data.api;

import android.support.annotation.NonNull;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Locale;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import timber.log.Timber;

public class BaseService {

    /**
     * The system property that points the app at another server, such as the replacement that
     * runs on this machine; without it the app talks to its own server.
     */
    public static final String BASE_URL_PROPERTY = "rangervision.baseUrl";

    /**
     * Each call builds a new client and adapter. The two interceptors run in the order they are
     * added, so HttpLoggingInterceptor sees the request before LoggingInterceptor does.
     */
    public static Retrofit getRetrofitAdapter() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HttpLoggingInterceptor())
                .addInterceptor(new LoggingInterceptor())
                .build();

        ObjectMapper objectMapper = new ObjectMapper();
        // With this off, an extra field in a server reply is skipped instead of failing the whole
        // parse.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        // The property is read once, when the adapter is built. A different server therefore has
        // to be set before this method runs.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, "https://api.service.example"))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create(objectMapper))
                .build();
    }

    /**
     * Interceptor that logs each request and its response
     */
    public static class LoggingInterceptor implements Interceptor {
        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {

            // Log the request
            Request request = chain.request();
            long t1 = System.nanoTime();
            StringBuilder requestLog = new StringBuilder();
            String requestUrl;

            // Keep credentials out of the log
            Headers loggedHeaders = request.headers();
            // set replaces every existing value of the header with the single masked value, and
            // only in the copy used for logging. The real request keeps its key.
            if (loggedHeaders.get("X-AUTH-KEY") != null) {
                loggedHeaders = loggedHeaders.newBuilder().set("X-AUTH-KEY", "***").build();
            }

            requestUrl = String.format("Sending request %s on %s%n%s",
                    request.url(), chain.connection(), loggedHeaders);

            requestLog.append(requestUrl);

            // The comparison ignores case, so "POST" and "post" both match. The regex masks each
            // password value up to the next "&": "email=a&password=xyz&app_type=1" is logged as
            // "email=a&password=***&app_type=1".
            if (request.method().compareToIgnoreCase("post") == 0) {
                requestLog.append("  ").append(bodyToString(request).replaceAll("password=[^&]*", "password=***"));
            }
            Timber.d(requestLog.toString());

            Response response = null;
            String responseBodyString = "";
            try {
                response = chain.proceed(request);
                // Log the response
                long t2 = System.nanoTime();
                StringBuilder responseLog = new StringBuilder();
                // Nanoseconds divided by 1e6 give milliseconds, so 12,345,678 ns prints as
                // "12.3ms". The default locale decides the decimal separator.
                String responseUrl = String.format(Locale.getDefault(), "Received response for %s in %.1fms%n%s",
                        response.request().url(), (t2 - t1) / 1e6d, response.headers());
                responseLog.append(responseUrl);

                // Retrieve response body
                responseBodyString = response.body().string();
                // string() above reads the whole body into memory and consumes it. That is why the
                // response is rebuilt below.
                responseLog.append(responseBodyString);

                Timber.d(responseLog.toString());
            } catch (IOException e) {
                // A failed call or body read goes on to the caller as it is.
                Timber.e(e);
                // The exception is logged and then rethrown, so Retrofit still reports the failure
                // to the subscriber.
                throw e;
            }
            // Re create the response before returning it because body can be read only once
            if (response != null) {
                // The new body wraps the string already read, with the original content type, so
                // the Jackson converter can parse it as if it were untouched.
                return response.newBuilder()
                        .body(ResponseBody.create(response.body().contentType(), responseBodyString))
                        .build();
            } else {
                return null;
            }

        }
    }

    private static Response onIntercept(Interceptor.Chain chain) throws IOException {
        try {
            Request request = chain.request();
            Response response = chain.proceed(request);

            String bodyString = response.toString();

            Timber.d(bodyString);

            return response.newBuilder()
                    .body(ResponseBody.create(response.body().contentType(), bodyString))
                    .build();
        } catch (SocketTimeoutException exception) {
            Timber.e(exception);
            return chain.proceed(chain.request());
        }
    }

    /**
     * Writes the request body into an okio Buffer and reads it back as UTF-8. If the write fails,
     * a fixed text is returned instead of an exception.
     */
    public static String bodyToString(final Request request) {

        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * For an HTTP error, the first entry of the "errors" array in the error body is returned. For
     * example, {"errors":["Wrong password"]} gives "Wrong password". If there is no body, the body
     * can't be read, or it lacks that array, the message falls back to the throwable's localized
     * message. Non-HTTP failures always return that message, and only timeouts and unknown hosts
     * are logged.
     */
    public static String parseErrorResponse(Throwable throwable) {
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            try {
                JSONObject jsonObject;
                ResponseBody errorBody = httpException.response().errorBody();
                if (errorBody != null) {
                    String error = errorBody.string();
                    jsonObject = new JSONObject(error);
                    // org.json throws JSONException when "errors" is missing or the array is
                    // empty. That exception is caught below.
                    return jsonObject.getJSONArray("errors").getString(0);
                } else {
                    Timber.e(throwable);
                    return throwable.getLocalizedMessage();
                }

            } catch (IOException e) {
                Timber.e(e);
                return throwable.getLocalizedMessage();
            } catch (JSONException e1) {
                Timber.e(e1);
                return throwable.getLocalizedMessage();
            }
        } else if (throwable instanceof SocketTimeoutException) {
            Timber.e(throwable);
            return throwable.getLocalizedMessage();
        } else if (throwable instanceof UnknownHostException) {
            Timber.e(throwable);
            return throwable.getLocalizedMessage();
        } else {
            return throwable.getLocalizedMessage();
        }
    }

    /**
     * The test is on the exact message text, which Retrofit builds from "HTTP", the status code
     * and the reason phrase. So only a 401 whose phrase is "Unauthorized" counts.
     */
    public static boolean isUnauthorized(Throwable throwable) {
        return throwable instanceof HttpException
                && throwable
                .getMessage()
                .equals("HTTP 401 Unauthorized");

    }
}
