/*
 * Runs the main screen: it creates the view model, binds the layout, debounces search typing into
 * view-model searches and swaps the floating button between sign-in and profile as Firebase auth
 * state changes. Observers on the view model's selected movie and selected genre each start a
 * detail screen and then write a reset value back, so that value does not trigger the screen
 * again. The two top-level binding adapters set up the recycler views the layout names: one as a
 * vertical list and one as a two-column grid.
 */
@file:JvmName("KMainActivity2Kt")

package watch.trigger.android.ui.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ProgressBar
import android.widget.SearchView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.firebase.ui.auth.AuthUI
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import io.fabric.sdk.android.services.common.CommonUtils
import watch.trigger.android.R
import watch.trigger.android.BaseViewModelFactory
import watch.trigger.android.databinding.ActivityKmain2Binding
import watch.trigger.android.model.KMovie
import watch.trigger.android.ui.genre.GenreActivity
import watch.trigger.android.ui.movie.NewMovieActivity
import watch.trigger.android.ui.profile.ProfileActivity

class KMainActivity2 : AppCompatActivity() {

    /* *************************************************************************************************************
    *
    * Fields
    *
    ************************************************************************************************************ */
    val RC_SIGN_IN = 1312 // this is for signin response

    /* *************************************************************************************************************
    *
    * ViewModels
    *
    ************************************************************************************************************ */

    private val handler: Handler by lazy { Handler() }
    /**
     * Created on first access in onCreate through the factory, and scoped to this activity, so the
     * same instance is returned after a configuration change.
     */
    private val mainActivityViewModel: MainActivity2VM by lazy {
        ViewModelProviders.of(
            this,
            BaseViewModelFactory { MainActivity2VM(application) })[MainActivity2VM::class.java]
    }

