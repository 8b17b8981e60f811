package watch.trigger.android.ui.main

import android.widget.SearchView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import watch.trigger.android.AppTest
import watch.trigger.android.R

class MainScreenSmokeTest : AppTest() {

    @Test
    fun mainScreenOpensWithSearchAndSignIn() {
        put("admin/values/meta-version", 1)
        put("admin/values/genres", mapOf("ACTION" to true))
        put("admin/triggerList/t1", mapOf("id" to "t1", "triggerName" to "Spiders", "category" to listOf("Animals")))
        val activity = Robolectric.buildActivity(KMainActivity2::class.java).setup().get()
        settle { activity.findViewById<ExtendedFloatingActionButton>(R.id.extendedFAB).text.isNotEmpty() }

        assertEquals("Search movies", activity.findViewById<SearchView>(R.id.search_view).queryHint)
        assertEquals("Sign in / Sign up", activity.findViewById<ExtendedFloatingActionButton>(R.id.extendedFAB).text.toString())
    }
}
