/*
 * Describes movie-database endpoints for details, now-playing pages, genres and discovery. They
 * mix Observable, Single and a plain Call, so each caller must use the matching Rx or enqueue
 * style. Every call passes the API key as a query parameter.
 */
package watch.trigger.android.api

import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import watch.trigger.android.model.GenreList
import watch.trigger.android.model.KMovie
import watch.trigger.android.model.TMDBResponse

interface KTmdbApi {

    /**
     * A full URL here overrides the module's base URL for this call only.
     */
    @GET("https://api.themoviedb.org/3/movie/{tmdbID}")
    fun TMDBdetails(@Path("tmdbID")tmdbID: String, @Query("api_key") api_key: String, @Query("language") language: String): Observable<KMovie>

    @GET("/3/movie/now_playing")
    fun movieArrayList(@Query("api_key") api_key: String, @Query("language") language: String,
                          @Query("page") page: Int, @Query("region") region: String): Call<TMDBResponse>

    @GET("/3/genre/movie/list")
    fun getGenreList(@Query("api_key")  api_key: String, @Query("language") language:  String):  Observable<GenreList>

    @GET("/3/discover/movie")
    fun getMoviesByGenre(@Query("api_key") api_key: String , @Query("with_genres")  genreIDs: String): Single<TMDBResponse>

    /**
     * Uses the same endpoint as getMoviesByGenre but adds more filters. The nullable Booleans let
     * a caller leave out adult and include_video, because Retrofit omits any query whose value is
     * null.
     */
    @GET("/3/discover/movie")
    fun discoveryMovies(@Query("api_key") api_key: String ,
                            @Query("language") language:  String,
                            @Query("sort_by") sort_by: String,
                            @Query("adult") adult: Boolean?,
                            @Query("include_video") include_video: Boolean?,
                            @Query("primary_release_date.gte") release_date_min: String,
                            @Query("primary_release_date.lte") release_date_max: String,
                            @Query("with_genres") genreIDs: String):  Observable<TMDBResponse>

}
