/*
 * Backs a movie screen. Given a movie, it loads the movie's details and trigger data through
 * RxJava chains and publishes each result as LiveData for the view to observe. newRefresh must
 * come first, because it runs Dagger injection and seeds the progress value. It then starts the
 * details request and the trigger chain. That chain reads meta triggers from preferences or the
 * network, fetches this movie's triggers, derives the top three, fetches a signed-in user's votes
 * and finally the category list. Every subscription goes into one CompositeDisposable that
 * onCleared empties, and votes go to a Firebase callable function, or to snackVoteModel when
 * nobody is signed in.
 */
package watch.trigger.android.ui.movie

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.HttpsCallableResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import javax.inject.Inject
import watch.trigger.android.R
import watch.trigger.android.adapters.TriggerSearchAdapter
import watch.trigger.android.di.DaggerMovieActivityVMComponent
import watch.trigger.android.interactors.KMovieInteractorImpl
import watch.trigger.android.interactors.KTriggerInteractorImpl
import watch.trigger.android.logThisError
import watch.trigger.android.testtriggermodel.KCategory
import watch.trigger.android.model.KMovie
import watch.trigger.android.model.LoginVoteModel
import watch.trigger.android.model.MovieTriggerResponse
import watch.trigger.android.testtriggermodel.KTrigger

class MovieActivityViewModel : AndroidViewModel {
   /**
    * Set only through setCurrentUser and read only by newUserVoting; the other vote and vote-fetch
    * paths ask fbAuth for the current user instead.
    */
   var fbUser: FirebaseUser? = null
   /**
    * Filled by the Dagger component in inject() unless the test constructor marked the instance as
    * injected, in which case the caller must assign both interactors before any load starts, or
    * the lateinit access throws.
    */
   @Inject
   lateinit var movieInteractorImpl: KMovieInteractorImpl

   @Inject
   lateinit var triggerInteractorImpl: KTriggerInteractorImpl

   /**
    * Holds every subscription started here, including those nested inside other observers, so
    * clearing it in onCleared stops all pending work at once.
    */
   val disposer: CompositeDisposable by lazy {
      CompositeDisposable()
   }
   val fbAuth by lazy {
      FirebaseAuth.getInstance()
   }

   val movieLoading: MutableLiveData<Boolean> by lazy {
      MutableLiveData<Boolean>()
   }

   /**
    * Progress in percent: newRefresh sets 5, addToProgressBar moves it in steps of 20, and
    * populateTriggers jumps it straight to 100.
    */
   val loadingPercent: MutableLiveData<Int> by lazy {
      MutableLiveData<Int>()
   }

   val selectedMovie: MutableLiveData<KMovie> by lazy {
      MutableLiveData<KMovie>()
   }

   /**
    * Filled only by getMetaTriggers; populateTriggers reads it and uses an empty list while it is
    * unset.
    */
   val metaTriggerList: MutableLiveData<ArrayList<KTrigger>> by lazy {
      MutableLiveData<ArrayList<KTrigger>>()
   }

   val movieTriggerResponse: MutableLiveData<MovieTriggerResponse> by lazy {
      MutableLiveData<MovieTriggerResponse>()
   }

   val top3Triggers: MutableLiveData<ArrayList<KTrigger>> by lazy {
      MutableLiveData<ArrayList<KTrigger>>()
   }

   val firstTrigger: MutableLiveData<String> by lazy {
      MutableLiveData<String>()
   }

   val secondTrigger: MutableLiveData<String> by lazy {
      MutableLiveData<String>()
   }

   val thirdTrigger: MutableLiveData<String> by lazy {
      MutableLiveData<String>()
   }

   val displayTopThree: MutableLiveData<Boolean> by lazy {
      MutableLiveData<Boolean>()
   }

   val posterURL: MutableLiveData<String> by lazy {
      MutableLiveData<String>()
   }

   /**
    * Latest vote map for the signed-in user and the selected movie, as emitted by
    * populateUserTriggerInfo.
    */
   val userVotes: MutableLiveData<HashMap<String, Int>> by lazy {
      MutableLiveData<HashMap<String, Int>>()
   }

   val categoryList: MutableLiveData<ArrayList<KCategory>> by lazy {
      MutableLiveData<ArrayList<KCategory>>()
   }
   /**
    * searchTriggers filters this adapter through its Filter.
    */
   val searchAdapter = TriggerSearchAdapter(this, R.layout.search_trigger_list_item)

