/*
 * Backs the main screen with LiveData state for genre rows of movies, search results, the selected
 * movie, loading and errors. getGenres fetches server metadata, then reads the enabled genres from
 * Firebase, and checkGenreDate compares each genre's updated value with the copy stored in
 * SharedPreferences to choose between the local Room database and a network request for that
 * genre. Network results are shown at once and written to a per-genre database by
 * wipeAndRestoreDB, which then saves that genre's metadata. loadedGenres counts finished genre
 * loads against totalGenres so checkLoading can clear loading. Every Rx subscription goes into
 * disposer, which onCleared disposes.
 */
package watch.trigger.android.ui.main

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.orhanobut.logger.Logger

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableMaybeObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

import okhttp3.Credentials

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import watch.trigger.android.R
import watch.trigger.android.adapters.MainSearchAdapter
import watch.trigger.android.adapters.main.ParentAdapter
import watch.trigger.android.api.TriggerWatchAPI
import watch.trigger.android.interactors.KMovieInteractorImpl
import watch.trigger.android.interactors.KTriggerInteractorImpl
import watch.trigger.android.interfaces.MovieClickListener
import watch.trigger.android.logThisError
import watch.trigger.android.model.Imdb_id
import watch.trigger.android.model.KMovie
import watch.trigger.android.model.MultipleMLSearchResponse
import watch.trigger.android.model.ParentModel
import watch.trigger.android.model.Response
import watch.trigger.android.model.twmeta.TwMetadata
import watch.trigger.android.room.AppDatabase
import watch.trigger.android.testtriggermodel.KTrigger
import watch.trigger.android.uiSubscribe

/**
 * As an AndroidViewModel it survives activity recreation, so the adapters, row list and counters
 * built here keep their contents across it, and getApplication supplies the context for resources,
 * preferences and databases.
 */
class MainActivity2VM(application: Application): AndroidViewModel(application) {

