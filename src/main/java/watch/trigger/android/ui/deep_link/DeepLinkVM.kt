/*
 * Looks up movie details by ID through movieInteractor.mOmdbSearchAPI and reports the outcome on
 * two LiveData fields. movie gets the result only when its response flag is true, and
 * movieNotReturned says whether the lookup failed. The subscription is kept in a
 * CompositeDisposable so that onCleared can cancel it.
 */
package watch.trigger.android.ui.deep_link

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import watch.trigger.android.R
import watch.trigger.android.interactors.KMovieInteractorImpl
import watch.trigger.android.logThisError
import watch.trigger.android.model.KMovie

class DeepLinkVM(application: Application) : AndroidViewModel(application) {

    private val disposer= CompositeDisposable()
    private val movieInteractor=KMovieInteractorImpl()
    val movie= MutableLiveData<KMovie>()
    val movieNotReturned= MutableLiveData<Boolean>()

    @SuppressLint("CheckResult")
    fun getMovieDetails(imdbID:String){
        disposer.add(
            movieInteractor.mOmdbSearchAPI.getMovieDetails(imdbID,
                getApplication<Application>().getString(R.string.omdb_key))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object :DisposableObserver<KMovie>(){
                    override fun onComplete() {
                    }

                    override fun onNext(t: KMovie) {
                        // A result whose response flag is false counts as not found, and the flag
                        // is asserted non-null.
                        if (!t.response!!)
                            movieNotReturned.value= true
                        else {
                            // movie is set before movieNotReturned becomes false, so the activity
                            // navigates on the movie first and then ignores the false.
                            movie.value=t
                            movieNotReturned.value=false
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.logThisError()
                        // Any error, including a network failure, is treated the same as a movie
                        // that was not found.
                        movieNotReturned.value= true
                    }

                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes a pending request so its callbacks never outlive this ViewModel.
        disposer.clear()
    }

}
