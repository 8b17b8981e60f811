/*
 * Wraps Firebase Realtime Database reads in RxJava types and ranks the triggers for one movie.
 * One-shot reads use addListenerForSingleValueEvent and become a Single. Live reads use
 * addValueEventListener and become an Observable that removes its listener when disposed. A
 * typical flow loads the trigger list from admin/triggerList, then fills in vote counts from
 * movies/<imdbID>/Triggers. It then either picks up to three top triggers or groups them under
 * categories read from admin/Categories. The vote-filling methods change the caller's KTrigger
 * objects in place, so every holder of that list sees the new votesValue.
 */
package watch.trigger.android.interactors

import android.content.Context
import android.util.Log
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.ListAdapter
import android.widget.ListView

import androidx.appcompat.app.AlertDialog

import com.google.android.gms.tasks.Task
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ValueEventListener
import com.google.firebase.functions.FirebaseFunctions
import com.orhanobut.logger.Logger

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference

import watch.trigger.android.BaseActivity
import watch.trigger.android.logThisError
import watch.trigger.android.model.KMovieTriggerResponse
import watch.trigger.android.model.MovieTriggerResponse
import watch.trigger.android.testtriggermodel.KCategory
import watch.trigger.android.testtriggermodel.KTrigger

/**
 * Stateless apart from what each call creates, so one instance can serve several screens.
 */
class KTriggerInteractorImpl : KTriggerInteractor {

    /**
     * Reads admin/triggerList once and maps each child, in snapshot order, to a KTrigger; every
     * child must deserialize to a non-null KTrigger.
     */
    override fun getMetaTriggerList() : Single<ArrayList<KTrigger>> {

        return Single.create { emitter ->
            val ttl = ArrayList<KTrigger>()

            FirebaseDatabase
                    .getInstance()
                    .getReference("admin")
                    .child("triggerList")
                    .addListenerForSingleValueEvent(object : ValueEventListener {

                        override fun onDataChange(dataSnapshot: DataSnapshot) {

                            // ttl is created inside the create block, so each subscription fills
                            // its own list.
                            dataSnapshot.children.mapTo(ttl) {
                                it.getValue(KTrigger::class.java)!!
                            }

                            emitter.onSuccess(ttl)

                        }

                        // A cancelled read, such as one refused by database rules, becomes the
                        // Single's error and is also logged.
                        override fun onCancelled(databaseError: DatabaseError) {
                            emitter.onError(databaseError.toException())
                            Logger.e(databaseError.message)
                        }

                    })

        }

    }

    /**
     * Performs the same one-shot read of admin/triggerList as getMetaTriggerList; the only
     * difference is that a cancelled read is not logged here.
     */
    override fun kGetMetaTriggerList() : Single<ArrayList<KTrigger>> {

        return Single.create { emitter ->
            val ttl = ArrayList<KTrigger>()

            FirebaseDatabase
                    .getInstance()
                    .getReference("admin")
                    .child("triggerList")
                    .addListenerForSingleValueEvent(object : ValueEventListener {

                        override fun onDataChange(dataSnapshot: DataSnapshot) {

                            dataSnapshot.children.mapTo(ttl) {
                                it.getValue(KTrigger::class.java)!!
                            }

                            emitter.onSuccess(ttl)

                        }

                        override fun onCancelled(databaseError: DatabaseError) {
                            emitter.onError(databaseError.toException())
                        }

                    })

        }

    }


