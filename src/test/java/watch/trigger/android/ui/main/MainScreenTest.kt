/*
 * Runs KMainActivity2 and its view model MainActivity2VM against database values put by each test
 * and against the movie backends. enableGenres puts the genre switches, a meta-version and two
 * triggers before start() builds the activity. settleRows then waits until the spinner is hidden
 * and the given row titles are shown. Views are found by their shown text: shown lists the visible
 * texts under a view, and tap clicks the nearest clickable view holding a text. Several tests skip
 * the activity and call the view model directly, settling on its LiveData values.
 */
package watch.trigger.android.ui.main

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SearchView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.room.Room
import com.google.gson.Gson
import io.reactivex.schedulers.Schedulers
import okhttp3.Credentials
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import watch.trigger.android.AppTest
import watch.trigger.android.R
import watch.trigger.android.interactors.KMovieInteractorImpl
import watch.trigger.android.model.KMovie
import watch.trigger.android.model.twmeta.TwMetadata
import watch.trigger.android.room.AppDatabase
import watch.trigger.android.ui.genre.GenreActivity
import watch.trigger.android.ui.movie.NewMovieActivity

/** The main screen's jobs: genre rows, search, and opening a movie or a genre. */
@Config(qualifiers = "w1600dp-h1600dp")   // room for every row and card, so all are laid out
class MainScreenTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    private val key get() = app.getString(R.string.omdb_key)

    private fun enableGenres(vararg genres: String) {
        // Version 4 is what the first test later expects to find cached in the USER preferences.
        put("admin/values/meta-version", 4)
        // DRAMA is added last, so it ends false even if passed in: enableGenres("ACTION") puts
        // ACTION=true and DRAMA=false.
        put("admin/values/genres", genres.associateWith { true } + ("DRAMA" to false))
        // Two triggers whose names the first test looks for in the cached trigger list.
        put("admin/triggerList/t1", mapOf("id" to "t1", "triggerName" to "Spiders", "category" to listOf("Animals")))
        put("admin/triggerList/t2", mapOf("id" to "t2", "triggerName" to "Loud noises", "category" to listOf("Sound")))
    }

    private fun start(): Activity = Robolectric.buildActivity(KMainActivity2::class.java).setup().get()

    private fun views(v: View): Sequence<View> = sequenceOf(v) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    /**
     * Defaults to the content view; only TextViews that are shown count, in tree order.
     */
    private fun shown(a: Activity, id: Int = android.R.id.content) =
            views(a.findViewById(id)).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.toList()

    /**
     * The matched TextView may not take clicks itself, so the walk climbs from it through its
     * parents to the first clickable view; if none is clickable, first throws.
     */
    private fun tap(a: Activity, text: String) = views(a.window.decorView).first { it is TextView && it.isShown && it.text.toString() == text }
            .let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.isClickable }.performClick() }

    private fun settleRows(a: Activity, vararg titles: String) = settle("the rows ${titles.toList()}") {
        // The spinner must be INVISIBLE and every given title on screen.
        a.findViewById<ProgressBar>(R.id.main2spinner).visibility == View.INVISIBLE && shown(a, R.id.rvParentz).containsAll(titles.toList())
    }

    /**
     * Holds once every ImageView under the view has a drawable.
     */
    private fun settlePosters(a: Activity, id: Int) =
            settle("every poster") { views(a.findViewById(id)).filterIsInstance<ImageView>().all { it.drawable != null } }

    private fun stored(genre: String): List<String?> {
        val db = Room.databaseBuilder(app, AppDatabase::class.java, genre).build()
        // subscribeOn(io) keeps the query off the main thread, which Room refuses without
        // allowMainThreadQueries. The database is closed even when the read fails.
        return try { db.movieDao().getAll().subscribeOn(Schedulers.io()).blockingGet().map { it.title } } finally { db.close() }
    }

    @Test
    fun startShowsEnabledGenreRowsThenShowsThemAgainFromTheStoredCopies() {
        enableGenres("ACTION", "COMEDY", "THEATER")
        val first = start()
        settleRows(first, "Action", "Comedy", "In Theaters Now")
        val rows = shown(first, R.id.rvParentz)
        // Movie titles from the three enabled rows.
        assertTrue(rows.containsAll(listOf("Star Voyage", "Iron Harbor", "Paper Androids", "The Kitchen Wars", "Glass Horizon", "Neon Lagoon")))
        // DRAMA is put as false, so neither its title nor its movie may show.
        assertFalse(rows.contains("Drama") || rows.contains("A Quiet Inheritance"))
        settlePosters(first, R.id.rvParentz)
        val user = app.getSharedPreferences("USER", Context.MODE_PRIVATE)
        // The trigger list is cached along with the meta-version enableGenres put.
        settle("the trigger list cached") { user.getInt("KMETAVERSION", 0) == 4 }
        assertTrue(user.getString("KMETATRIGGERS", "")!!.let { it.contains("Spiders") && it.contains("Loud noises") })

        // Settles until Room holds the action and comedy rows, so the second start can read them.
        settle("the rows stored") { stored("action").contains("Iron Harbor") && stored("comedy").contains("Paper Androids") }
        val second = start()
        settleRows(second, "Action", "Comedy", "In Theaters Now")
        // Compared sorted: the same texts must show, in any order.
        assertEquals(rows.sorted(), shown(second, R.id.rvParentz).sorted())
    }

    @Test
    fun typingTwoWordsShowsTheTitlesWithBothAsCardsInsteadOfTheRows() {
        enableGenres("ACTION")
        val a = start()
        settleRows(a, "Action")
        // Two words; every result must contain both.
        a.findViewById<SearchView>(R.id.search_view).setQuery("star voy", false)
        settle("the search results") { shown(a, R.id.searchResultsRv).isNotEmpty() }
        // Each card shows its title, then its year, in result order.
        assertEquals(listOf("Star Voyage", "2011", "Star Voyage Returns", "2014"), shown(a, R.id.searchResultsRv))
        // The genre rows are hidden while results show.
        assertEquals(View.INVISIBLE, a.findViewById<View>(R.id.rvParentz).visibility)
        settlePosters(a, R.id.searchResultsRv)
    }

    @Test
    fun tappingCardsOpensTheMovieAndTappingTitleOrSeeMoreOpensTheGenre() {
        enableGenres("ACTION", "COMEDY")
        val controller = Robolectric.buildActivity(KMainActivity2::class.java).setup()
        var a = controller.get()
        settleRows(a, "Action", "Comedy")
        // opened reads a, which is reassigned after recreate, so these helpers follow the current
        // activity.
        fun opened() = shadowOf(a).nextStartedActivity
        fun movie() = opened().also { assertEquals(NewMovieActivity::class.java.name, it.component!!.className) }
                .getParcelableExtra<KMovie>(a.getString(R.string.movie_key))!!.imdbID
        // The genre travels as a Serializable under genre_key.
        fun genre() = opened().also { assertEquals(GenreActivity::class.java.name, it.component!!.className) }.getSerializableExtra("genre_key")

        tap(a, "Iron Harbor")
        assertEquals("tt0000009", movie())
        // Tapping a row's title opens that genre.
        tap(a, "Comedy")
        assertEquals(GENRE.COMEDY, genre())
        // The row is the parent of the title TextView, found by its textView id so that a movie
        // with the same text can't match.
        val actionRow = views(a.findViewById(R.id.rvParentz)).first { it.id == R.id.textView && (it as TextView).text == "Action" }.parent as View
        actionRow.findViewById<View>(R.id.seeMore).performClick()
        assertEquals(GENRE.ACTION, genre())

        // Recreated, as on rotation, the screen opens nothing again and keeps one row a genre.
        controller.recreate()
        a = controller.get()
        // The recreated activity has started nothing.
        assertNull(opened())
        settleRows(a, "Action", "Comedy")
        // Two enabled genres, two rows: recreation didn't add the rows again.
        assertEquals(2, ViewModelProviders.of(a)[MainActivity2VM::class.java].parentModelList.size)

        a.findViewById<SearchView>(R.id.search_view).setQuery("kitchen", false)
        settle("the search results") { shown(a, R.id.searchResultsRv).contains("The Kitchen Wars") }
        tap(a, "The Kitchen Wars")
        assertEquals("tt0000011", movie())
    }

    @Test
    fun currentGenreIsReadFromItsRoomDatabaseAndStaleOneIsFetchedAndStored() {
        put("admin/values/genres", mapOf("ACTION" to true, "COMEDY" to true, "WAR" to true))
        // Fetches the backend's current metadata to compare the saved copy against.
        val server = KMovieInteractorImpl().getTWMetadata(Credentials.basic(app.getString(R.string.cwn_test_cred_name),
                app.getString(R.string.cwn_test_cred_pword))).subscribeOn(Schedulers.io()).blockingGet()
        // Action's stored copy is as new as the backend's, Comedy's is older, and so is War's, which
        // the backend doesn't serve.
        val prefs = app.getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE)
        // server.copy changes only comedy and war, and commit() writes synchronously, so the view
        // model sees the saved copy.
        prefs.edit().putString("TwMetadata", Gson().toJson(server.copy(comedy = server.comedy.copy(updated = server.comedy.updated - 1),
                war = server.war.copy(updated = -1)))).commit()
        // One movie per genre database that only the stored copy holds.
        listOf("action" to KMovie("tt0000099", "Kept In Room"), "comedy" to KMovie("tt0000098", "Old Comedy")).forEach { (genre, movie) ->
            val db = Room.databaseBuilder(app, AppDatabase::class.java, genre).build()
            db.movieDao().insertAll(movie).subscribeOn(Schedulers.io()).blockingAwait()
            db.close()
        }

        // The view model is built directly with the application, with no activity.
        val vm = MainActivity2VM(app)
        vm.getGenres()
        // loading false marks every genre as handled; the rows are settled on separately after
        // that.
        settle("every genre done") { vm.loading.value == false }
        settle("two rows") { vm.parentModelList.size == 2 }
        // Maps each row's title to its movie titles.
        val rows = vm.parentModelList.associate { it.title to it.children.map { m -> m.title } }
        // Action is current, so only its Room movie shows.
        assertEquals(listOf("Kept In Room"), rows["Action"])
        // Comedy was stale, so it shows fetched movies and drops the old stored one.
        assertTrue(rows["Comedy"]!!.containsAll(listOf("Paper Androids", "The Kitchen Wars")) && !rows["Comedy"]!!.contains("Old Comedy"))
        settle("comedy's copy renewed") {
            // The stored copy must equal the new row exactly, so the old movie was replaced rather
            // than kept alongside. The saved comedy updated value must also catch up with the
            // server's.
            stored("comedy") == rows["Comedy"] &&
                    Gson().fromJson(prefs.getString("TwMetadata", null), TwMetadata::class.java).comedy.updated == server.comedy.updated
        }
        // War's rows never came, so its stored copy stays the older one and is fetched again next time.
        assertEquals(-1, Gson().fromJson(prefs.getString("TwMetadata", null), TwMetadata::class.java).war.updated)
    }

    @Test
    fun threeCharactersSearchWhileFewerPutTheRowsBack() {
        val vm = MainActivity2VM(app)
        // Three characters start a search.
        vm.search("voy", key)
        settle("the search results") { vm.searchRVVisible.value == true }
        assertEquals(2, vm.searchAdapter.itemCount)   // Star Voyage and Star Voyage Returns
        assertEquals(false, vm.menuRVVisible.value)
        // Two characters hide the results and bring the rows back at once, with no settle.
        vm.search("vo", key)
        assertEquals(true, vm.menuRVVisible.value)
        assertEquals(false, vm.searchRVVisible.value)
        assertEquals(false, vm.loading.value)
    }

    @Test
    fun noMatchesSaysNoResultsWhileAFailedRequestSaysNetworkIssuesAndShowsTheRows() {
        val vm = MainActivity2VM(app)
        vm.search("zebra quartz", key)
        // A search that finds nothing sets loadError with the no_results message.
        settle("no results") { vm.loadError.value == true }
        assertEquals(app.getString(R.string.no_results), vm.loadErrorMessage.value)
        // The rows stay hidden after an empty result.
        assertEquals(false, vm.menuRVVisible.value)
        // OMDb refuses a request without an API key.
        vm.search("star voy", "")
        settle("the failure") { vm.loadError.value == true }
        // A failed request sets the network_issues message instead and brings the rows back.
        assertEquals(app.getString(R.string.network_issues), vm.loadErrorMessage.value)
        assertEquals(true, vm.menuRVVisible.value)
        assertEquals(false, vm.searchRVVisible.value)
    }
}
