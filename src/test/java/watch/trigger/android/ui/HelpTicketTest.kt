/*
 * Tests the help screen from start to end: prefill first from the account and later from the
 * backend, the submit flow with its loader and thank-you snackbar, the mapping from spinner
 * position to ticket type and project, and every rule checkTicket enforces. Each test signs in a
 * user with a fresh uid so the backend has not seen that user. Screens are built with Robolectric
 * and waited on with settle. The snackbar's action is found by walking the view tree for a shown
 * TextView with the exact text.
 */
package watch.trigger.android.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import watch.trigger.android.AppTest
import watch.trigger.android.R
import watch.trigger.android.model.Ticket
import java.net.URL

class HelpTicketTest : AppTest() {

    /**
     * Must match the snackbar text exactly, double space included, because shown compares whole
     * strings.
     */
    private val thanks = "Thanks so much for submitting a ticket.  You'll receive an email shortly."

    // The shared backend stand-in remembers ticket senders across runs, so each run is a new user.
    private fun signInNewUser(name: String) =
        FirebaseAuth.signInForStandIn("help-test-" + System.nanoTime(), name, "dana@example.com")

    /**
     * Each call builds a new screen taken through create, start and resume, so every open loads
     * its prefill again.
     */
    private fun open() = Robolectric.buildActivity(HelpActivity::class.java).setup().get()

    private fun HelpActivity.text(id: Int) = findViewById<EditText>(id).text.toString()

    /**
     * Walks depth-first, each parent before its children, and lazily, so firstOrNull stops at the
     * first match.
     */
    private fun views(v: View): Sequence<View> = sequenceOf(v) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    /**
     * Only views that are currently shown count, so hidden text with the same words is skipped.
     */
    private fun HelpActivity.shown(text: String) =
        views(window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

    /** Submits and follows the thank-you snackbar's action; returns the link it opens. */
    private fun HelpActivity.submitAndViewTicket(): Intent {
        findViewById<Button>(R.id.helpSubmitButton).performClick()
        settle("the thank-you snackbar") { shown(thanks) != null }
        shown("View Ticket")!!.performClick()
        // nextStartedActivity takes the intent off the queue, so each call sees the link of its
        // own submit.
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun ticketIsCheckedSentAndThenKnownToTheBackend() {
        signInNewUser("Dana Reed")
        val help = open()
        // Email is the field awaited because the account fills it; the whole display name lands in
        // the first name and the last name stays empty.
        settle("the account prefill") { help.text(R.id.email).isNotEmpty() }
        assertEquals("Dana Reed", help.text(R.id.firstName))
        assertEquals("", help.text(R.id.lastName))

        help.findViewById<EditText>(R.id.subject).setText("Crash on start")
        help.findViewById<Button>(R.id.helpSubmitButton).performClick()
        // With the description empty the check fails before sending, so the loader never appears.
        assertEquals("Description is a required field", ShadowToast.getTextOfLatestToast())
        assertEquals(View.INVISIBLE, help.findViewById<View>(R.id.loaderIV).visibility)

        help.findViewById<EditText>(R.id.description).setText("It closes when I open a movie.")
        help.findViewById<Button>(R.id.helpSubmitButton).performClick()
        // While the request is out, the loader is visible and the submit button is disabled.
        assertEquals(View.VISIBLE, help.findViewById<View>(R.id.loaderIV).visibility)
        assertFalse(help.findViewById<Button>(R.id.helpSubmitButton).isEnabled)
        settle("the thank-you snackbar") { help.shown(thanks) != null }
        // The loader is hidden again once the answer has produced the snackbar.
        assertEquals(View.INVISIBLE, help.findViewById<View>(R.id.loaderIV).visibility)
        help.shown("View Ticket")!!.performClick()
        val link = shadowOf(help).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        // The link must be an https ticket address ending in a numeric id; the message shows the
        // actual value when it fails.
        assertTrue(link.dataString!!, link.dataString!!.matches(Regex("https://tickets\\.example/ticket/\\d+")))

        // Second visit: the backend now knows the user, with the last name the ticket was sent with.
        val again = open()
        settle("the backend prefill") { again.text(R.id.lastName).isNotEmpty() }
        // LastName is what checkTicket writes into an empty last name, as the last test shows, and
        // the backend keeps it for this user.
        assertEquals("LastName", again.text(R.id.lastName))
        assertEquals("Dana Reed", again.text(R.id.firstName))
        assertEquals("dana@example.com", again.text(R.id.email))
    }

    @Test
    fun spinnerChoiceGivesTypeAndProject() {
        signInNewUser("Dana Reed")
        val expected = listOf("feedback / android", "bug / android", "feature / android-main",
                "design / android", "trigger / android-main")
        expected.forEachIndexed { i, typeAndProject ->
            val help = open()
            settle("the prefill") { help.text(R.id.email).isNotEmpty() }
            // Position i must give the i-th type / project pair in expected; a new screen each
            // round keeps earlier choices out.
            help.findViewById<Spinner>(R.id.spinner).setSelection(i)
            help.findViewById<EditText>(R.id.subject).setText("Ticket $i")
            help.findViewById<EditText>(R.id.description).setText("About choice $i")
            // Fetches the ticket page the link points to and checks that it names the pair and the
            // sender.
            val page = URL(help.submitAndViewTicket().dataString).readText()
            assertTrue(page, page.contains("$typeAndProject, from Dana Reed"))
        }
    }

    @Test
    fun checkTicketNamesEachMissingFieldAndEachCap() {
        signInNewUser("Dana Reed")
        val help = open()
        fun ticket(email: String = "dana@example.com", first: String = "Dana", last: String = "Reed",
                   subject: String = "Subject", description: String = "Description") = Ticket().apply {
            // Each call starts from values that pass and breaks exactly one field, so each toast
            // can be tied to a single rule.
            this.email = email; first_name = first; last_name = last; this.subject = subject; this.description = description
        }
        val rejected = listOf(
                ticket(email = "") to "Email is a required field",
                ticket(first = "") to "First name is a required field",
                ticket(subject = "") to "Title is a required field",
                ticket(description = "") to "Description is a required field",
                ticket(email = "e".repeat(61)) to "You really should get a shorter email address (Max 60 characters)",
                ticket(first = "f".repeat(31)) to "First name is longer than our ticket tracker allows (Max 30 characters)",
                ticket(last = "l".repeat(31)) to "Last name is longer than our ticket tracker allows (Max 30 characters)",
                ticket(subject = "s".repeat(81)) to "Ticket subject line is too long (Max 80 characters)",
                ticket(description = "d".repeat(2001)) to "Ticket description is too long (Max 2000 characters)")
        for ((t, message) in rejected) {
            // Cleared first so an earlier toast cannot satisfy the assertion that follows.
            ShadowToast.reset()
            // Each bad ticket must make checkTicket return false and also show that ticket's
            // message.
            assertFalse(message, help.checkTicket(t))
            assertEquals(message, ShadowToast.getTextOfLatestToast())
        }

        ShadowToast.reset()
        // Every field sits exactly at its cap of 60, 30, 30, 80 and 2000 characters; one more
        // character fails, as in the list above.
        val atCaps = ticket("e".repeat(60), "f".repeat(30), "l".repeat(30), "s".repeat(80), "d".repeat(2000))
        assertTrue(help.checkTicket(atCaps))
        val noLastName = ticket(last = "")
        // An empty last name passes and is filled with LastName, unlike an empty first name, which
        // fails.
        assertTrue(help.checkTicket(noLastName))
        assertEquals("LastName", noLastName.last_name)
        // No toast appears for accepted tickets, as the reset before the cap check makes visible.
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
