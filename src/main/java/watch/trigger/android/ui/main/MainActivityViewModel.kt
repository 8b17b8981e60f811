/*
 * Runs a movie search for the main screen and publishes its state through LiveData. A search
 * URL-encodes the query and calls the interactor off the main thread. The result arrives on the
 * main thread, fills the shared list sl and is pushed to searchList. The found movies' imdb ids
 * then go out in a second request. loading, loadError and loadErrorMessage follow both requests,
 * and every subscription sits in one CompositeDisposable that is cleared with the ViewModel.
 */
package watch.trigger.android.ui.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject
import watch.trigger.android.R
import watch.trigger.android.di.AppModule
import watch.trigger.android.di.DaggerMainActivityComponent
import watch.trigger.android.interactors.KMovieInteractorImpl
import watch.trigger.android.logThisError
import watch.trigger.android.model.Imdb_id
import watch.trigger.android.model.KMovie
import watch.trigger.android.model.MultipleMLSearchResponse
import watch.trigger.android.model.Response

class MainActivityViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Filled by Dagger in inject(); reading it before inject() has run throws
     * UninitializedPropertyAccessException, as with any lateinit property.
     */
    @Inject
    lateinit var kMovieInteractorImpl: KMovieInteractorImpl

    /**
     * Holds every request subscription so onCleared can dispose them together.
     */
    private  val disposer : CompositeDisposable = CompositeDisposable()

    /**
     * Only the secondary constructor sets this; inject() reads it but never sets it.
     */
    private var injected = false

    // Marks the instance as already injected, so inject() does nothing
    constructor(application: Application, test: Boolean = true) : this(application) {
        injected = true
    }

    private fun inject() {
        if (!injected) {
            DaggerMainActivityComponent.builder()
                    .appModule(AppModule(getApplication()))
                    .build()
                    .inject(this)
        }
    }

    /**
     * Calls inject() and then getSearchResults, which calls inject() again itself.
     */
    fun search(search: String, key: String) {
        inject()
        getSearchResults(search, key)
    }

    /**
     * Encodes the query as UTF-8 for a URL, so "star wars" becomes "star+wars". On
     * UnsupportedEncodingException it sets loadError and returns the literal "ERROR", which is
     * still sent as the query.
     */
    private fun parseSearchInput(input: String) : String  {
        return try {
             URLEncoder.encode(input, "utf-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            loadError.value = true
            "ERROR"
        }
    }

    fun getSearchResults(search: String, key: String) {
        inject()
        // Resets state before the request: the error flag goes off and loading goes on. The shared
        // list is emptied and republished so observers drop old results.
        loadError.value = false
        loading.value = true
        sl.clear()
        searchList.value = sl
        // Work is subscribed on the IO scheduler and observed on the main thread, because
        // LiveData.value may only be set from the main thread.
        disposer.add(
                kMovieInteractorImpl.search(parseSearchInput(search), key)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableSingleObserver<Response>() {
                            override fun onSuccess(response: Response) {
                                // A null or empty search result counts as no results and shows the
                                // no_results string.
                                if (!response.search.isNullOrEmpty()) {
                                    sl.addAll(
                                            response.search
                                                    ?: ArrayList()
                                    )
                                    // searchList always receives the same sl instance, changed in
                                    // place.
                                    searchList.value = sl
                                    // Cleared before the follow-up request, which sets it again
                                    // until it answers.
                                    loading.value = false
                                    mlSearchList(response.search)
                                } else {
                                    loadErrorMessage.value = getApplication<Application>().getString(R.string.no_results)
                                    loadError.value = true
                                    loading.value = false
                                }
                            }

                            // Any failure of the first request shows the network_issues message
                            // and ends loading before the error is logged.
                            override fun onError(e: Throwable) {
                                loadErrorMessage.value = getApplication<Application>().getString(R.string.network_issues)
                                loadError.value = true
                                loading.value = false

                                e.logThisError()
                            }
                        }))
    }

    /**
     * The single backing list; it is cleared and refilled rather than replaced.
     */
    val sl : MutableList<KMovie> by lazy { ArrayList<KMovie>() }
    val searchList: MutableLiveData<List<KMovie>> by lazy { MutableLiveData<List<KMovie>>() }
    val loadError: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val loadErrorMessage: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val loading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }


    /**
     * Wraps each movie's imdbID in an Imdb_id and sends them all in one request, with loading set
     * true again until it answers.
     */
    fun mlSearchList(movieList: List <KMovie>) {

            loading.value = true
            val json = JSONObject()
            var jsonArray = JSONArray();
            var imdbIdList = ArrayList<Imdb_id>()
            for (movie in movieList) {
                var jo = JSONObject().put("imdb_id", movie.imdbID)
                var jo1 = Imdb_id(movie.imdbID)
                json.put("imdb_id", movie.imdbID)
                jsonArray.put(jo)
                imdbIdList.add(jo1)
            }

            disposer.add(
                kMovieInteractorImpl.getMutipleMLSearchResults(imdbIdList)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSingleObserver<List<MultipleMLSearchResponse>>() {
                        // The returned list is not kept; success only ends loading.
                        override fun onSuccess(result: List<MultipleMLSearchResponse>) {
                            loading.value=false;

                        }

                        // On failure the message is set, but loadError keeps its current value.
                        override fun onError(e: Throwable) {
                            e.logThisError()
                            loading.value=false;
                            loadErrorMessage.value = "AUTOMATION ERROR"

                        }

                    })
            )
    }


    /**
     * Clearing the disposer disposes any pending request, so its callbacks no longer write to the
     * LiveData fields.
     */
    override fun onCleared() {
        super.onCleared()
        disposer.clear()
    }

}
