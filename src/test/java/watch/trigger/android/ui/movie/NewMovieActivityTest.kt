/*
 * Robolectric tests that drive NewMovieActivity as a user would and check what it shows for one
 * movie. seed writes categories, triggers, vote counts and two users' past votes through AppTest's
 * put; open seeds, sets up the screen built by controller and waits for the category headers, and
 * expand clicks a header and waits for a trigger row. Rows are found only among a RecyclerView's
 * attached children, which is why the class asks for a tall screen. Loading and votes finish
 * asynchronously, so checks wait through settle, and sync reads a database value back once.
 */
package watch.trigger.android.ui.movie

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.firebase.ui.auth.StandInSignInActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import watch.trigger.android.AppTest
import watch.trigger.android.R
import watch.trigger.android.model.KMovie
import watch.trigger.android.ui.main.KMainActivity2

/** The movie screen's jobs, each as a person would do it, on Star Voyage (tt0000001). */
@Config(qualifiers = "w360dp-h1400dp")
class NewMovieActivityTest : AppTest() {

    /** Four triggers in two categories; Animals (5 + 1) leads Violence (4 + 1 + 0). */
    private fun seed() {
        put("admin/Categories", listOf(mapOf("categoryName" to "Violence"), mapOf("categoryName" to "Animals")))
        trigger("t1", "Gun violence", "Violence")
        trigger("t2", "Animal death", "Animals", "Violence")
        trigger("t3", "Spiders", "Animals")
        trigger("t4", "Drowning", "Violence")
        put("movies/tt0000001/Triggers/t1/votes/value", 4)
        put("movies/tt0000001/Triggers/t2/votes/value", 1)
        put("movies/tt0000001/Triggers/t3/votes/value", 5)
        // u1 is the user the vote tests sign in, so this +1 on t3 is what checks the Spiders up
        // toggle; u2's vote on t1 is another user's and must show on no row.
        put("users/u1/changes/tt0000001/triggers/t3", 1)
        put("users/u2/changes/tt0000001/triggers/t1", 1)
    }

    private fun trigger(id: String, name: String, vararg categories: String) =
            put("admin/triggerList/$id", mapOf("id" to id, "triggerName" to name, "category" to categories.toList()))

    private fun controller(fromLink: Boolean = false): ActivityController<NewMovieActivity> {
        val app = RuntimeEnvironment.getApplication()
        // The movie goes in under the key read from R.string.movie_key; FROM_LINK is added only
        // for the back-navigation test.
        val intent = Intent(app, NewMovieActivity::class.java)
                .putExtra(app.getString(R.string.movie_key), KMovie("tt0000001", "Star Voyage"))
        if (fromLink) intent.putExtra("FROM_LINK", true)
        return Robolectric.buildActivity(NewMovieActivity::class.java, intent)
    }

    /** Opens the screen and waits for its categories. */
    private fun open(fromLink: Boolean = false): NewMovieActivity {
        // Seeding comes before setup so the data is already in the database when the screen first
        // loads.
        seed()
        val activity = controller(fromLink).setup().get()
        settle("the categories") { headers(activity).isNotEmpty() }
        return activity
    }

