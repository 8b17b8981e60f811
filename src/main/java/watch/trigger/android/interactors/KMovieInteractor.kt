/*
 * Declares the movie data operations callers use without knowing the backing services. These cover
 * text search, detail lookup by imdbID, single and batch MLSearchResponse lookups, theater
 * listings, genre listings and category listings. Every result comes back as an RxJava Single or
 * Observable.
 */
package watch.trigger.android.interactors

import io.reactivex.Observable
import io.reactivex.Single
import watch.trigger.android.model.Imdb_id
import watch.trigger.android.model.KMovie
import watch.trigger.android.model.MLSearchResponse
import watch.trigger.android.model.MultipleMLSearchResponse
import watch.trigger.android.model.Response
import watch.trigger.android.model.TMDBResponse
import watch.trigger.android.model.twmeta.TwMetadata

interface KMovieInteractor {
    fun search(search: String, apikey: String): Single<Response>
    fun getMovieDetails(imdbID: String, apiKey: String): Observable<KMovie>
    fun getSingleMLSearchResults(imdb_id: String): Observable<MLSearchResponse>
    /**
     * Takes the whole key list in one call and emits one list of responses, not one stream item
     * per key.
     */
    fun getMutipleMLSearchResults(keys: ArrayList<Imdb_id>): Single<List<MultipleMLSearchResponse>>
    fun getTheaterMovies(): Single<ArrayList<KMovie>>
    fun getGenreMovies(apiKey: String, genreID: String): Single<TMDBResponse>
    fun getGenreMoviesTW(credentials: String, category: String, start: Int, count: Int): Single<ArrayList<KMovie>>
    fun getTWMetadata(credentials: String): Single<TwMetadata>
}
