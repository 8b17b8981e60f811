/*
 * Feeds VIEW intents to DeepLinkActivity and checks which screen it starts. follow() builds the
 * activity with the link, settles until it is finishing and returns the intent it started. A
 * movie_id fragment whose id is found opens NewMovieActivity with that movie. Any other link, an
 * unknown id or a failed lookup opens KMainActivity2.
 */
package watch.trigger.android.ui.deep_link

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import watch.trigger.android.AppTest
import watch.trigger.android.R
import watch.trigger.android.model.KMovie
import watch.trigger.android.ui.main.KMainActivity2
import watch.trigger.android.ui.movie.NewMovieActivity
import java.net.InetSocketAddress
import java.net.ProxySelector

class DeepLinkTest : AppTest() {

    private fun view(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link))

    /** Opens the link in DeepLinkActivity and returns the screen it starts as it finishes. */
    private fun follow(link: String): Intent {
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, view(link)).setup().get()
        settle("the link to be followed") { activity.isFinishing }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun movieLinkOpensMovieScreen() {
        val link = "https://trigger.watch/#movie_id=tt0000011"
        val app = RuntimeEnvironment.getApplication()
        // resolveActivity checks that the manifest's intent filter sends this link to
        // DeepLinkActivity.
        assertEquals(DeepLinkActivity::class.java.name, app.packageManager.resolveActivity(view(link), 0)!!.activityInfo.name)

        val movie = follow(link)
        assertEquals(NewMovieActivity::class.java.name, movie.component!!.className)
        assertEquals("The Kitchen Wars", movie.getParcelableExtra<KMovie>(app.getString(R.string.movie_key))!!.title)
        // FROM_LINK marks the movie screen as opened from a link.
        assertTrue(movie.getBooleanExtra("FROM_LINK", false))
    }

    @Test
    fun linkWithoutMovieIdFragmentOpensMainScreen() {
        // The second link has a fragment, but its key is trailer_id, not movie_id.
        for (link in listOf("https://trigger.watch/", "https://trigger.watch/#trailer_id=tt0000011"))
            // The link is the assertion's message, so a failure names the link that broke.
            assertEquals(link, KMainActivity2::class.java.name, follow(link).component!!.className)
    }

    @Test
    fun unknownIdOrFailedLookupOpensMainScreen() {
        assertEquals(KMainActivity2::class.java.name, follow("https://trigger.watch/#movie_id=tt9999999").component!!.className)

        val proxies = ProxySelector.getDefault()
        // Nothing listens on port 9 here, so the lookup's request fails.
        ProxySelector.setDefault(ProxySelector.of(InetSocketAddress("127.0.0.1", 9)))
        try {
            // The same id that opened a movie in the first test must now fall back to the main
            // screen, because the lookup fails.
            assertEquals(KMainActivity2::class.java.name, follow("https://trigger.watch/#movie_id=tt0000011").component!!.className)
        } finally {
            // Restoring the JVM-wide default proxy keeps later tests' requests from failing.
            ProxySelector.setDefault(proxies)
        }
    }
}