    /**
     * Keeps metaTriggerList in sync with the vote counts stored under movies/<imdbID>. Each
     * database change rewrites votesValue on the same KTrigger objects and emits a fresh
     * MovieTriggerResponse.
     */
    override fun populateTriggers(metaTriggerList: ArrayList<KTrigger>,
                                  imdbID: String): Observable<MovieTriggerResponse>
    {

        return Observable.create { emitter ->

            var isNew = true
            val dbref = FirebaseDatabase.getInstance().getReference("movies").child(imdbID)

            // This listener stays registered until the subscriber disposes, so every later change
            // under the movie node runs the loop again and emits another response. The Observable
            // never completes.
            val listener = dbref.addValueEventListener(object: ValueEventListener {

                override fun onDataChange(dataSnapshot: DataSnapshot) {

                    for (trigger : KTrigger in metaTriggerList) {

                        // isNew becomes false as soon as any trigger has a
                        // Triggers/<id>/votes/value node. For example, with three triggers and
                        // only one stored vote, the response still reports the movie as not new.
                        if (dataSnapshot.child("Triggers").child(trigger.id).child("votes").child("value").exists()) {

                            isNew = false

                            val votes: Int? = dataSnapshot.child("Triggers")
                                    .child(trigger.id)
                                    .child("votes")
                                    .child("value")
                                    .getValue(Int::class.java)

                            if (votes != null) {
                                trigger.votesValue = votes
                            }

                        } else {
                            // A trigger with no stored vote is set to zero, which clears any count
                            // left on the shared object by an earlier fill.
                            trigger.votesValue = 0
                        }

                    }

                    // The response wraps metaTriggerList itself, not a copy, so later emissions
                    // change lists already handed out.
                    val response = MovieTriggerResponse(isNew,metaTriggerList)

                    emitter.onNext(response)

                }

                override fun onCancelled(databaseError: DatabaseError) {
                    Logger.e("err %s", databaseError.message)
                    emitter.onError(databaseError.toException())
                }

            })
            emitter.setCancellable { dbref.removeEventListener(listener) }

        }

    }



    /**
     * Streams the votes this user has cast for one movie, read from
     * users/<userID>/changes/<imdbID>/triggers, as a map from child key to Int.
     */
    override fun populateUserTriggerInfo(
        imdbID: String,
        userID: String
    ): Observable<HashMap<String, Int>> {

        return Observable.create { emitter ->

            val userTriggerMap = HashMap<String, Int>()
            val dbref =
                FirebaseDatabase.getInstance().getReference("users").child(userID).child("changes")
                    .child(imdbID).child("triggers")

            // Registered until the subscriber disposes.
            val listener = dbref.addValueEventListener(object : ValueEventListener {

                override fun onCancelled(databaseError: DatabaseError) {
                    Logger.e("err %s", databaseError.message)
                    emitter.onError(databaseError.toException())
                }

                override fun onDataChange(dataSnapshot: DataSnapshot) {

                    for (v in dataSnapshot.children) {
                        val key = v.key!!
                        // Every child must hold a value readable as an Int; the key of a database
                        // child is never null.
                        val value: Int = v.getValue(Int::class.java)!!

                        userTriggerMap[key] = value

                    }

                    // The same HashMap instance is emitted on every change, and entries are only
                    // added or overwritten, never removed.
                    emitter.onNext(userTriggerMap)

                }

            })
            emitter.setCancellable { dbref.removeEventListener(listener) }

        }

    }

    /**
     * Performs a one-shot version of populateTriggers: it reads movies/<imdbID> once, fills
     * votesValue in place by the same rules, and completes with one KMovieTriggerResponse.
     */
    override fun kPopulateTriggers(metaTriggerList: ArrayList<KTrigger>, imdbID: String): Single<KMovieTriggerResponse> {

        return Single.create { emitter ->

            var isMovieNew = true
            val dbRef = FirebaseDatabase.getInstance().getReference("movies").child(imdbID)

            dbRef.addListenerForSingleValueEvent(object: ValueEventListener {

                override fun onDataChange(dataSnapshot: DataSnapshot) {

                    for (trigger : KTrigger in metaTriggerList) {

                        if (dataSnapshot.child("Triggers").child(trigger.id).child("votes").child("value").exists()) {

                            isMovieNew = false

                            val votes: Int? = dataSnapshot.child("Triggers")
                                    .child(trigger.id)
                                    .child("votes")
                                    .child("value")
                                    .getValue(Int::class.java)

                            if (votes != null) {
                                trigger.votesValue = votes
                            }

                        } else {
                            trigger.votesValue = 0
                        }

                    }

                    // The response is filled through setters and holds the caller's list, not a
                    // copy.
                    val response = KMovieTriggerResponse().apply {
                        setMovieNew(isMovieNew)
                        setTriggers(metaTriggerList)
                    }

                    emitter.onSuccess(response)

                }

                override fun onCancelled(databaseError: DatabaseError) {
                    Logger.e("err %s", databaseError.message)
                    emitter.onError(databaseError.toException())
                }

            })

        }

    }