   private val loginVoteModel: MutableLiveData<LoginVoteModel> by lazy {
      MutableLiveData<LoginVoteModel>()
   }

   private val snackbarShow : MutableLiveData<Boolean> by lazy {
      MutableLiveData<Boolean>()
   }

   val snackVoteModel : MutableLiveData<LoginVoteModel> by lazy {
      MutableLiveData<LoginVoteModel>()
   }

   /**
    * Set true at construction and false once a search is run.
    */
   val showExpandable : MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

   /**
    * Property initialisers, including injected = false, run before this body, so every instance
    * starts not injected.
    */
   constructor(application: Application) : super(application) {
      showExpandable.value = true
   }

   // Used when the interactors are provided from outside, so Dagger injection is skipped
   constructor(application: Application, test: Boolean = true) : this(application) {
      // This runs after the delegated constructor and its initialisers, so the true value is kept;
      // a call with only the application resolves to the one-argument constructor, not to this one
      // with its default.
      injected = true
   }

   private var injected = false
   /**
    * inject() never sets the flag itself, so on a normal instance each call builds a new component
    * and injects again.
    */
   private fun inject() {
      if (!injected) {
         DaggerMovieActivityVMComponent.builder().build().inject(this)
      }
   }

   fun newRefresh(movie: KMovie) {
      inject()
      // Starting at 5 marks the first addToProgressBar call, which sets 20 rather than adding.
      loadingPercent.value = 5
      selectedMovie.value = movie
      // With a null imdbID neither details nor triggers are loaded, and progress stays at 5.
      movie.imdbID?.let {
         // The details request and the trigger chain run side by side; updateMovieDetails flips
         // movieLoading to true, and only the trigger chain turns it back to false.
         updateMovieDetails(it)
         wholeNewTriggerFunction(it)
      }
   }

   /**
    * The order is: meta triggers, then this movie's triggers, then top three alongside either the
    * user's votes followed by the category reorder, or the reorder alone when signed out.
    * movieLoading becomes false when the reorder succeeds or the meta triggers can't be had.
    */
   private fun wholeNewTriggerFunction(imdbID: String) {
      // Subscribing on the io scheduler keeps the shared-preferences read inside cachedMetasObs
      // off the main thread.
      disposer.add(cachedMetasObs()
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(object : DisposableSingleObserver<ArrayList<KTrigger>>() {

                 override fun onSuccess(t: ArrayList<KTrigger>) {
                    // Each emission of this observable reruns the whole block below, so top three,
                    // vote fetch and reorder are started again for every response.
                    disposer.add(triggerInteractorImpl
                            .populateTriggers(t, imdbID)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(object : DisposableObserver<MovieTriggerResponse>() {

                               override fun onNext(t: MovieTriggerResponse) {
                                  movieTriggerResponse.value = t
                                  // For a full run where every step succeeds: 5 becomes 20 here,
                                  // setTop3Triggers adds 20 in its onNext and 20 more in
                                  // setTopThree, and the reorder adds 20, ending at 80 whatever
                                  // order the async steps finish in.
                                  addToProgressBar()
                                  setTop3Triggers()
                                  // Sending call to get Firebase UserVotes
                                  if (fbAuth.currentUser != null) {
                                     // The movie id is read back from selectedMovie, which
                                     // updateMovieDetails may by then have replaced with the
                                     // detail result.
                                     disposer.add(triggerInteractorImpl.populateUserTriggerInfo(selectedMovie.value!!.imdbID!!, fbAuth.currentUser!!.uid)
                                             .subscribeOn(Schedulers.io())
                                             .observeOn(AndroidSchedulers.mainThread())
                                             .subscribeWith(object : DisposableObserver<HashMap<String, Int>>() {
                                                override fun onNext(t: HashMap<String, Int>) {
                                                   userVotes.value = t
                                                   // Reordering waits for the vote map but works only
                                                   // on movieTriggerResponse's triggers; it is started
                                                   // again on every vote emission.
                                                   disposer.add(triggerInteractorImpl.reorderListOB(movieTriggerResponse.value!!.triggers)
                                                           .subscribeOn(Schedulers.io())
                                                           .observeOn(AndroidSchedulers.mainThread())
                                                           .subscribeWith(object : DisposableSingleObserver<ArrayList<KCategory>>() {
                                                              override fun onSuccess(t: ArrayList<KCategory>) {
                                                                 Logger.d("Reorganized trigger list")
                                                                 addToProgressBar()
                                                                 categoryList.value = t
                                                                 movieLoading.value = false
                                                              }

                                                              // A failed reorder is only logged, so movieLoading
                                                              // keeps its true value; the signed-out branch below
                                                              // behaves the same way.
                                                              override fun onError(e: Throwable) {
                                                                 e.logThisError()
                                                              }
                                                           }))
                                                }

                                                override fun onError(e: Throwable) {
                                                   e.logThisError()
                                                }

                                                override fun onComplete() {
                                                }

                                             })
                                     )
                                  } else {
                                     //Reorganize and set List
                                     disposer.add(triggerInteractorImpl.reorderListOB(movieTriggerResponse.value!!.triggers)
                                             .subscribeOn(Schedulers.io())
                                             .observeOn(AndroidSchedulers.mainThread())
                                             .subscribeWith(object : DisposableSingleObserver<ArrayList<KCategory>>() {
                                                override fun onSuccess(t: ArrayList<KCategory>) {
                                                   Logger.d("Reorganized trigger list")
                                                   addToProgressBar()
                                                   categoryList.value = t
                                                   movieLoading.value = false
                                                }

                                                override fun onError(e: Throwable) {
                                                   e.logThisError()
                                                }
                                             }))
                                  }

                               }

                               // A failed trigger fetch is only logged; nothing clears
                               // movieLoading on this path.
                               override fun onError(e: Throwable) {
                                  e.logThisError()
                               }

                               override fun onComplete() {
                                  //do nothing
                               }
                            })
                    )
                 }

                 override fun onError(e: Throwable) {
                    // This is the only failure in the chain that ends the loading state, reached
                    // when the meta triggers come from neither the cache nor the network.
                    e.logThisError()
                    Logger.e(e.message!!)
                    movieLoading.value = false
                 }

              }))
   }

