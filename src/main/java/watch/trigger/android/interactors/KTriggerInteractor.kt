/*
 * Declares the trigger operations callers rely on: loading categories and the meta trigger list,
 * picking top triggers, fetching per-user and per-movie trigger data, building a selection dialog
 * and sending a vote. Five operations come in plain and k-prefixed pairs that take the same
 * arguments. Most methods return an RxJava Single or Observable, while getTriggerDialog returns an
 * AlertDialog directly and userVoting returns a Firebase Task.
 */
package watch.trigger.android.interactors

import android.content.Context
import android.widget.Button
import android.widget.ListAdapter
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctions
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.ref.WeakReference
import watch.trigger.android.model.KMovieTriggerResponse
import watch.trigger.android.model.MovieTriggerResponse
import watch.trigger.android.testtriggermodel.KCategory
import watch.trigger.android.testtriggermodel.KTrigger

/**
 * kPopulateTriggers returns a KMovieTriggerResponse, populateTriggers a MovieTriggerResponse.
 */
interface KTriggerInteractor {
    fun getCategories(): Single<ArrayList<KCategory>>
    fun getMetaTriggerList(): Single<ArrayList<KTrigger>>
    fun getTop3Triggers(fullTriggerList: ArrayList<KTrigger>): Observable<ArrayList<KTrigger>>
    fun populateUserTriggerInfo(imdbID: String, userID: String): Observable<HashMap<String, Int>>
    /**
     * The button is passed as a WeakReference, so it may already have been cleared by the time an
     * implementation reads it.
     */
    fun getTriggerDialog(triggers: ArrayList<KTrigger>, mAdapter: ListAdapter, mContext: Context, itemsSelected: ArrayList<KTrigger>, buttonToUpdate: WeakReference<Button>): AlertDialog
    fun populateTriggers(metaTriggerList: ArrayList<KTrigger>, imdbID: String): Observable<MovieTriggerResponse>
    fun kPopulateTriggers(metaTriggerList: ArrayList<KTrigger>, imdbID: String): Single<KMovieTriggerResponse>
    fun reorderListOB(triggerList: ArrayList<KTrigger>): Single<ArrayList<KCategory>>
    fun kGetCategories(): Single<ArrayList<KCategory>>
    fun kReorderListOB(triggerList: ArrayList<KTrigger>): Single<ArrayList<KCategory>>
    fun kGetMetaTriggerList(): Single<ArrayList<KTrigger>>
    fun kGetTop3Triggers(fullTriggerList: ArrayList<KTrigger>): Observable<ArrayList<KTrigger>>
    fun userVoting(fbFunc: FirebaseFunctions, userID: String, movieID: String, triggerID: String, vote: Boolean): Task<String>
}