    /**
     * Emits up to three triggers with positive votes, highest first, then completes. The input
     * list is copied before sorting, so its order is left as it was.
     */
    override fun getTop3Triggers(fullTriggerList: ArrayList<KTrigger>): Observable<ArrayList<KTrigger>> {

        val returnTriggers = ArrayList<KTrigger>()

        return Observable.create { emitter ->

            val sortedTriggers = ArrayList<KTrigger>(fullTriggerList.size).apply {
                addAll(fullTriggerList)
            }

            // Sorts descending by votesValue, since o2 minus o1 is positive when o2 has more
            // votes.
            sortedTriggers.sortWith { o1, o2 -> o2.votesValue - o1.votesValue }

            when {

                // This branch needs at least three triggers, and an exception thrown inside create
                // reaches the subscriber as onError. As an example, votes 5, 0 and 3 sort to 5, 3,
                // 0. Index 2 is not positive, index 1 is, so two triggers are returned. If all
                // votes are zero, no branch matches and an empty list is emitted.
                sortedTriggers[2].votesValue > 0 -> {
                    returnTriggers.apply {
                        add(sortedTriggers[0])
                        add(sortedTriggers[1])
                        add(sortedTriggers[2])
                    }
                }

                sortedTriggers[1].votesValue > 0 -> {

                    returnTriggers.apply {
                        add(sortedTriggers[0])
                        add(sortedTriggers[1])
                    }

                }

                sortedTriggers[0].votesValue > 0 -> returnTriggers.add(sortedTriggers[0])

            }

            emitter.onNext(returnTriggers)
            emitter.onComplete()

        }

    }

    /**
     * Has the same logic and outcome as getTop3Triggers.
     */
    override fun kGetTop3Triggers(fullTriggerList: ArrayList<KTrigger>): Observable<ArrayList<KTrigger>> {

        val returnTriggers = ArrayList<KTrigger>()

        return Observable.create { emitter ->

            val sortedTriggers = ArrayList<KTrigger>(fullTriggerList.size).apply {
                addAll(fullTriggerList)
            }

            sortedTriggers.sortWith { o1, o2 -> o2.votesValue - o1.votesValue }

            when {

                sortedTriggers[2].votesValue > 0 -> {
                    returnTriggers.apply {
                        add(sortedTriggers[0])
                        add(sortedTriggers[1])
                        add(sortedTriggers[2])
                    }
                }

                sortedTriggers[1].votesValue > 0 -> {

                    returnTriggers.apply {
                        add(sortedTriggers[0])
                        add(sortedTriggers[1])
                    }

                }

                sortedTriggers[0].votesValue > 0 -> returnTriggers.add(sortedTriggers[0])

            }

            emitter.onNext(returnTriggers)
            emitter.onComplete()

        }

    }

