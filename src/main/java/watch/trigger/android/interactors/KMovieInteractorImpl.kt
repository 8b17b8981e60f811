/*
 * Implements KMovieInteractor by passing each call to one of four injected API clients and moving
 * the subscription onto RxJava's IO scheduler. The constructor fills the API fields through a
 * Dagger component before any method can run. Search and detail calls go to OmdbSearchAPI and
 * genre calls to KTmdbApi. ML and theater calls go to TriggerWatchAPI, and category and metadata
 * calls go to DevTwApi. No observeOn is applied, so each caller picks the thread it observes
 * results on.
 */
package watch.trigger.android.interactors

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import watch.trigger.android.api.DevTwApi
import watch.trigger.android.api.KTmdbApi
import watch.trigger.android.api.OmdbSearchAPI
import watch.trigger.android.api.TriggerWatchAPI
import watch.trigger.android.di.DaggerMovieInteractorComponent
import watch.trigger.android.model.Imdb_id
import watch.trigger.android.model.KMovie
import watch.trigger.android.model.MLSearchResponse
import watch.trigger.android.model.MultipleMLSearchResponse
import watch.trigger.android.model.Response
import watch.trigger.android.model.TMDBResponse
import watch.trigger.android.model.twmeta.TwMetadata

class KMovieInteractorImpl(): KMovieInteractor {

    @Inject
    lateinit var mOmdbSearchAPI: OmdbSearchAPI

    @Inject
    lateinit var testTriggerWatchAPI: DevTwApi

    @Inject
    lateinit var triggerWatchAPI: TriggerWatchAPI

    @Inject
    lateinit var kTmdbApi: KTmdbApi



    init {
        // Must run during construction because every method reads a lateinit field, and reading
        // one before injection throws UninitializedPropertyAccessException.
        DaggerMovieInteractorComponent.create().inject(this)
    }

    override fun search(search: String, apikey: String): Single<Response> {
        // The query sent is the given text with an asterisk appended, so "alien" goes out as
        // "alien*".
        return mOmdbSearchAPI.movieArrayList(search + "*", apikey)
                .subscribeOn(Schedulers.io())
    }

    override fun getMovieDetails(imdbID: String, apiKey: String): Observable<KMovie> {
        return mOmdbSearchAPI.getMovieDetails(imdbID, apiKey)
                .subscribeOn(Schedulers.io())


    }

    override fun getSingleMLSearchResults(imdb_id: String): Observable<MLSearchResponse> {

        return triggerWatchAPI.getSingleMLSearch(imdb_id)
                .subscribeOn(Schedulers.io())

    }

    override fun getMutipleMLSearchResults(keys: ArrayList<Imdb_id>): Single<List<MultipleMLSearchResponse>> {

        return triggerWatchAPI.getMultlipleMLSearch(keys)
                .subscribeOn(Schedulers.io())
    }

    override fun getTheaterMovies(): Single<ArrayList<KMovie>> {
        return triggerWatchAPI.getTheaterMovieList()
                .subscribeOn(Schedulers.io())
    }

    override fun getGenreMovies(apiKey: String, genreID: String): Single<TMDBResponse> {
        return kTmdbApi.getMoviesByGenre(apiKey, genreID)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Uses the DevTwApi client rather than TriggerWatchAPI, as getTWMetadata does too.
     */
    override fun getGenreMoviesTW(credentials: String, category: String, start: Int, count: Int): Single<ArrayList<KMovie>> {
        return testTriggerWatchAPI.getMoviesByCategory(credentials, category, start, count)
                .subscribeOn(Schedulers.io())
    }

    override fun getTWMetadata(credentials: String): Single<TwMetadata> {
        return testTriggerWatchAPI.getTWMetaData(credentials)
                .subscribeOn(Schedulers.io())
    }
}
