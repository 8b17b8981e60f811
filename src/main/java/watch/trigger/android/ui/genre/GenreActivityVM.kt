/*
 * Loads one genre's movies into a grid and reports which one the user taps. load sets the title,
 * then reads the genre's own Room database off the main thread and hands the list to the adapter,
 * topping up TOP_250 from the network afterwards. Every subscription goes into one
 * CompositeDisposable, which is disposed in onCleared. onItemClick writes to selectedMovie, which
 * the activity observes, and bindRecyclerViewAdapter lays the RecyclerView out as a grid.
 */
@file:JvmName("GenreActivityVMKt")

package watch.trigger.android.ui.genre

import android.app.Application
import androidx.databinding.BindingAdapter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableMaybeObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import okhttp3.Credentials
import watch.trigger.android.R
import watch.trigger.android.adapters.GenreAdapter
import watch.trigger.android.interactors.KMovieInteractorImpl
import watch.trigger.android.logThisError
import watch.trigger.android.model.KMovie
import watch.trigger.android.room.AppDatabase
import watch.trigger.android.ui.main.GENRE
import java.util.Locale

class GenreActivityVM(val app: Application) : AndroidViewModel(app) {
    /**
     * Holds the subscriptions made by load so onCleared can cancel them all at once; once
     * disposed, anything added later is disposed immediately.
     */
    internal val disposer: CompositeDisposable by lazy { CompositeDisposable() }

    val adapter: GenreAdapter by lazy { GenreAdapter(this, R.layout.genre_card_model) }

    val selectedMovie: MutableLiveData<KMovie> by lazy { MutableLiveData<KMovie>() }

    val genreName: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    internal val movieInteractorImpl = KMovieInteractorImpl()

    fun load(genre: GENRE) {

        genreName.value = toTitleCase(genre)

        // Each genre gets its own database, named by the lowercased genre string, so different
        // genres open different files.
        Room.databaseBuilder(getApplication(), AppDatabase::class.java, genre.toString().toLowerCase(Locale.getDefault())).build().apply {

            // The query runs on the io scheduler and the result arrives on the main thread,
            // because it updates the adapter. The database is closed once it has answered.
            disposer.add(movieDao().getAll().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnEvent { _, _ -> close() }.subscribeWith(object : DisposableMaybeObserver<List<KMovie>>() {
                override fun onSuccess(t: List<KMovie>) {
                    Logger.d("ONSUCCESS: %s", t)
                    // Replaces the adapter's list with a mutable copy of the stored movies.
                    adapter.setMovies(t.toMutableList())

                    if (t.isNotEmpty())
                        Logger.d(t[0].posterURL)

                    // Top 250 is also topped up with movies from the network
                    if (genre == GENRE.TOP_250) {
                        disposer.add(movieInteractorImpl.getGenreMoviesTW(
                                Credentials.basic(app.applicationContext.getString(R.string.cwn_test_cred_name), app.applicationContext.getString(R.string.cwn_test_cred_pword)),
                                genre.toString().toLowerCase(Locale.getDefault()), 10, 200
                        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableSingleObserver<ArrayList<KMovie>>() {
                            override fun onSuccess(t: ArrayList<KMovie>) {
                                // Network results go to addMovies rather than setMovies, after the
                                // database list has already been set.
                                adapter.addMovies(t)
                            }

                            override fun onError(e: Throwable) {
                                e.logThisError()
                            }
                        }))
                    }
                }

                // If the Maybe completes without a value, the adapter is left unchanged and no
                // network top-up is requested, even for TOP_250.
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    e.logThisError()
                }

            }))
        }
    }

    fun onItemClick(movie: KMovie) {
        // Setting the value on the main thread lets the activity's observer open the movie screen;
        // the activity then resets it to null.
        selectedMovie.value = movie
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels a pending query or network call so its callbacks no longer reach the adapter
        // after the screen is gone.
        disposer.dispose()
    }

    /**
     * Capitalises each space-separated word, then turns underscores into spaces. For example, a
     * toString of SCIENCE_FICTION gives Science_fiction, then Science fiction. Words joined only
     * by underscores keep just their first letter upper case.
     */
    fun toTitleCase(genre: GENRE): String {
        val tempStr = genre.toString()
        val strArr = tempStr.split(" ").toTypedArray()
        var str = StringBuilder()

        for (c in strArr) {
            str.append(c.substring(0, 1).toUpperCase(Locale.getDefault()) + c.substring(1).toLowerCase(Locale.getDefault()))
        }

        Logger.d("Genre: %s. Str: %s. Formatted: %s.", genre.toString(), tempStr, str.toString().replace("_", " "))

        return str.toString().replace("_", " ")
    }
}

/**
 * Applied from layouts through the setGenreAdapter attribute. It gives the list a two-column
 * vertical grid and turns off nested scrolling, so the list scrolls together with its parent.
 */
@BindingAdapter("setGenreAdapter")
fun bindRecyclerViewAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
    recyclerView.apply {
        setHasFixedSize(true)
        isNestedScrollingEnabled = false
        layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        this.adapter = adapter
    }
}
