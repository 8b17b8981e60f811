/*
 * Routes an incoming link by its URI fragment: movie_id=<id> starts a lookup through DeepLinkVM,
 * whose two LiveData streams pick the next screen. A found movie opens NewMovieActivity with the
 * movie and a FROM_LINK flag. Anything else opens KMainActivity2, and every path finishes this
 * activity.
 */
package watch.trigger.android.ui.deep_link

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import watch.trigger.android.BaseViewModelFactory
import watch.trigger.android.R
import watch.trigger.android.model.KMovie
import watch.trigger.android.ui.main.KMainActivity2
import watch.trigger.android.ui.movie.NewMovieActivity

class DeepLinkActivity : AppCompatActivity() {

    private val deepLinkVM: DeepLinkVM by lazy {
        ViewModelProviders.of(this,BaseViewModelFactory { DeepLinkVM(application) }).get(DeepLinkVM::class.java)
    }
    private val movieIntent: Intent by lazy {
        Intent(applicationContext,NewMovieActivity::class.java)
    }

    private val mainActivityIntent: Intent by lazy {
        Intent(applicationContext,KMainActivity2::class.java)
    }

    /**
     * Receives only movies whose lookup succeeded.
     */
    private val movieObserver =Observer<KMovie> { movie ->

        movieIntent.putExtra(application.getString(R.string.movie_key),movie)
        movieIntent.putExtra("FROM_LINK",true)

        startActivity(movieIntent)

        finish()
    }

    /**
     * Acts only on true, because DeepLinkVM also emits false after a successful lookup, by which
     * time movieObserver has already navigated.
     */
    private val movieNotReturnedObserver =Observer<Boolean> { b ->
        if (b!!) {

            startActivity(mainActivityIntent)

            finish()

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deep_link)

        deepLinkVM.movie.observe(this,movieObserver)
        deepLinkVM.movieNotReturned.observe(this,movieNotReturnedObserver)

        // Asserted non-null, so a launch without data throws here.
        val data: Uri= intent.data!!
        val fragment: String? = data.fragment
        if (fragment == null) {
            startActivity(mainActivityIntent)

            finish()
        } else if (fragment.startsWith("movie_id=")) {
            val imdbID= fragment.removePrefix("movie_id=")
            deepLinkVM.getMovieDetails(imdbID)
        } else {
            startActivity(mainActivityIntent)

            finish()
        }
    }
}
