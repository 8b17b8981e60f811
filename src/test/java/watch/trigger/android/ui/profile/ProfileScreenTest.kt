/*
 * Signs a user in, opens ProfileActivity and checks that it shows the user's name and email and a
 * history list built from that user's changes, one row per movie id.
 */
package watch.trigger.android.ui.profile

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import watch.trigger.android.AppTest
import watch.trigger.android.R

class ProfileScreenTest : AppTest() {

    @Test
    fun showsSignedInUserAndOnlyTheirChangedMovies() {
        put("users/uid-ada/changes/tt0000001/triggers/-Ltrigger01", 1)
        put("users/uid-ada/changes/tt0000011/triggers/-Ltrigger04", -1)
        // uid-bob's change belongs to another user and must not be listed.
        put("users/uid-bob/changes/tt0000002/triggers/-Ltrigger01", 1)
        FirebaseAuth.signInForStandIn("uid-ada", "Ada Lovelace", "ada@example.com")

        val controller = Robolectric.buildActivity(ProfileActivity::class.java).setup()
        val screen = controller.get()
        val history = screen.findViewById<RecyclerView>(R.id.historyRV)
        // Both the adapter's item count and the laid-out children must reach 2 before the rows are
        // read.
        settle("the history") { history.adapter?.itemCount == 2 && history.childCount == 2 }

        assertEquals("Ada Lovelace", screen.findViewById<TextView>(R.id.profileName).text.toString())
        assertEquals("ada@example.com", screen.findViewById<TextView>(R.id.profileEmail).text.toString())
        val rows = (0 until history.childCount).map { history.getChildAt(it).findViewById<TextView>(android.R.id.text1).text.toString() }
        // Each row shows a movie id, in the order tt0000001 then tt0000011.
        assertEquals(listOf("tt0000001", "tt0000011"), rows)

        // Recreated, as on rotation, the screen reads the history again and shows it once.
        controller.recreate()
        val again = controller.get().findViewById<RecyclerView>(R.id.historyRV)
        settle("the history again") { again.adapter?.itemCount == 2 && again.childCount == 2 }
    }
}