    /**
     * Builds a multi-choice dialog over mAdapter. Row positions index into triggers, so both must
     * list the same items in the same order.
     */
    override fun getTriggerDialog(
        triggers: ArrayList<KTrigger>,
        mAdapter: ListAdapter,
        mContext: Context,
        itemsSelected: ArrayList<KTrigger>,
        buttonToUpdate: WeakReference<Button>
    ): AlertDialog {

        // Starts empty for each dialog and is not preloaded from itemsSelected. Pressing Ok
        // therefore replaces the earlier selection with only the rows ticked in this dialog.
        val tempSelectedItems = AtomicReference<ArrayList<KTrigger>>(ArrayList())

        val dialog = AlertDialog.Builder(mContext)
            .setTitle("Select triggers to avoid: ")
            .setAdapter(mAdapter, null)
            .setPositiveButton("Ok") { _, _ ->

                itemsSelected.apply {

                    // Clearing before adding copies the new selection over the old one instead of
                    // appending to it.
                    clear()
                    addAll(tempSelectedItems.get())

                    // The button must still be reachable through the weak reference here. With two
                    // rows ticked, the label reads "2 triggers selected".
                    buttonToUpdate.get()!!.text =
                        String.format("%s triggers selected", size.toString())

                }

            }

            .setCancelable(true)
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
                // Cancel leaves itemsSelected unchanged; only the working selection in
                // tempSelectedItems is thrown away.
                Log.d(
                    BaseActivity.getTag(),
                    "Number of Items selected" + itemsSelected.size
                )
            }
            .create()

        // Keeps focusable views inside a row from taking the click, so the ListView's item click
        // listener fires.
        dialog.listView.itemsCanFocus = false

        // In multiple-choice mode, the ListView toggles a row's checked state on each click before
        // calling the listener below.
        dialog.listView.choiceMode =
            ListView.CHOICE_MODE_MULTIPLE

        // The adapter was given to the builder with a null listener, so clicks are handled only
        // here, on the list created by create().
        dialog.listView.onItemClickListener =
            AdapterView.OnItemClickListener { _, view, position, _ ->

                dialog.onContentChanged()

                // The cast requires every adapter row to be a CheckedTextView.
                val currentItem = view as CheckedTextView

                // isChecked already holds the state after this click, so a checked row is added
                // and an unchecked row is removed by equality.
                if (currentItem.isChecked) {
                    tempSelectedItems.get().add(triggers[position])
                }

                if (!currentItem.isChecked) {
                    tempSelectedItems.get().remove(triggers[position])
                }

            }

