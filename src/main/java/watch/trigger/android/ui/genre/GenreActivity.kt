/*
 * Shows the movies of one genre and opens a movie screen when one is picked. onCreate reads the
 * GENRE from the launching intent and builds the data-bound layout around the view model. It then
 * asks the view model to load that genre and starts observing its selected movie. Each pick
 * travels from the view model's LiveData back here and becomes an intent to NewMovieActivity.
 */
package watch.trigger.android.ui.genre

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import watch.trigger.android.BaseViewModelFactory
import watch.trigger.android.R
import watch.trigger.android.databinding.ActivityGenreBinding
import watch.trigger.android.model.KMovie
import watch.trigger.android.ui.main.GENRE
import watch.trigger.android.ui.movie.NewMovieActivity

class GenreActivity : AppCompatActivity() {

    /**
     * Created on first access and scoped to this activity, so a configuration change gets the same
     * view model back instead of a new one.
     */
    private val genreViewModel: GenreActivityVM by lazy {
        ViewModelProviders
                .of(this, BaseViewModelFactory { GenreActivityVM(application) })
                .get(GenreActivityVM::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_genre)

        // The launcher must put a GENRE under this key; a missing extra or one of another type
        // makes the cast throw.
        val selectedGenre = intent.getSerializableExtra("genre_key") as GENRE

        setupBinding(savedInstanceState, selectedGenre)
    }

    private fun setupBinding(savedInstanceState: Bundle?, selectedGenre: GENRE) {
        val binding: ActivityGenreBinding
                = DataBindingUtil.setContentView(this, R.layout.activity_genre)

        setSupportActionBar(binding.genreToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.genreVM = this.genreViewModel
        // Lets LiveData values used in the binding update the views while this activity is
        // started.
        binding.lifecycleOwner = this

        setupLoad(selectedGenre)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes this screen instead of navigating to a parent activity.
        if (item.itemId == android.R.id.home)
            this.finish()
        return super.onOptionsItemSelected(item)
    }

    private fun setupLoad(selectedGenre: GENRE) {
        genreViewModel.load(selectedGenre)
        setupListener()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        this.finish()
    }

    private fun setupListener() {
        // Every new value of selectedMovie opens a movie screen, and the observer stops with this
        // activity's lifecycle. The value is then cleared, so a recreated screen's observer isn't
        // handed it again.
        genreViewModel.selectedMovie.observe(this, object : Observer<KMovie> {
            override fun onChanged(t: KMovie?) {
                if (t == null) return
                val i = Intent(this@GenreActivity, NewMovieActivity::class.java)
                i.putExtra(application.getString(R.string.movie_key), t)
                startActivity(i)
                genreViewModel.selectedMovie.value = null
            }
        })
    }

}
