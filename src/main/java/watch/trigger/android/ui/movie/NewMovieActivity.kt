/*
 * Shows one movie through a data-bound layout whose variable is the MovieActivityViewModel, and
 * ties that view model's live data to two lists. Every change of the category list gets a new
 * TriggerAdapter, while each trigger response is pushed into the view model's single search
 * adapter. Typing in the search field either resets the filter and shows the expandable part
 * again, or hands the text to the view model's search. A click on the poster runs a zoom whose
 * running Animator is kept in currentAnimator, shared with ZoomImageClickListener, so a new zoom
 * cancels one in flight.
 */
package watch.trigger.android.ui.movie

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import java.util.concurrent.atomic.AtomicReference
import watch.trigger.android.BaseActivity
import watch.trigger.android.BaseViewModelFactory
import watch.trigger.android.R
import watch.trigger.android.databinding.ActivityNewMovieBinding
import watch.trigger.android.model.KMovie
import watch.trigger.android.testtriggermodel.TriggerAdapter
import watch.trigger.android.ui.main.KMainActivity2

/**
 * One movie: its details, its triggers by category with their votes, a trigger search and the
 * zoomable poster. The movie comes in under the movie_key extra; "FROM_LINK" marks a deep link.
 */
class NewMovieActivity : BaseActivity() {

    /**
     * Created on first use, after the activity is attached and application is set; the provider
     * returns the same instance across rotation.
     */
    private val movieViewModel: MovieActivityViewModel by lazy {
        ViewModelProviders.of(this, BaseViewModelFactory { MovieActivityViewModel(application) })
                .get(MovieActivityViewModel::class.java)
    }

    // Shared with ZoomImageClickListener, so either zoom direction can cancel the other.
    private val currentAnimator = AtomicReference<Animator?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityNewMovieBinding = DataBindingUtil.setContentView(this, R.layout.activity_new_movie)
        binding.newMovieVM = movieViewModel
        // Without a lifecycle owner, data binding does not observe the LiveData the layout reads,
        // and the views would not update.
        binding.lifecycleOwner = this

        binding.triggerSearchRV.layoutManager = LinearLayoutManager(this)
        binding.triggerSearchRV.adapter = movieViewModel.searchAdapter
        binding.triggerListViewRV.layoutManager = LinearLayoutManager(this)

        movieViewModel.categoryList.observe(this, Observer {
            binding.triggerListViewRV.adapter = TriggerAdapter(it, movieViewModel)
        })
        movieViewModel.movieTriggerResponse.observe(this, Observer {
            movieViewModel.searchAdapter.setTriggers(it.triggers)
        })
        // A vote while signed out lands here instead of being sent.
        movieViewModel.snackVoteModel.observe(this, Observer {
            // A null value shows no snackbar.
            if (it != null)
                Snackbar.make(binding.datLayout, R.string.sign_in_to_vote, Snackbar.LENGTH_LONG)
                        .setAction(R.string.sign_in_sign_up) { logIn() }
                        .show()
        })

        findViewById<EditText>(R.id.triggerSearchET).doAfterTextChanged {
            // Covers both a null Editable and a cleared field: the filter is reset with an empty
            // query instead of searching for nothing.
            if (it.isNullOrEmpty()) {
                movieViewModel.searchAdapter.filter.filter("")
                movieViewModel.showExpandable.value = true
            } else
                movieViewModel.searchTriggers(it.toString())
        }

        binding.posterImageView.setOnClickListener { zoomImageFromThumb(it, binding.expandedImage, binding.datLayout) }

        // Requires the movie_key extra, because the !! throws when it is absent; loading starts
        // only after every observer above is attached.
        movieViewModel.newRefresh(intent.getParcelableExtra<KMovie>(getString(R.string.movie_key))!!)
    }

    /**
     * Grows the expanded image from the poster's bounds to the whole screen; a click on it zooms
     * back through ZoomImageClickListener.
     */
    private fun zoomImageFromThumb(thumbView: View, expandedImage: View, container: View) {
        // Stops a zoom that is still running, so two animators do not drive the same view
        // properties at once.
        currentAnimator.get()?.cancel()
        val startBounds = Rect()
        val finalBounds = Rect()
        val globalOffset = Point()
        thumbView.getGlobalVisibleRect(startBounds)
        container.getGlobalVisibleRect(finalBounds, globalOffset)
        // Both rectangles move into the container's coordinates by subtracting its global offset,
        // matching the X and Y values the expanded image is animated with.
        startBounds.offset(-globalOffset.x, -globalOffset.y)
        finalBounds.offset(-globalOffset.x, -globalOffset.y)
        // Takes the smaller ratio so the whole image fits the poster's bounds: a 100×150 poster in
        // a 1000×1200 container gives min(0.1, 0.125) = 0.1; an empty container falls back to 1
        // rather than dividing by zero.
        val startScale = if (finalBounds.width() > 0 && finalBounds.height() > 0)
            minOf(startBounds.width().toFloat() / finalBounds.width(), startBounds.height().toFloat() / finalBounds.height())
        else 1f

        thumbView.alpha = 0f
        expandedImage.visibility = View.VISIBLE
        // A top-left pivot makes scaling grow from the corner that X and Y move, so that corner
        // tracks startBounds to finalBounds.
        expandedImage.pivotX = 0f
        expandedImage.pivotY = 0f
        val duration = resources.getInteger(android.R.integer.config_shortAnimTime)
        val set = AnimatorSet()
        set.play(ObjectAnimator.ofFloat(expandedImage, View.X, startBounds.left.toFloat(), finalBounds.left.toFloat()))
                .with(ObjectAnimator.ofFloat(expandedImage, View.Y, startBounds.top.toFloat(), finalBounds.top.toFloat()))
                .with(ObjectAnimator.ofFloat(expandedImage, View.SCALE_X, startScale, 1f))
                .with(ObjectAnimator.ofFloat(expandedImage, View.SCALE_Y, startScale, 1f))
        set.duration = duration.toLong()
        set.interpolator = DecelerateInterpolator()
        set.start()
        // Stored once it has started, so the next zoom or the click listener can cancel it.
        currentAnimator.set(set)
        // The listener gets the same AtomicReference plus the starting bounds, scale, duration and
        // poster view worked out here.
        expandedImage.setOnClickListener(ZoomImageClickListener(currentAnimator, startBounds, startScale, duration, thumbView))
    }

    override fun onBackPressed() {
        // A movie opened from a link has no screen under it, so back leads to the main screen.
        if (intent.getBooleanExtra("FROM_LINK", false))
            startActivity(Intent(this, KMainActivity2::class.java))
        // Still runs after the main screen is started, so this screen finishes in both cases.
        super.onBackPressed()
    }
}