   /**
    * Needs a selected movie with an imdbID and a signed-in user; if either is missing, the !!
    * throws before any request starts.
    */
   fun getUserTriggerVotes() {
      disposer.add(triggerInteractorImpl.populateUserTriggerInfo(selectedMovie.value!!.imdbID!!, fbAuth.currentUser!!.uid)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(object : DisposableObserver<HashMap<String, Int>>() {
                 override fun onNext(t: HashMap<String, Int>) {
                    userVotes.value = t
                 }

                 override fun onError(e: Throwable) {
                    e.logThisError()
                 }

                 override fun onComplete() {
                 }

              })
      )
   }

   private fun setTopThree(mtr: ArrayList<KTrigger>) {
      // Slots are filled centre-out: with two triggers the first and third slots are used, with
      // one only the middle. Unused slots are emptied, so no name stays from earlier votes. A size
      // above 3 matches no branch, so displayTopThree is left as it was.
      when (mtr.size) {
         3 -> {
            firstTrigger.value = mtr[0].triggerName
            secondTrigger.value = mtr[1].triggerName
            thirdTrigger.value = mtr[2].triggerName
            displayTopThree.value = true
         }
         2  -> {
            firstTrigger.value = mtr[0].triggerName
            secondTrigger.value = null
            thirdTrigger.value = mtr[1].triggerName
            displayTopThree.value = true
         }
         1 -> {
            firstTrigger.value = null
            secondTrigger.value = mtr[0].triggerName
            thirdTrigger.value = null
            displayTopThree.value = true
         }
         0 -> {
            displayTopThree.value = false
         }
      }
      // This step counts separately from the addToProgressBar call in setTop3Triggers' onNext, so
      // one top-three result adds 40.
      addToProgressBar()
      Logger.d("Setting top 3")
   }

   fun searchTriggers(searchParam: String) {
      // Filtering is skipped until a trigger response has arrived, and the expandable view then
      // stays shown.
      if (movieTriggerResponse.value != null) {
         searchAdapter.filter.filter(searchParam)
         showExpandable.value = false
      }
   }