    private fun list(a: NewMovieActivity) = a.findViewById<RecyclerView>(R.id.triggerListViewRV)
    /**
     * Only attached children are returned, so a row that is not laid out gives no view and row
     * below returns null for it, which is how the tests tell that a category is closed.
     */
    private fun rows(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it) }
    private fun headers(a: NewMovieActivity) = rows(list(a)).filter { it.id == R.id.lblListHeader }.map { (it as TextView).text.toString() }
    private fun header(a: NewMovieActivity, name: String) = rows(list(a)).first { (it as? TextView)?.text == name }
    private fun row(rv: RecyclerView, name: String) = rows(rv).firstOrNull { it.findViewById<TextView>(R.id.triggerName)?.text == name }
    private fun count(row: View) = row.findViewById<TextView>(R.id.triggerCounter).text.toString()
    private fun up(row: View) = row.findViewById<AppCompatToggleButton>(R.id.mTriggerButtonUp)
    private fun down(row: View) = row.findViewById<AppCompatToggleButton>(R.id.mTriggerButtonDown)
    private fun text(a: NewMovieActivity, id: Int) = a.findViewById<TextView>(id).text.toString()
    private fun value(path: String) = FirebaseDatabase.getInstance().getReference(path)

    /** Opens the category and returns the trigger's row once shown. */
    private fun expand(a: NewMovieActivity, category: String, trigger: String): View {
        // A header click toggles its category, the same click that closes it in later tests, so
        // expand must be called on a closed category or the row never appears.
        header(a, category).performClick()
        settle("$trigger under $category") { row(list(a), trigger) != null }
        // The row is looked up again rather than kept, since rows are views the list may reuse or
        // rebuild.
        return row(list(a), trigger)!!
    }

    @Test
    fun showsTheMovieThenItsDetailsWithTheProgressBarWhileLoading() {
        seed()
        val controller = controller().create()
        val a = controller.get()
        // The first binding pass runs before any of the loading answers.
        while (text(a, R.id.titleTextView).isEmpty()) shadowOf(Looper.getMainLooper()).runOneTask()
        assertEquals("Star Voyage", text(a, R.id.titleTextView))
        assertEquals(View.VISIBLE, a.findViewById<ProgressBar>(R.id.progressBar).visibility)

        // The remaining lifecycle steps let loading finish; the details are then waited for
        // together with a bitmap in the poster.
        controller.start().postCreate(null).resume().visible()
        val poster = a.findViewById<ImageView>(R.id.posterImageView)
        settle("the details and poster") { text(a, R.id.summaryTextView).isNotEmpty() && poster.drawable is BitmapDrawable }
        assertEquals("2011", text(a, R.id.yearTextView))
        assertTrue(text(a, R.id.summaryTextView).startsWith("A cargo pilot"))
        assertEquals(4.1f, a.findViewById<RatingBar>(R.id.materialRatingBar).rating, 0.01f)
        settle("loading to end") { a.findViewById<ProgressBar>(R.id.progressBar).visibility == View.INVISIBLE }
    }

    @Test
    fun showsTriggersByCategoryWithCountsAndTheTopThree() {
        val a = open()
        assertEquals(listOf("Animals", "Violence"), headers(a))
        // The top three are the triggers voted above zero, highest first: Spiders 5, Gun violence
        // 4, Animal death 1, with Drowning at 0 left out.
        assertEquals(listOf("Spiders", "Gun violence", "Animal death"),
                listOf(R.id.no1trigger, R.id.no2trigger, R.id.no3trigger).map { text(a, it) })
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.top3Layout).visibility)

        val spiders = expand(a, "Animals", "Spiders")
        assertEquals("5", count(spiders))
        assertEquals("1", count(row(list(a), "Animal death")!!))
        // Clicking the open header again closes it, and the header order stays as it was.
        header(a, "Animals").performClick()
        settle("Animals to close") { row(list(a), "Spiders") == null }
        assertEquals(listOf("Animals", "Violence"), headers(a))
    }

    @Test
    fun searchFiltersTriggersByNameAndClearingShowsTheCategoriesAgain() {
        val a = open()
        val search = a.findViewById<RecyclerView>(R.id.triggerSearchRV)
        val field = a.findViewById<EditText>(R.id.triggerSearchET)
        // The search ignores case: SPI finds Spiders alone, and the row keeps its count of 5 while
        // the category list is hidden.
        field.setText("SPI")
        settle("the search results") { search.visibility == View.VISIBLE && search.childCount == 1 }
        assertEquals("5", count(row(search, "Spiders")!!))
        assertEquals(View.INVISIBLE, list(a).visibility)

        field.setText("")
        settle("the categories again") { list(a).visibility == View.VISIBLE }
        assertEquals(View.INVISIBLE, search.visibility)
    }

    @Test
    fun signedInVoteIsSentAndCountsOrderAndTogglesFollow() {
        FirebaseAuth.signInForStandIn("u1", "Robin Quill", "robin.quill@example.com")
        val a = open()
        val spiders = expand(a, "Animals", "Spiders")
        settle("the user's up vote") { up(spiders).isChecked }

        // Changing from up to down moves Spiders from 5 to 3 (the +1 is taken back and a -1
        // added), so Animals drops to 3 + 1 = 4 under Violence's 5; both toggles are disabled
        // straight after the click and enabled again once the new order shows.
        down(spiders).performClick()
        assertFalse(up(spiders).isEnabled || down(spiders).isEnabled)
        settle("the new order") { headers(a) == listOf("Violence", "Animals") }
        assertTrue(up(spiders).isEnabled && down(spiders).isEnabled)
        assertEquals(-1, sync(value("users/u1/changes/tt0000001/triggers/t3")))
        // The rebuilt list shows Animals closed, which expand relies on to open it with one click.
        val after = expand(a, "Animals", "Spiders")
        assertEquals("3", count(after))
        settle("the down toggle") { down(after).isChecked && !up(after).isChecked }
        assertEquals(listOf("Gun violence", "Spiders", "Animal death"),
                listOf(R.id.no1trigger, R.id.no2trigger, R.id.no3trigger).map { text(a, it) })
    }

    @Test
    fun rowsShownAgainInHoldersOfOtherTriggersShowOnlyTheirOwnVote() {
        FirebaseAuth.signInForStandIn("u1", "Robin Quill", "robin.quill@example.com")
        val a = open()
        // A change to the user's votes, as the database sends it.
        fun votes(t3: Int) {
            ViewModelProviders.of(a)[MovieActivityViewModel::class.java].userVotes.value = hashMapOf("t3" to t3)
            shadowOf(Looper.getMainLooper()).idle()
        }
        fun neutral(row: View) = !up(row).isChecked && !down(row).isChecked

        val spiders = expand(a, "Animals", "Spiders")
        settle("the user's up vote") { up(spiders).isChecked }
        // Closing Animals and opening Violence lets Violence's rows appear in holders that may
        // have shown Spiders, so each must show no vote of its own.
        header(a, "Animals").performClick()
        settle("Animals to close") { row(list(a), "Spiders") == null }
        expand(a, "Violence", "Drowning")
        val violence = listOf("Gun violence", "Animal death", "Drowning").map { row(list(a), it)!! }
        assertTrue(violence.all(::neutral))
        // The map now holds t3 at -1 and nothing else, so none of t1, t2 or t4 should change.
        votes(-1)
        assertTrue(violence.all(::neutral))

        val search = a.findViewById<RecyclerView>(R.id.triggerSearchRV)
        val field = a.findViewById<EditText>(R.id.triggerSearchET)
        // The search list binds its rows from the same userVotes: Spiders shows down, and Gun
        // violence, searched next in the same list, shows neither.
        field.setText("SPI")
        settle("Spiders, voted down") { row(search, "Spiders")?.let { down(it).isChecked } == true }
        field.setText("GUN")
        settle("Gun violence") { row(search, "Gun violence") != null }
        assertTrue(neutral(row(search, "Gun violence")!!))
    }

    @Test
    fun repeatedVoteReturnsToNeutral() {
        FirebaseAuth.signInForStandIn("u1", "Robin Quill", "robin.quill@example.com")
        val a = open()
        up(expand(a, "Animals", "Spiders")).performClick()
        // A second up click on a trigger already voted up takes the vote back: the stored change
        // becomes 0 and the count 5 - 1 = 4.
        settle("the vote to land") { sync(value("users/u1/changes/tt0000001/triggers/t3")) == 0 }
        val after = expand(a, "Animals", "Spiders")
        settle("both toggles off") { count(after) == "4" && !up(after).isChecked && !down(after).isChecked }
    }

    @Test
    fun signedOutVotePromptsSignInAndSendsNothing() {
        val a = open()
        val spiders = expand(a, "Animals", "Spiders")
        // Signed out, the click is refused: the toggle stays unchecked and the stored count stays
        // at 5.
        up(spiders).performClick()
        assertFalse(up(spiders).isChecked)
        // Snackbar views are found in the window's decor view; the safe call covers the time
        // before the snackbar exists.
        val snack = { id: Int -> a.window.decorView.findViewById<TextView>(id) }
        settle("the prompt") { snack(com.google.android.material.R.id.snackbar_text)?.isShown == true }
        assertEquals("Sign in to vote", snack(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(5, sync(value("movies/tt0000001/Triggers/t3/votes/value")))

        snack(com.google.android.material.R.id.snackbar_action).performClick()
        assertEquals(StandInSignInActivity::class.java.name, shadowOf(a).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun tappingThePosterZoomsItAndTappingTheZoomZoomsBack() {
        val a = open()
        val poster = a.findViewById<ImageView>(R.id.posterImageView)
        val zoomed = a.findViewById<ImageView>(R.id.expandedImage)
        // The zoomed image is visible at once, and the test waits for its scaleX to reach 1.
        poster.performClick()
        assertEquals(View.VISIBLE, zoomed.visibility)
        settle("the zoom") { zoomed.scaleX == 1f }
        zoomed.performClick()
        settle("the zoom back") { zoomed.visibility == View.GONE && poster.alpha == 1f }
    }

    @Test
    fun backFromALinkGoesToTheMainScreen() {
        val a = open(fromLink = true)
        a.onBackPressed()
        assertEquals(KMainActivity2::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)
    }

    /** Reads a value from the stand-in database once, waiting for the answer. */
    private fun sync(ref: com.google.firebase.database.DatabaseReference): Any? {
        var answer: Any? = null
        var done = false
        ref.addListenerForSingleValueEvent(object : com.google.firebase.database.ValueEventListener {
            override fun onDataChange(s: com.google.firebase.database.DataSnapshot) { answer = s.getValue(); done = true }
            override fun onCancelled(e: com.google.firebase.database.DatabaseError) { done = true }
        })
        settle("the database") { done }
        // The database gives whole numbers as Long, so they are turned into Int to compare equal
        // with Int literals such as 5 and -1 in assertEquals; other values pass through.
        return (answer as? Number)?.toInt() ?: answer
    }
}
