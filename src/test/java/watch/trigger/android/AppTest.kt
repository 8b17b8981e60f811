package watch.trigger.android

import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServers
import java.time.Duration

/**
 * What the job tests share: the stand-in servers, a signed-out start on the seeded database, and
 * a way to let the main looper and the background threads settle.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @Before
    fun standIns() {
        StandInServers.start()
        FirebaseDatabase.clearForTests()
        FirebaseAuth.signInForStandIn(null, null, null)
    }

    /**
     * Lets late answers to this test's requests (network, database) reach the main looper while this
     * test's screens can still take them; left over, they run in the next test's set-up and fail it.
     */
    @After
    fun drain() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }

    /** Writes a value into the stand-in database, as the app's own writes do. */
    fun put(path: String, value: Any?) = FirebaseDatabase.getInstance().getReference(path).setValue(value)

    /** Idles the main looper, moving its clock on, until the condition holds; fails after 10 s. */
    fun settle(what: String = "the screen to settle", until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }
}