        return dialog

    }

    /**
     * Sends one vote through the callable function userVoting. The Task resolves to the function's
     * returned data converted to a String.
     */
    override fun userVoting(
        fbFunc: FirebaseFunctions, userID: String, movieID: String,
        triggerID: String, vote: Boolean
    ): Task<String> {
        val data = HashMap<String, Any>()

        Log.d("zzzzz","starting task")

        data["userId"] = userID
        data["imdbId"] = movieID
        data["userVote"] = vote
        data["triggerId"] = triggerID

        // If the call fails, reading task.result throws that failure, so the returned Task fails
        // as well.
        return fbFunc.getHttpsCallable("userVoting")
            .call(data)
            .continueWith { task ->
                task.result!!.data.toString()
            }

    }

    override fun getCategories(): Single<ArrayList<KCategory>> {

        // An anonymous GenericTypeIndicator subclass keeps the ArrayList<KCategory> element type
        // at runtime, so the database can deserialize the list.
        return Single.create { emitter ->

            val t = object : GenericTypeIndicator<ArrayList<KCategory>>() {}

            FirebaseDatabase.getInstance()
                .getReference("admin")
                .child("Categories")
                .addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        // This path requires admin/Categories to exist, because the non-null
                        // assertion rejects a null result.
                        val value: ArrayList<KCategory> =
                            dataSnapshot.getValue(t)!!
                        emitter.onSuccess(value)
                    }

                    override fun onCancelled(databaseError: DatabaseError) {
                        Logger.e(databaseError.message)
                        emitter.onError(databaseError.toException())
                    }
                })

        }

    }

    /**
     * Performs the same one-shot read of admin/Categories as getCategories, but tolerates a
     * missing node.
     */
    override fun kGetCategories() : Single<ArrayList<KCategory>> {

        return Single.create { emitter ->

            val t = object : GenericTypeIndicator<ArrayList<KCategory>>() {}

            FirebaseDatabase
                .getInstance()
                .getReference("admin")
                .child("Categories")
                .addListenerForSingleValueEvent(object: ValueEventListener {

                    override fun onDataChange(dataSnapshot: DataSnapshot) {

                        // An absent node yields an empty list, so callers get zero categories
                        // instead of a failure.
                        val value = dataSnapshot.getValue(t) ?: arrayListOf()
                        emitter.onSuccess(value)

                    }

                    override fun onCancelled(databaseError: DatabaseError) {

                        Logger.e(databaseError.message)
                        emitter.onError(databaseError.toException())

                    }

                })

        }


    }


    // subscribe to the category function, and iterate through each category and build the `tempCategoryList`
    // within the category trigger list location, place the trigger list that it contains and sort by votes
    // add the category to the list to return
    override fun reorderListOB(triggerList: ArrayList<KTrigger>
    ): Single<ArrayList<KCategory>> {
        val returnList = ArrayList<KCategory>()
        // The categories are fetched on the io scheduler, and the grouping below runs on the main
        // thread.
        return Single.create<ArrayList<KCategory>> { emitter ->
            getCategories()
                // on the io thread
                .subscribeOn(Schedulers.io())
                // deliver the result on the main thread
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ArrayList<KCategory>>() {
                    override fun onSuccess(t: ArrayList<KCategory>) {

                        for (category in t) {
                            // create a temp list
                            val categoryTriggerList = triggerList.filter {
                                // A trigger is placed under every category whose name its category
                                // contains, so one trigger can appear in several categories. Every
                                // trigger needs a non-null category.
                                it.category!!.contains(category.categoryName)
                            }.sortedByDescending {
                                it.votesValue
                            }

                            // t is the list of all the categories
                            val mCategory = KCategory(
                                category.categoryName,
                                0,
                                0,
                                ArrayList(categoryTriggerList)
                            )

                            // update the category votes
                            mCategory.categoryVotesYes =
                                mCategory.triggerList.sumBy { it.votesValue }

                            // Categories are added in the order admin/Categories returns them,
                            // before the final sort.
                            returnList.add(mCategory)

                        }

                        // then sort by votes
                        val r = ArrayList(returnList.sortedByDescending {
                            // Categories are ordered by their summed trigger votes, highest first.
                            it.categoryVotesYes
                        })

                        emitter.onSuccess(r)

                    }

                    override fun onError(e: Throwable) {

                        // A failed category read fails the returned Single with the same
                        // Throwable.
                        emitter.onError(e)
                        e.logThisError()

                    }

                })


        }


    }

    /**
     * Applies the same grouping as reorderListOB, but uses kGetCategories, so a missing categories
     * node produces an empty result instead of an error.
     */
    override fun kReorderListOB(triggerList: ArrayList<KTrigger>): Single<ArrayList<KCategory>> {

        val returnList = ArrayList<KCategory>()

        return Single.create { emitter ->

            kGetCategories()

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ArrayList<KCategory>>() {

                    override fun onSuccess(t: ArrayList<KCategory>) {

                        for (category : KCategory in t) {

                            val categoryTriggerList = triggerList.filter { kTrigger ->
                                kTrigger.category!!.contains(category.categoryName)
                            }.sortedByDescending {
                                it.votesValue
                            }

                            val mCategory = KCategory(
                                category.categoryName,
                                0,
                                0,
                                ArrayList(categoryTriggerList)
                            )

                            // A category's total is the sum of its triggers' votes. For example,
                            // triggers with votes 4, 2 and 0 give categoryVotesYes = 6.
                            mCategory.categoryVotesYes = mCategory.triggerList.sumBy {
                                it.votesValue
                            }

                            returnList.add(mCategory)

                        }

                        val r = ArrayList(returnList.sortedByDescending {
                            it.categoryVotesYes
                        })

                        emitter.onSuccess(r)

                    }

                    // The error is passed on to the outer Single first and then logged.
                    override fun onError(e: Throwable) {
                        emitter.onError(e)
                        e.logThisError()
                    }

                })
        }

    }

}