    /* *************************************************************************************************************
    *
    * Setup
    *
    ************************************************************************************************************ */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kmain2)

        // setup some logger
        Logger.addLogAdapter(AndroidLogAdapter())
        // Firebase must be initialised before setupMenu calls FirebaseAuth.getInstance().
        FirebaseApp.initializeApp(this)

        // prepare the UI
        mainActivityViewModel.getMetaTriggerList()
        // setupBinding runs before setupMenu, and it also registers every view-model observer
        // through setupListUpdate.
        setupBinding()
        setupMenu()

    }

    private fun setupMenu() {
        val mauth = FirebaseAuth.getInstance()
        // Firebase calls this listener when it is registered and again on each sign-in or
        // sign-out. Each call rebinds the button's label, icon and click action to match the
        // current user.
        mauth.addAuthStateListener{
            if(it.currentUser == null){
                findViewById<ExtendedFloatingActionButton>(R.id.extendedFAB).text = getString(R.string.sign_in_sign_up)
                findViewById<ExtendedFloatingActionButton>(R.id.extendedFAB).icon = getDrawable(R.drawable.ic_login_24px)
                findViewById<ExtendedFloatingActionButton>(R.id.extendedFAB).setOnClickListener{
                    // The sign-in screen's result comes back tagged with RC_SIGN_IN.
                    startActivityForResult(
                        AuthUI.getInstance()
                            .createSignInIntentBuilder()
                            .setTheme(R.style.AppTheme_NoActionBar)
                            .setAvailableProviders(
                                listOf(
                                    AuthUI.IdpConfig.GoogleBuilder().build(),
                                    AuthUI.IdpConfig.FacebookBuilder().build(),
                                    AuthUI.IdpConfig.TwitterBuilder().build(),
                                    AuthUI.IdpConfig.PhoneBuilder().build()
                                )
                            ).build(),
                        RC_SIGN_IN
                    )
                }
            } else{
                findViewById<ExtendedFloatingActionButton>(R.id.extendedFAB).text = getString(R.string.profile)
                findViewById<ExtendedFloatingActionButton>(R.id.extendedFAB).icon = getDrawable(R.drawable.ic_account_circle_24px)
                // Forces the extended button to measure again for the new, possibly wider label.
                findViewById<ExtendedFloatingActionButton>(R.id.extendedFAB).requestLayout()
                findViewById<ExtendedFloatingActionButton>(R.id.extendedFAB).setOnClickListener{
                    val intent = Intent(this, ProfileActivity::class.java)
                    startActivity(intent)
                }
            }
        }
    }

    private fun setupBinding() {
        // prepare the binding
        val binding: ActivityKmain2Binding = DataBindingUtil.setContentView(this, R.layout.activity_kmain2)
        findViewById<SearchView>(R.id.search_view).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // debounce the search while the user is typing
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    // Null text is sent as an empty query, and the key is read from string
                    // resources on each call.
                    mainActivityViewModel.search(newText ?: "", getString(R.string.omdb_key))
                }, 600L)
                // Returning false leaves the SearchView's default handling of text changes in
                // place.
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning true marks the submit as handled, so the SearchView does no default
                // submit action; searching happens only through the debounced text changes.
                return true
            }
        })

        // close keyboard
        mainActivityViewModel.loadError.observe(this, Observer<Boolean> {
            if (it)
                // hideKeyboard needs a view for its window token, so a new View stands in when
                // nothing has focus.
                CommonUtils.hideKeyboard(applicationContext, currentFocus ?:
                    View(this@KMainActivity2)
                )
        })

        // we have the viewmodel init bind the elements
        binding.main2vm = mainActivityViewModel

        // set lifecycle of binding to the current activity
        // this houses all the listeners for updating the UI
        binding.lifecycleOwner = this
        // the main ui has now been setup return to calling method
        // from onCreate

        setupListUpdate()

    }

    private fun setupListUpdate() {
        /* start lifecycle observers that will observe changes made by the interaction with the user
        * after the ui has bound */
        mainActivityViewModel.getGenres()
        mainActivityViewModel.loading.observe(this, Observer<Boolean> {
            if (it) findViewById<ProgressBar>(R.id.main2spinner).animate()
        })

        mainActivityViewModel.selectedMovie.observe(this, Observer<KMovie> {
            // Null is the reset value written below, so skipping it keeps the reset from opening
            // an empty movie screen.
            if (it == null) return@Observer
            val intent = Intent(this, NewMovieActivity::class.java)
            intent.putExtra(application.getString(R.string.movie_key), it)
            startActivity(intent)
            // Opened once: a recreated screen's observer isn't handed it again.
            mainActivityViewModel.selectedMovie.value = null
        })

        mainActivityViewModel.selectedMenu.observe(this, Observer<GENRE> {
            // NULL is the reset value written below, and it must not open a genre screen.
            if(it == GENRE.NULL){
                return@Observer
            }
            val intent = Intent(this, GenreActivity::class.java)
            // An enum constant can go into the intent because Java enums are Serializable.
            intent.putExtra("genre_key", it)
            startActivity(intent)
            // Without this reset, the value the LiveData keeps would open the genre screen again
            // when the observer next becomes active, for example after the screen is recreated.
            mainActivityViewModel.selectedMenu.value = GENRE.NULL
        })

    }

}

/**
 * Bound from the layout's setMetaAdapter attribute, it shows the adapter as a vertical list that
 * takes part in nested scrolling.
 */
@BindingAdapter("setMetaAdapter")
fun bindRecyclerViewAdapter(
    recyclerView: RecyclerView,
    adapter: RecyclerView.Adapter<*>?
) {
    recyclerView.apply {
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip full
        // relayouts.
        setHasFixedSize(true)
        isNestedScrollingEnabled = true
        layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        this.adapter = adapter
    }
}

/**
 * Bound from the layout's setSearchAdapter attribute, it shows search results in a grid that
 * leaves scrolling to the enclosing view.
 */
@BindingAdapter("setSearchAdapter")
fun bindSearchRecyclerViewAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>?){
    recyclerView.apply{
        setHasFixedSize(true)
        isNestedScrollingEnabled = false
        // Uses two spans and vertical scrolling, not reversed, so results fill left to right, two
        // per row.
        layoutManager = GridLayoutManager(recyclerView.context, 2, LinearLayoutManager.VERTICAL, false)
        this.adapter = adapter
    }
}
