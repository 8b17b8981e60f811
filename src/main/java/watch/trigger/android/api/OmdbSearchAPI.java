/*
 * Retrofit calls that both go to the base URL itself, differing only in query parameters: a detail
 * lookup by ID and a title search.
 */
package watch.trigger.android.api;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

import watch.trigger.android.model.KMovie;
import watch.trigger.android.model.Response;

public interface OmdbSearchAPI {


    // return the KMovie data model
    @GET(".")
    Observable<KMovie> getMovieDetails(@Query("i") String mID, @Query("apikey") String apiKey);

    /**
     * encoded = true sends the search text as given, so the caller must percent-encode it.
     */
    @GET(".")
    Single<Response> movieArrayList(@Query(value = "s", encoded = true) String query, @Query("apikey") String apiKey);

}
