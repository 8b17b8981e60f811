/*
 * Checks sign-in from two entry points on top of the shared AppTest set-up. The first test seeds a
 * trigger, opens the main screen, and clicks the extended button. It feeds the request intent to
 * StandInSignInActivity through signInThrough, then waits for the button to read Profile and
 * checks that it opens ProfileActivity. The second test starts signed in on the profile screen and
 * logs out through the menu. It then hands a cancelled sign-up and a completed one back with
 * receiveResult and checks the toasts, a single login analytics event and the menu.
 */
package watch.trigger.android

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.firebase.ui.auth.StandInSignInActivity
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import watch.trigger.android.ui.main.KMainActivity2
import watch.trigger.android.ui.profile.ProfileActivity

class SignInTest : AppTest() {

    /** Fills in and submits the stand-in sign-in screen the app started; returns it, finished. */
    private fun signInThrough(request: Intent, name: String, email: String): Activity {
        // setup() takes the screen through create, start and resume, so its fields exist before
        // they are filled.
        val screen = Robolectric.buildActivity(StandInSignInActivity::class.java, request).setup().get()
        screen.findViewById<EditText>(StandInSignInActivity.NAME_FIELD_ID).setText(name)
        screen.findViewById<EditText>(StandInSignInActivity.EMAIL_FIELD_ID).setText(email)
        screen.findViewById<android.view.View>(StandInSignInActivity.SIGN_IN_BUTTON_ID).performClick()
        return screen
    }

    private fun Activity.visibleMenu(): List<String> {
        val menu = shadowOf(this).optionsMenu
        // Only visible items count, in menu order, because the screen switches items between Log
        // out and Sign up as the user signs in and out.
        return (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.title.toString() }
    }

    @Test
    fun mainButtonSignsInThenOpensProfile() {
        // The main screen reads the trigger metadata as it opens.
        put("admin/values/meta-version", 1)
        put("admin/triggerList/t1", mapOf("id" to "t1", "triggerName" to "Spiders", "category" to listOf("Animals")))
        val main = Robolectric.buildActivity(KMainActivity2::class.java).setup().get()
        val fab = main.findViewById<ExtendedFloatingActionButton>(R.id.extendedFAB)
        // The layout already reads "Sign in / Sign up"; the auth-state listener adds the action.
        settle { fab.hasOnClickListeners() }
        assertEquals("Sign in / Sign up", fab.text.toString())

        fab.performClick()
        // The request is read from the started-for-result queue, and the next line takes the same
        // start off the plain started queue so it does not linger there.
        val request = shadowOf(main).nextStartedActivityForResult.intent
        shadowOf(main).nextStartedActivity
        assertEquals(StandInSignInActivity::class.java.name, request.component!!.className)
        signInThrough(request, "Ada Lovelace", "ada@example.com")
        // Waits for the auth-state listener to relabel the button after the sign-in completes.
        settle("the button to follow the sign-in") { fab.text.toString() == "Profile" }

        fab.performClick()
        assertEquals(ProfileActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun menuLogsOutAndReportsEachSignInResult() {
        com.google.firebase.auth.FirebaseAuth.signInForStandIn("uid-ada", "Ada Lovelace", "ada@example.com")
        // The user is signed in before the screen is built, so its menu starts in signed-in form.
        val screen = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        settle { screen.visibleMenu().isNotEmpty() }
        // The user item shows only the first word of the display name.
        assertEquals(listOf("Log out", "Ada", "Help"), screen.visibleMenu())

        shadowOf(screen).clickMenuItem(R.id.logOut)
        settle("the menu to show sign-up") { screen.visibleMenu() == listOf("Sign up") }

        // Cancelled: the error toast, no login event.
        shadowOf(screen).clickMenuItem(R.id.signUp)
        val cancelled = shadowOf(screen).nextStartedActivityForResult.intent
        // RESULT_CANCELED with no data is the path that must give the error toast.
        shadowOf(screen).receiveResult(cancelled, Activity.RESULT_CANCELED, null)
        assertEquals("Error while logging in.", ShadowToast.getTextOfLatestToast())

        shadowOf(screen).clickMenuItem(R.id.signUp)
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        val signIn = signInThrough(request, "Bob Marsh", "bob@example.com")
        // The result code and intent of the finished sign-in screen are handed back as the
        // platform would hand them.
        shadowOf(screen).receiveResult(request, shadowOf(signIn).resultCode, shadowOf(signIn).resultIntent)
        assertEquals("Thank you for logging in Bob Marsh", ShadowToast.getTextOfLatestToast())
        val logins = ShadowLog.getLogsForTag("FirebaseAnalyticsStub").map { it.msg }
        // Exactly one login event is expected, because the cancelled attempt logs none.
        assertEquals(1, logins.count { it.startsWith("event login") })
        assertTrue(logins.single { it.startsWith("event login") }.contains("method=password"))
        settle("the menu to show the new user") { screen.visibleMenu().contains("Bob") }
        assertTrue(screen.visibleMenu().containsAll(listOf("Log out", "Bob")))
    }
}
