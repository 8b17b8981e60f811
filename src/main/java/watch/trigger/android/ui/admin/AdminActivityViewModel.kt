/*
 * Loads the admin screen's meta triggers and categories into LiveData and starts the server-side
 * recount. getMetaTriggers first reads a JSON copy from the USER preferences and fetches through
 * the trigger interactor only when that copy is missing or empty, while getCategories always
 * fetches. Both fetches run on the io scheduler and deliver on the main thread. Both are held in
 * one CompositeDisposable that onCleared clears.
 */
package watch.trigger.android.ui.admin

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import watch.trigger.android.interactors.KTriggerInteractorImpl
import watch.trigger.android.logThisError
import watch.trigger.android.testtriggermodel.KCategory
import watch.trigger.android.testtriggermodel.KTrigger

class AdminActivityViewModel(application: Application) : AndroidViewModel(application) {
    val triggerList = MutableLiveData<ArrayList<KTrigger>>()
    val categoryList = MutableLiveData<ArrayList<KCategory>>()
    private val triggerInteractorImpl = KTriggerInteractorImpl()
    private val disposer = CompositeDisposable()

    fun getMetaTriggers() {
        val triggerloList = getThoseMetas()
        // An empty cached list counts as no cache, so it also falls through to the network fetch.
        if (!triggerloList.isNullOrEmpty()) {
            triggerList.value = triggerloList
        } else {
            disposer.add(triggerInteractorImpl.getMetaTriggerList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSingleObserver<ArrayList<KTrigger>>() {
                        override fun onSuccess(t: ArrayList<KTrigger>) {
                            // Each result is the whole list and replaces the one held.
                            triggerList.value = t
                        }

                        // Failures are only logged and no value is posted, so observers receive
                        // nothing new.
                        override fun onError(e: Throwable) {
                            e.logThisError()
                        }

                    })
            )
        }
    }

    fun getCategories() {
        disposer.add(triggerInteractorImpl.getCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ArrayList<KCategory>>() {
                    override fun onSuccess(t: ArrayList<KCategory>) {
                        // observeOn puts this on the main thread, which setValue requires.
                        categoryList.value = t
                    }

                    override fun onError(e: Throwable) {
                        e.logThisError()
                    }
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the pending subscriptions stops late results from writing into LiveData after
        // the ViewModel is gone.
        disposer.clear()
    }

    // Meta triggers cached as JSON in the user preferences; null when nothing is stored
    private fun getThoseMetas(): ArrayList<KTrigger>? {
        val sharedPrefs = getApplication<Application>().getSharedPreferences("USER", Context.MODE_PRIVATE)
        // The anonymous TypeToken subclass keeps the element type, so Gson builds KTrigger objects
        // instead of generic maps.
        val typeToken = object : TypeToken<List<KTrigger>>() {}.type
        return Gson().fromJson(sharedPrefs.getString("KMETATRIGGERS", ""), typeToken)
    }

    fun recount(): Task<String> {
        // Calls the recountMovies HTTPS callable with no arguments and turns its result into text.
        // A null data payload becomes the string "null". A failed call makes the returned Task
        // fail when continueWith reads result.
        return FirebaseFunctions.getInstance().getHttpsCallable("recountMovies")
                .call()
                .continueWith { it.result?.data.toString() }
    }
}
