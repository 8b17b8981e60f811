/*
 * Opens GenreActivity from the main screen's See more link and checks the grid against what the
 * genre's Room database holds or what the backend returns. seeMore() enables only the given genre,
 * taps See more, settles until that genre's database has rows and returns the intent the main
 * screen started. cards() binds a view holder for every adapter position, including ones off
 * screen, and reads each bound movie's imdbID, so whole lists can be compared in order. stored()
 * opens the database named after the genre on the main thread, turns a null result into an empty
 * list and closes the database after reading.
 */
package watch.trigger.android.ui.genre

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.google.android.material.appbar.CollapsingToolbarLayout
import okhttp3.Credentials
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import watch.trigger.android.AppTest
import watch.trigger.android.R
import watch.trigger.android.adapters.GenreAdapter
import watch.trigger.android.databinding.GenreCardModelBinding
import watch.trigger.android.interactors.KMovieInteractorImpl
import watch.trigger.android.model.KMovie
import watch.trigger.android.room.AppDatabase
import watch.trigger.android.ui.main.GENRE
import watch.trigger.android.ui.main.KMainActivity2
import watch.trigger.android.ui.movie.NewMovieActivity

class GenreScreenTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** What the genre's Room database holds. */
    private fun stored(name: String): List<KMovie> =
        Room.databaseBuilder(app, AppDatabase::class.java, name).allowMainThreadQueries().build()
            .let { db -> db.movieDao().getAll().blockingGet().orEmpty().also { db.close() } }

    /** Opens the main screen with only this genre on, taps "See more" on its row, and waits until the row is stored. */
    private fun seeMore(genre: GENRE): Intent {
        put("admin/values/meta-version", 1)
        // Only this genre is put as enabled, so the main screen shows a single See more.
        put("admin/values/genres", mapOf(genre.name to true))
        val main = Robolectric.buildActivity(KMainActivity2::class.java).setup().get()
        settle("the genre row") { shown(main.window.decorView, "See more") != null }
        shown(main.window.decorView, "See more")!!.performClick()
        // The database is named after the genre in lower case: ACTION reads from action.
        settle("the row stored") { stored(genre.name.lowercase()).isNotEmpty() }
        return shadowOf(main).nextStartedActivity.also { assertEquals(GenreActivity::class.java.name, it.component!!.className) }
    }

    private fun shown(view: View, text: String): View? = when {
        // Only a shown TextView with exactly this text matches; hidden ones are skipped.
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { shown(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    private fun grid(activity: GenreActivity) = activity.findViewById<RecyclerView>(R.id.genreActivityRV)

    /** The ids of the movies the grid's cards show, in order. */
    private fun cards(activity: GenreActivity): List<String> {
        val adapter = grid(activity).adapter as GenreAdapter
        // Creating and binding a holder by hand reaches positions the RecyclerView hasn't laid
        // out.
        return (0 until adapter.itemCount).map { i ->
            val holder = adapter.createViewHolder(grid(activity), adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }
            (holder.binding as GenreCardModelBinding).genreMovie!!.imdbID
        }
    }

    @Test
    fun seeMoreShowsStoredGenreAsGridAndOpensTappedMovie() {
        val controller = Robolectric.buildActivity(GenreActivity::class.java, seeMore(GENRE.ACTION)).setup()
        val genre = controller.get()
        settle("the cards") { grid(genre).childCount > 0 }

        assertEquals("Action", genre.findViewById<CollapsingToolbarLayout>(R.id.genreToolbarLayout).title)
        // The grid has two columns.
        assertEquals(2, (grid(genre).layoutManager as GridLayoutManager).spanCount)
        // The grid shows the stored movies in the order the database returns them.
        assertEquals(stored("action").map { it.imdbID }, cards(genre))

        // The second laid-out card, whose movie is tt0000002.
        val card = grid(genre).getChildAt(1)
        assertEquals("Star Voyage Returns", card.findViewById<TextView>(R.id.movieTitle).text.toString())
        card.performClick()
        val movie = shadowOf(genre).nextStartedActivity
        assertEquals(NewMovieActivity::class.java.name, movie.component!!.className)
        assertEquals("tt0000002", movie.getParcelableExtra<KMovie>(app.getString(R.string.movie_key))!!.imdbID)

        // Recreated, as on rotation, the screen doesn't open the movie again.
        controller.recreate()
        assertNull(shadowOf(controller.get()).nextStartedActivity)
        // The toolbar's home item finishes the screen.
        shadowOf(controller.get()).clickMenuItem(android.R.id.home)
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun top250AddsFurtherMoviesAfterStoredFirstPage() {
        // Builds basic-auth credentials from two string resources for the direct backend call.
        val creds = Credentials.basic(app.getString(R.string.cwn_test_cred_name), app.getString(R.string.cwn_test_cred_pword))
        // Asks the backend directly for top_250 with arguments 0 and 200, giving the full id list
        // the grid should end up showing.
        val all = KMovieInteractorImpl().getGenreMoviesTW(creds, "top_250", 0, 200).blockingGet().map { it.imdbID }
        val genre = Robolectric.buildActivity(GenreActivity::class.java, seeMore(GENRE.TOP_250)).setup().get()
        settle("the further movies") { grid(genre).adapter!!.itemCount > 10 }
        // Equal in order to the backend's list, so the added movies follow the stored ones with no
        // repeat or gap.
        assertEquals(all, cards(genre))
    }

    @Test
    fun theaterSeeMoreShowsTheaterMovies() {
        val genre = Robolectric.buildActivity(GenreActivity::class.java, seeMore(GENRE.THEATER)).setup().get()
        settle("the cards") { grid(genre).childCount > 0 }
        // The theater grid must match the backend's theater list id for id, in order.
        assertEquals(KMovieInteractorImpl().getTheaterMovies().blockingGet().map { it.imdbID }, cards(genre))
    }

    @Test
    fun genreWithNothingStoredShowsEmptyGrid() {
        // DRAMA is never enabled or stored here, so the screen has nothing to show.
        val intent = Intent(app, GenreActivity::class.java).putExtra("genre_key", GENRE.DRAMA)
        val genre = Robolectric.buildActivity(GenreActivity::class.java, intent).setup().get()
        // Waits one second of wall-clock time, so a late load would have had a chance to fill the
        // grid.
        val end = System.currentTimeMillis() + 1000
        settle("a second") { System.currentTimeMillis() > end }
        assertEquals(0, grid(genre).adapter!!.itemCount)
        // An empty genre leaves the screen open.
        assertFalse(genre.isFinishing)
    }

    @Test
    fun genreNamesAreTitleCased() {
        val vm = GenreActivityVM(app)
        // Underscores become spaces and only the first letter stays capital: SCIENCE_FICTION gives
        // Science fiction.
        assertEquals("Science fiction", vm.toTitleCase(GENRE.SCIENCE_FICTION))
        assertEquals("Top 250", vm.toTitleCase(GENRE.TOP_250))
    }
}