    /**
     * Gson converts bodies and the RxJava2 adapter lets endpoints return Single; in this class the
     * resulting API is used only for the theater list.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl("https://trigger.watch")
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    private val triggerWatchAPI = retrofit.create(TriggerWatchAPI::class.java)
    private val movieInteractorImpl = KMovieInteractorImpl()
    private val triggerInteractorImpl = KTriggerInteractorImpl()
    /**
     * Counts genre loads that have ended, whether from the database, from the network or by a
     * network error; checkLoading compares it with totalGenres.
     */
    private var loadedGenres = 0
    /**
     * Stays null until the Firebase genre list arrives; getGenres uses it as its already-loaded
     * guard and checkLoading does nothing while it is null.
     */
    internal var totalGenres : Int? = null
    /**
     * Holds every subscription made here, so onCleared can stop them all at once.
     */
    internal val disposer = CompositeDisposable()
    val searchRVVisible = MutableLiveData<Boolean>()
    val menuRVVisible = MutableLiveData<Boolean>()
    val loadError = MutableLiveData<Boolean>()
    val loadErrorMessage = MutableLiveData<String>()
    val viewPool = RecyclerView.RecycledViewPool()
    /**
     * Holds the meta triggers and their version; the genre metadata lives in a separate file,
     * mPrefs.
     */
    val sharedPrefs = application.getSharedPreferences("USER", Context.MODE_PRIVATE)
    val selectedMenu by lazy { MutableLiveData<GENRE>() }
    val selectedMovie by lazy { MutableLiveData<KMovie>() }
    /**
     * Rows in the order their loads finished, which can differ from the Firebase order because
     * each genre loads asynchronously.
     */
    val parentModelList by lazy { arrayListOf<ParentModel>() }
    /**
     * Both adapters take this view model, and being lazy they are built only on first access.
     */
    val adapter by lazy { ParentAdapter(this, R.layout.parent_recycler) }
    val searchAdapter by lazy { MainSearchAdapter(this, R.layout.main_search_card_model) }
    val metadata by lazy { MutableLiveData<TwMetadata>() }
    val gson by lazy { Gson() }
    val mPrefs: SharedPreferences by lazy {
        application.getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE)
    }
    val loading = MutableLiveData<Boolean>()
    /**
     * Declaration order matters here: defaultJson must be initialised before json reads it as the
     * fallback, and spObj is parsed from json, so moving these lines changes what they see.
     */
    private val defaultJson:String = gson.toJson(TwMetadata())
    private val json = mPrefs.getString("TwMetadata", defaultJson)
    /**
     * The genre metadata saved on the last run, or an empty TwMetadata when nothing is stored;
     * checkGenreDate updates it in place as newer genres are found.
     */
    var spObj : TwMetadata = gson.fromJson<TwMetadata>(json, TwMetadata::class.java)


    /**
     * The menu list starts visible and loading starts true; only checkLoading or a search clears
     * it.
     */
    init {
        menuRVVisible.value = true
        searchRVVisible.value = false
        loading.value = true
    }

    /**
     * Flow: metadata request, then a single Firebase read of the enabled genres, then
     * checkGenreDate. If the metadata request fails the error is only logged and no genre read
     * starts.
     */
    fun getGenres() {
        // Rows already loaded, as when the screen is recreated, are kept and not added again.
        if (totalGenres != null) return
        disposer.add(getMetaData()
            .subscribeWith(object : DisposableSingleObserver<TwMetadata>() {
                override fun onSuccess(t: TwMetadata) {
                    // Set before the Firebase read because checkGenreDate reads metadata.value
                    // with !! for every genre.
                    metadata.value = t
                    FirebaseDatabase
                        .getInstance().getReference("admin").child("values")
                        .child("genres").addListenerForSingleValueEvent(
                            object : ValueEventListener {
                                override fun onCancelled(error: DatabaseError) {
                                    Logger.e(error.message)
                                }

                                override fun onDataChange(snapshot: DataSnapshot) {
                                    Logger.d(snapshot.children)
                                    // Only children whose value is exactly Boolean true are kept.
                                    // Keys matching no GENRE name map to NULL and are dropped, so
                                    // totalGenres counts only recognised, enabled genres, less
                                    // THEATER, whose row loading does not wait for.
                                    val genreList = snapshot.children.asSequence()
                                        .filter {
                                            it.value == true
                                        }
                                        .map {
                                            val key = it.key!!
                                            GENRE.values().find { genre ->
                                                genre.name == key
                                            } ?: GENRE.NULL
                                        }.filter { mGenre ->
                                            mGenre != GENRE.NULL
                                        }.toMutableList()
                                    // For example, enabled ACTION, DRAMA and THEATER give
                                    // totalGenres 2, since the theater row loads separately and is
                                    // not counted.
                                    totalGenres = genreList.count { it != GENRE.THEATER }
                                    Logger.d("Total genres: %s", totalGenres)

                                    // The Completable runs the loop that starts every genre's
                                    // load; its completion only means each load was started.
                                    disposer.add(checkGenreDate(genreList).uiSubscribe(object: DisposableCompletableObserver(){
                                        // This runs after every stale genre has been copied into
                                        // spObj. Each is saved only once its rows are stored
                                        // (wipeAndRestoreDB), so the next launch compares against
                                        // the newer update values of those alone.
                                        override fun onComplete() {
                                        }

                                        override fun onError(e: Throwable) {
                                            e.logThisError()
                                        }
                                    }))

                                    Logger.d("List of genres: %s", genreList)
                                }
                            }
                        )
                }

                override fun onError(e: Throwable) {
                    e.logThisError()
                }
            })
        )

    }

    /**
     * The body runs synchronously when subscribed. It only starts each genre's load, so completion
     * means the loads were dispatched, not finished. It needs metadata.value already set
     * (getGenres sets it first), or the !! lookups throw. spObj is updated in place, and each
     * genre of it is persisted once that genre's rows are stored.
     */
    internal fun checkGenreDate(genreList: MutableList<GENRE>): Completable {

        return Completable.create { emitter ->
            var firstOpen = json.isNullOrEmpty() // check if already opened before
            // Genres are visited in the order Firebase returned them.
            for(genre in genreList) {
                when (genre) {
                    GENRE.ACTION -> {
                        Logger.d("Comparing %s to %s", spObj.action.updated, metadata.value!!.action.updated)
                        // When the stored value is lower than the server's, for example stored 3
                        // against server 4, the newer entry is copied into spObj and the genre
                        // reloads from the network; equal values read the local database instead.
                        if(spObj.action.updated < metadata.value!!.action.updated) {
                            spObj.action = metadata.value!!.action
                            // Once set, firstOpen stays true for the rest of this loop, so every
                            // later genre in the list also loads from the network.
                            firstOpen = true
                        }
                        loadFromTwApi(genre, firstOpen)
                    }
                    GENRE.ADVENTURE -> {
                        if(spObj.adventure.updated < metadata.value!!.adventure.updated) {
                            spObj.adventure = metadata.value!!.adventure
                            firstOpen = true
                        }
                        loadFromTwApi(genre, firstOpen)
                    }
                    GENRE.ANIMATION -> {
                        if(spObj.animation.updated < metadata.value!!.animation.updated) {
                            spObj.animation = metadata.value!!.animation
                            firstOpen = true
                        }
                        loadFromTwApi(genre, firstOpen)
                    }
                    GENRE.COMEDY -> {
                        if(spObj.comedy.updated < metadata.value!!.comedy.updated) {
                            spObj.comedy = metadata.value!!.comedy
                            firstOpen = true
                        }
                        loadFromTwApi(genre, firstOpen)
                    }
                    GENRE.CRIME -> {
                        if(spObj.crime.updated < metadata.value!!.crime.updated) {
                            spObj.crime = metadata.value!!.crime
                            firstOpen = true
                        }
                        loadFromTwApi(genre, firstOpen)
                    }
                    GENRE.DOCUMENTARY -> {
                        if(spObj.documentary.updated < metadata.value!!.documentary.updated) {
                            spObj.documentary = metadata.value!!.documentary
                            firstOpen = true
                        }
                        loadFromTwApi(genre, firstOpen)
                    }
                    GENRE.DRAMA -> {
                        if(spObj.drama.updated < metadata.value!!.drama.updated) {
                            spObj.drama = metadata.value!!.drama
                            firstOpen = true
                        }
                        loadFromTwApi(genre, firstOpen)
                    }
                    GENRE.FAMILY -> {
                        if(spObj.family.updated < metadata.value!!.family.updated) {
                            spObj.family = metadata.value!!.family
                            firstOpen = true
                        }
                        loadFromTwApi(genre, firstOpen)
                    }
                    GENRE.FANTASY -> {
                        if(spObj.fantasy.updated < metadata.value!!.fantasy.updated) {
                            spObj.fantasy = metadata.value!!.fantasy
                            firstOpen = true
                        }
                        loadFromTwApi(genre, firstOpen)
                    }
                    GENRE.HISTORY -> {
                        if(spObj.history.updated < metadata.value!!.history.updated) {
                            spObj.history = metadata.value!!.history
                            firstOpen = true
                        }
                        loadFromTwApi(genre, firstOpen)
                    }
                    GENRE.HORROR -> {
                        if(spObj.horror.updated < metadata.value!!.horror.updated) {
                            spObj.horror = metadata.value!!.horror
                            firstOpen = true
                        }
                        loadFromTwApi(genre, firstOpen)
                    }
                    GENRE.MUSIC -> {
                        if(spObj.music.updated < metadata.value!!.music.updated) {
                            spObj.music = metadata.value!!.music
                            firstOpen = true
                        }
                        loadFromTwApi(genre, firstOpen)
                    }
                    GENRE.MYSTERY -> {
                        if(spObj.mystery.updated < metadata.value!!.mystery.updated) {
                            spObj.mystery = metadata.value!!.mystery
                            firstOpen = true
                        }
                        loadFromTwApi(genre, firstOpen)
                    }
                    GENRE.ROMANCE -> {
                        if(spObj.romance.updated < metadata.value!!.romance.updated) {
                            spObj.romance = metadata.value!!.romance
                            firstOpen = true
                        }
                        loadFromTwApi(genre, firstOpen)
                    }
                    GENRE.SCIENCE_FICTION -> {
                        if(spObj.science_fiction.updated < metadata.value!!.science_fiction.updated) {
                            spObj.science_fiction = metadata.value!!.science_fiction
                            firstOpen = true
                        }
                        loadFromTwApi(genre, firstOpen)
                    }
                    GENRE.THRILLER -> {
                        if(spObj.thriller.updated < metadata.value!!.thriller.updated) {
                            spObj.thriller = metadata.value!!.thriller
                            firstOpen = true
                        }
                        loadFromTwApi(genre, firstOpen)
                    }
                    GENRE.WAR -> {
                        if(spObj.war.updated < metadata.value!!.war.updated) {
                            spObj.war = metadata.value!!.war
                            firstOpen = true
                        }
                        loadFromTwApi(genre, firstOpen)
                    }
                    GENRE.WESTERN -> {
                        if(spObj.western.updated < metadata.value!!.western.updated) {
                            spObj.western = metadata.value!!.western
                            firstOpen = true
                        }
                        loadFromTwApi(genre, firstOpen)
                    }
                    GENRE.TOP_250 -> {
                        if(spObj.top_250.updated < metadata.value!!.top_250.updated) {
                            spObj.top_250 = metadata.value!!.top_250
                            firstOpen = true
                        }
                        loadFromTwApi(genre, firstOpen)
                    }
                    GENRE.THEATER -> {
                        // Theater data always comes from the API, with no metadata comparison.
                        loadTheaterData()
                    }
                    // Never reached from getGenres, which filters NULL out first.
                    GENRE.NULL -> {
                    }
                }
            }
            // Called after the loop has only dispatched the loads, so subscribers do not wait for
            // any database or network result.
            emitter.onComplete()
        }

    }

    /**
     * Sends basic credentials built from string resources; the request runs on the io scheduler
     * and the result is delivered on the main thread, where LiveData setValue in getGenres must be
     * called.
     */
    private fun getMetaData(): Single<TwMetadata> =
        movieInteractorImpl.getTWMetadata(Credentials.basic(
            getApplication<Application>().resources.getString(R.string.cwn_test_cred_name),
            getApplication<Application>().resources.getString(R.string.cwn_test_cred_pword)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


    /**
     * Fetches the theater list each time, stores it in the theater database and adds a row titled
     * In Theaters Now; it never touches loadedGenres, and an error is only logged, leaving no
     * theater row.
     */
    private fun loadTheaterData() {
        disposer.add(
            triggerWatchAPI.theaterMovieList.uiSubscribe(
                object : DisposableSingleObserver<ArrayList<KMovie>>() {
                    override fun onSuccess(theaterMovieList: ArrayList<KMovie>) {
                        wipeAndRestoreDB(GENRE.THEATER, theaterMovieList)
                        setPMsInAdapter(ParentModel(
                            "In Theaters Now", GENRE.THEATER, theaterMovieList, listener))
                    }

                    override fun onError(e: Throwable) {
                        e.logThisError()
                    }
                })
        )
    }

    /**
     * Appends one row and hands the whole list to the adapter, then forces a full refresh, so rows
     * appear in the order loads finish.
     */
    fun setPMsInAdapter(parentModel: ParentModel) {
        parentModelList.add(parentModel)
        adapter.setParentModels(parentModelList)
        adapter.notifyDataSetChanged()
    }
    /**
     * Passes the search results to the search adapter.
     */
    fun setSearchMoviesInAdapter(movieList: ArrayList<KMovie>) {
        searchAdapter.setMovies(movieList)
    }

    /**
     * Each genre has its own Room database, named by the lowercased genre string, for example
     * action. Clearing and inserting both run on the io scheduler, and the insert starts only
     * after the clear completes, so the new list replaces the old one.
     */
    fun wipeAndRestoreDB(genre: GENRE, movieList: ArrayList<KMovie>) {
        val db = Room.databaseBuilder(getApplication<Application>(), AppDatabase::class.java, genre.toString().toLowerCase(Locale.getDefault())).build()
        // The database is closed in every outcome: after a successful insert, after an insert
        // error or after a clear error.
        disposer.add(clearTable(db).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(object: DisposableCompletableObserver(){
            override fun onComplete() {
                Logger.d("DB DELETED")
                disposer.add(db.movieDao().insertAll(*movieList.toTypedArray()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(object: DisposableCompletableObserver(){
                    override fun onComplete() {
                        Logger.d("DB ADDED")
                        db.close()
                        // Only now is the genre's newer metadata saved, so a load that fails or is
                        // cut short is made again on the next launch.
                        val key = genre.toString().toLowerCase(Locale.getDefault())
                        // Only this genre's member of spObj is merged into the stored JSON,
                        // keeping other genres' saved values; if spObj's JSON has no member with
                        // that key, nothing is saved.
                        gson.toJsonTree(spObj).asJsonObject.get(key)?.let {
                            val saved = gson.fromJson(mPrefs.getString("TwMetadata", defaultJson), JsonObject::class.java)
                            saved.add(key, it)
                            mPrefs.edit().putString("TwMetadata", saved.toString()).apply()
                        }
                    }

                    override fun onError(e: Throwable) {
                        db.close()
                        e.logThisError()
                    }
                }))
            }

            override fun onError(e: Throwable) {
                db.close()
                e.logThisError()
            }
        }))
    }


    /**
     * loadNew false reads the genre's local database; true requests the genre from the network,
     * shows it and rewrites the database. The row title comes from toTitleCase.
     */
    private fun loadFromTwApi(genre: GENRE, loadNew: Boolean) {

        val db = Room.databaseBuilder(getApplication<Application>(), AppDatabase::class.java, genre.toString().toLowerCase(Locale.getDefault())).build()
        val title = toTitleCase(genre)

        if(!loadNew) {
            disposer.add(db.movieDao().getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEvent { _, _ -> db.close() }
                .subscribeWith(object : DisposableMaybeObserver<List<KMovie>>() {
                    override fun onSuccess(movieList: List<KMovie>) {
                        setPMsInAdapter(ParentModel(title, genre, movieList, listener))
                        loadedGenres++
                        Logger.d("Loaded genres: %s", loadedGenres)
                        checkLoading()
                    }

                    override fun onError(e: Throwable) {
                        e.logThisError()
                    }

                    // An empty database ends here: no row is added and the genre is not counted in
                    // loadedGenres.
                    override fun onComplete() {
                    }
                }))
        } else {
            // The genre is sent as its lowercased string, with the same basic credentials as the
            // metadata request.
            disposer.add(movieInteractorImpl.getGenreMoviesTW(Credentials.basic(
                getApplication<Application>().applicationContext.getString(R.string.cwn_test_cred_name),
                getApplication<Application>().applicationContext.getString(R.string.cwn_test_cred_pword)
                ), genre.toString().toLowerCase(Locale.getDefault()), 0, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ArrayList<KMovie>>() {
                    override fun onSuccess(t: ArrayList<KMovie>) {
                        // The database rewrite runs asynchronously, so the row is shown from the
                        // network list without waiting for it.
                        wipeAndRestoreDB(genre, t)
                        setPMsInAdapter(ParentModel(title, genre, t, listener))
                        loadedGenres++
                        Logger.d("Loaded genres: %s", loadedGenres)
                        checkLoading()
                    }

                    // The failed genre is counted as done, so loading can clear, and the
                    // failure is shown.
                    override fun onError(e: Throwable) {
                        e.logThisError()
                        loadErrorMessage.value = getApplication<Application>().getString(R.string.network_issues)
                        loadError.value = true
                        loadedGenres++
                        checkLoading()
                    }

                }))

        }
    }

    /**
     * Called after every counted genre load; it can only clear loading, never set it again.
     */
    fun checkLoading() {
        if(totalGenres == null) return
        // The theater row never increments loadedGenres and totalGenres leaves it out. For
        // example, with 20 enabled genres including THEATER, loading clears once the 19 other
        // genres have reported.
        if(loadedGenres >= totalGenres!!) {
            loading.value = false
        }
    }

    /**
     * Capitalises the first letter of each space-separated word, lowercases the rest, then turns
     * underscores into spaces; for example, SCIENCE_FICTION becomes Science fiction and TOP_250
     * becomes Top 250.
     */
    private fun toTitleCase(genre: GENRE): String {
        var title = ""
        for (word in genre.toString().split(" ")) {
            title += word.substring(0,1).uppercase(Locale.getDefault()) + word.substring(1)
                .lowercase(Locale.getDefault())
        }
        return title.replace("_", " ")
    }

    /**
     * Disposing stops pending Rx callbacks, so none of them set LiveData after the view model is
     * cleared.
     */
    override fun onCleared() {
        disposer.dispose()
        super.onCleared()
    }


    /**
     * One shared instance is passed to every genre row; choosing a movie sets selectedMovie the
     * same way onItemClick does.
     */
    val listener by lazy {
        object: MovieClickListener{
            override fun selectMovie(movie: KMovie) {
                selectedMovie.value = movie
                Logger.d(movie.imdbID)
            }
        }
    }

    /**
     * URL-encodes the query as UTF-8, so star wars becomes star+wars; if the encoding were refused
     * it would flag loadError and send the text ERROR instead.
     */
    private fun parseSearchInput(input:String): String {
        return try {
            URLEncoder.encode(input, "utf-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            loadError.value = true
            "ERROR"
        }
    }

    /**
     * Observers of selectedMenu react to the chosen genre; nothing is loaded here.
     */
    fun selectGenre(genre: GENRE) {
        Logger.d("Genre Selected")
        selectedMenu.value = genre
    }

    /**
     * Queries need at least three characters; for example, ab does not search and instead returns
     * to the menu list and clears loading.
     */
    fun search(searchString: String, key: String) {
        if(searchString.length > 2) {
            loading.value = true
            menuRVVisible.value = false
            // A previous error is cleared before the new request so its message does not linger.
            loadError.value = false
                    disposer.add(
                        movieInteractorImpl.search(parseSearchInput(searchString), key).uiSubscribe(
                        object : DisposableSingleObserver<Response>() {
                            override fun onSuccess(t: Response) {
                                // A null or empty result list is shown as no results while the
                                // menu stays hidden.
                                if(t.search.isNullOrEmpty()) {
                                    loadErrorMessage.value = getApplication<Application>().getString(R.string.no_results)
                                    loadError.value = true
                                    loading.value = false
                                }
                                else {
                                    setSearchMoviesInAdapter(t.search)
                                    mlSearchList(t.search)
                                    searchRVVisible.value = true
                                    menuRVVisible.value = false
                                    // Indexing the first result is only reached after the empty
                                    // check above.
                                    Logger.d(t.search[0])
                                    loading.value = false
                                }
                            }

                            // On failure the menu list is shown again and the search list hidden.
                            override fun onError(e: Throwable) {
                                loadErrorMessage.value = getApplication<Application>().getString(R.string.network_issues)
                                loadError.value = true
                                searchRVVisible.value = false
                                menuRVVisible.value = true
                                e.logThisError()
                                loading.value = false
                            }
                        }))
        } else {
            menuRVVisible.value = true
            searchRVVisible.value = false
            loading.value = false
        }
    }

    //ML CODE
    fun mlSearchList(movieList: List<KMovie>) {

        val obj = JSONObject()
        val arrVal = JSONArray()
        val imdb_ids = arrayListOf<Imdb_id>()
        for(movie in movieList) {
            val obj2 = JSONObject().put("imdb_id", movie.imdbID)
            val id = Imdb_id(movie.imdbID)
            obj.put("imdb_id", movie.imdbID)
            arrVal.put(obj2)
            imdb_ids.add(id)
        }

        disposer.add(
            movieInteractorImpl.getMutipleMLSearchResults(imdb_ids)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<MultipleMLSearchResponse>>() {
                    override fun onSuccess(t: List<MultipleMLSearchResponse>) {
                    }

                    // A failure only logs and sets the message text; loadError is left as it is.
                    override fun onError(e: Throwable) {
                        e.logThisError()
                        loadErrorMessage.value = "AUTOMATION ERROR"
                    }
                })
        )
    }


    /**
     * Has the same effect as the shared listener: observers of selectedMovie open the chosen
     * movie.
     */
    fun onItemClick(movie: KMovie) {
        selectedMovie.value = movie
    }

    /**
     * fromAction defers the clear until subscription, so in wipeAndRestoreDB it runs on the io
     * scheduler; Room rejects clearAllTables on the main thread.
     */
    private fun clearTable(db: AppDatabase): Completable {
        return Completable.fromAction {
            db.clearAllTables()
        }
    }

    /**
     * Saves the trigger list as JSON right away, then stores the meta-version number from Firebase
     * once that read answers, so the version can be written after the triggers.
     */
    fun getMetaTriggerList() {
        disposer
            .add(triggerInteractorImpl.getMetaTriggerList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ArrayList<KTrigger>>() {

                    override fun onSuccess(t: ArrayList<KTrigger>) {
                        val editor = sharedPrefs.edit()
                        val metaTriggers = Gson().toJson(t)
                        FirebaseDatabase.getInstance().getReference("admin").child("values")
                            .child("meta-version").addListenerForSingleValueEvent(object : ValueEventListener {
                                override fun onCancelled(error: DatabaseError) {
                                    Logger.e(error.message)
                                }

                                override fun onDataChange(snapshot: DataSnapshot) {
                                    // The version is written and applied only if Firebase answers;
                                    // a cancelled read only logs the error.
                                    editor.putInt("KMETAVERSION", snapshot.getValue(Int::class.java)!!)
                                    editor.apply()
                                }
                            })
                        editor.putString("KMETATRIGGERS", metaTriggers).apply()
                        Logger.d("MetaTriggerList is in sharedpref")
                    }

                    override fun onError(e: Throwable) {
                        e.logThisError()
                    }
                })
            )
    }

}