   private fun getThoseMetas(): ArrayList<KTrigger>? {
      // Gson returns null for the empty default string, so a missing key yields null rather than
      // an exception.
      val sharedPref = getApplication<Application>().getSharedPreferences("USER", Context.MODE_PRIVATE)
      val gson = Gson()
      // The list is kept as JSON under this key in the USER preferences file; this method only
      // reads it.
      val json = sharedPref.getString("KMETATRIGGERS", "")
      val type: Type = object : TypeToken<List<KTrigger>>() {}.type
      // Gson builds an ArrayList for a List type, which is what makes this cast hold.
      return gson.fromJson(json, type) as ArrayList<KTrigger>?
   }

   private fun cachedMetasObs(): Single<ArrayList<KTrigger>> {
      // Succeeds at once with a non-empty cached list; an empty or missing cache falls back to
      // getMetaTriggerList, whose result is passed on but not written back to preferences here.
      return Single.create {
         var listy = getThoseMetas()
         if (listy != null) {
            if (listy.isNotEmpty())
               it.onSuccess(listy)
            else {
               // The inner fetch is added to disposer rather than tied to the outer Single, so
               // disposing only the outer subscription does not cancel it.
               disposer.add(
                       triggerInteractorImpl
                               .getMetaTriggerList()
                               .subscribeOn(Schedulers.io())
                               .observeOn(AndroidSchedulers.mainThread())
                               .subscribeWith(object : DisposableSingleObserver<ArrayList<KTrigger>>() {
                                  override fun onSuccess(t: ArrayList<KTrigger>) {
                                     it.onSuccess(t)
                                  }

                                  // A failed fetch fails the outer Single too.
                                  override fun onError(e: Throwable) {
                                     e.logThisError()
                                     it.onError(e)
                                  }
                               })
               )
            }
         } else {
            disposer.add(
                    triggerInteractorImpl
                            .getMetaTriggerList()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(object : DisposableSingleObserver<ArrayList<KTrigger>>() {
                               override fun onSuccess(t: ArrayList<KTrigger>) {
                                  it.onSuccess(t)
                               }

                               override fun onError(e: Throwable) {
                                  e.logThisError()
                                  it.onError(e)
                               }
                            })
            )
         }
      }
   }

   internal fun addToProgressBar() {
      // Exactly 5 is treated as the starting mark and replaced with 20; any other value gets 20
      // added, and a null value stays null because of the safe call. Values are not capped, so
      // extra calls can pass 100.
      if (loadingPercent.value == 5) {
         loadingPercent.value = 20
      } else {
         loadingPercent.value = loadingPercent.value?.plus(20)
      }
   }

   /**
    * Stores the fetched list in metaTriggerList for populateTriggers; a failure is only logged and
    * leaves the list unset.
    */
   private fun getMetaTriggers() {
      disposer.add(triggerInteractorImpl
              .getMetaTriggerList()
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(object : DisposableSingleObserver<ArrayList<KTrigger>>() {
                 override fun onSuccess(t: ArrayList<KTrigger>) {
                    metaTriggerList.value = t
                 }

                 override fun onError(e: Throwable) {
                    e.logThisError()
                 }
              }))
   }

   fun loginOrVote(voteModel: LoginVoteModel) : Task<HttpsCallableResult>? {
      // When signed out, the vote is parked in snackVoteModel for the view and no request is made,
      // so callers must handle the null return.
      return if (fbAuth.currentUser == null) {
         snackVoteModel.value = voteModel
         null
      } else {
        userVoting(
                userID = fbAuth.currentUser!!.uid,
                movieID = selectedMovie.value!!.imdbID!!,
                triggerID = voteModel.triggerID,
                vote = voteModel.vote)
      }
   }

   /**
    * Unlike the chain in wholeNewTriggerFunction, this path skips top three and user votes and
    * sets progress straight to 100 once the categories arrive.
    */
   fun populateTriggers(imdbID: String) {
      disposer.add(triggerInteractorImpl
              .populateTriggers(metaTriggerList.value
                      ?: ArrayList(), imdbID)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(object : DisposableObserver<MovieTriggerResponse>() {
                 override fun onNext(t: MovieTriggerResponse) {
                    movieTriggerResponse.value = t
                    disposer.add(triggerInteractorImpl.reorderListOB(t.triggers)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(object : DisposableSingleObserver<ArrayList<KCategory>>() {
                               override fun onSuccess(t: ArrayList<KCategory>) {
                                  loadingPercent.value = 100
                                  categoryList.value = t
                                  movieLoading.value = false
                               }

                               override fun onError(e: Throwable) {
                                  e.logThisError()
                               }
                            }))
                 }

                 override fun onError(e: Throwable) {
                    e.logThisError()
                 }

                 override fun onComplete() {
                 }
              }))
   }

