/*
 * Retrofit endpoints for the TMDB movie API: now-playing pages, single-movie details, the genre
 * list and a filtered discover query, each taking the API key and language as query parameters.
 * The now-playing call returns a Call to execute or enqueue, while the others return RxJava
 * Observables.
 */
package watch.trigger.android.api;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import watch.trigger.android.model.GenreList;
import watch.trigger.android.model.KMovie;
import watch.trigger.android.model.TMDBResponse;

public interface TmdbApi {
    /**
     * The leading slash makes this path replace any path in the base URL, keeping only its host.
     */
    @GET("/3/movie/now_playing")
    Call<TMDBResponse> movieArrayList(@Query("api_key") String api,
                                      @Query("language") String language,
                                      @Query("page") int page,
                                      @Query("region") String region
    );

    /**
     * A full URL here overrides the Retrofit base URL, so this call ignores the configured host.
     */
    @GET("https://api.themoviedb.org/3/movie/{tmdbID}")
    Observable<KMovie> TMDBdetails(@Path("tmdbID") String tmID,
                                   @Query("api_key") String api_key,
                                   @Query("language") String language);

    @GET("/3/genre/movie/list")
    Observable<GenreList> getGenreList(@Query("api_key") String api_key,
                                       @Query("language") String language);

    

    /**
     * The two release-date strings bound the range from below and above; Retrofit leaves out any
     * query parameter passed as null.
     */
    @GET("/3/discover/movie")
    Observable<TMDBResponse> discoveryMovies(@Query("api_key") String apiKey,
                                                 @Query("language") String language,
                                                 @Query("sort_by") String sort_by,
                                                 @Query("adult") Boolean adult,
                                                 @Query("include_video") Boolean include_video,
                                                 @Query("primary_release_date.gte") String dateMustBeSameDayMonthOrYearAs,
                                                 @Query("primary_release_date.lte") String dateMustBeSameDayMonthOrYearBefore,
                                                 @Query("with_genres") String withGenres

    );

}