   fun setTop3Triggers() {
      // Requires movieTriggerResponse to be set already, because it is read with !! when this
      // method is called, not when results arrive.
      disposer.add(triggerInteractorImpl
              .getTop3Triggers(movieTriggerResponse.value!!.triggers)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(object : DisposableObserver<ArrayList<KTrigger>>() {
                 override fun onNext(t: ArrayList<KTrigger>) {
                    addToProgressBar()
                    top3Triggers.value = t
                    setTopThree(t)
                 }

                 override fun onError(e: Throwable) {
                    e.logThisError()
                 }

                 override fun onComplete() {
                 }

              }))
   }

   private fun updateMovieDetails(imdbID: String) {
      // Set before the request, so the screen shows loading from the start of a refresh.
      movieLoading.value = true
      // No subscribeOn is set here, so unless the interactor's observable picks its own scheduler,
      // subscription happens on the calling thread.
      disposer.add(movieInteractorImpl.getMovieDetails(imdbID, getApplication<Application>()
              .getString(R.string.omdb_key))
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(object : DisposableObserver<KMovie>() {
                 override fun onNext(t: KMovie) {
                    selectedMovie.value = t
                    // A movie without a poster URL gets a fixed fallback image address.
                    posterURL.value = t.posterURL ?: "https://i.imgur.com/6i34Xap.png"
                 }

                 override fun onError(e: Throwable) {
                    e.logThisError()
                 }

                 override fun onComplete() {
                 }
              }))
   }

   fun login(lvm: LoginVoteModel) {
      loginVoteModel.value = lvm
   }

   /**
    * The callable receives these four fields under these names; continueWith unwraps the callable
    * result, and reading result on a failed task throws, which fails the returned task.
    */
   fun userVoting(userID: String, movieID: String, triggerID: String, vote: Boolean): Task<HttpsCallableResult> {
      val data = HashMap<String, Any>()
      data.put("userId", userID)
      data.put("imdbId", movieID)
      data.put("userVote", vote)
      data.put("triggerId", triggerID)

      return FirebaseFunctions.getInstance()
              .getHttpsCallable("userVoting")
              .call(data)
              .continueWith { task ->
                 task.result
              }
   }

   fun setCurrentUser(fbuser: FirebaseUser?) {
      fbUser = fbuser
   }

   /**
    * Each setValue reaches active observers at once, so they see true with the model and then
    * false with null, and observers attached later see only the cleared values. Must be called on
    * the main thread, as setValue requires.
    */
   fun displayLoginSnackbar(loginVoteModel: LoginVoteModel) {
      snackbarShow.value = true
      snackVoteModel.value = loginVoteModel
      snackbarShow.value = false
      snackVoteModel.value = null
   }

   fun newUserVoting(vote: Boolean, triggerID: String) : Task<HttpsCallableResult>? {
      // selectedMovie must be non-null even when fbUser is null, since this line runs before the
      // check; a null imdbID only throws later, inside the signed-in branch.
      val movieId = selectedMovie.value!!.imdbID
      // Here, signed in means a user was given to setCurrentUser, not that fbAuth has a current
      // user.
      if (fbUser != null) {
         val data = HashMap<String, Any>()
         // Both branches build the same four entries and differ only in userVote.
         if (vote) {
            data.put("userId", fbUser!!.uid)
            data.put("imdbId", selectedMovie.value!!.imdbID!!)
            data.put("userVote", true)
            data.put("triggerId", triggerID)
         } else {
            data.put("userId", fbUser!!.uid)
            data.put("imdbId", selectedMovie.value!!.imdbID!!)
            data.put("userVote", false)
            data.put("triggerId", triggerID)
         }

         return FirebaseFunctions.getInstance()
                 .getHttpsCallable("userVoting")
                 .call(data)
                 .continueWith { task ->
                    task.result
                 }
      } else
         return null
   }

   override fun onCleared() {
      super.onCleared()
      // clear disposes every held subscription but keeps the container usable, unlike dispose.
      disposer.clear()
   }
}
