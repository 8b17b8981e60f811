package watch.trigger.android.ui.admin

import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.ViewModelProviders
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import watch.trigger.android.R

class KAdminActivityTest : AdminScreenTest() {

    private fun start(): KAdminActivity {
        putTriggers()
        val activity = Robolectric.buildActivity(KAdminActivity::class.java).setup().get()
        val viewModel = ViewModelProviders.of(activity)[AdminActivityViewModel::class.java]
        settle("the trigger rows and categories") {
            viewModel.categoryList.value != null && activity.window.decorView.text("Car crash") != null
        }
        return activity
    }

    @Test
    fun upButtonEditsTriggerWithExactlyTheCheckedCategories() {
        val dialog = start().tapUp("Car crash")
        assertEquals("Car crash", dialog.window!!.decorView.findViewById<EditText>(R.id.trigger_id).text.toString())
        dialog.apply { assertEquals(listOf("Fears", "Injury"), checked()); toggle("Fears", "Noise") }.save("Car crashes")

        assertEquals(mapOf("id" to "-Lmine02", "triggerName" to "Car crashes", "category" to listOf("Injury", "Noise"), "votesValue" to 4L),
                read("admin/triggerList/-Lmine02"))
    }

    @Test
    fun eachEditShowsAndSavesOnlyItsOwnTriggersCategories() {
        val activity = start()
        activity.tapUp("Car crash").save()
        activity.tapUp("Clowns").apply { assertEquals(listOf("Fears"), checked()) }.save()
        activity.tapUp("Car crash").apply { assertEquals(listOf("Fears", "Injury"), checked()) }.save()

        assertEquals(listOf("Fears"), read("admin/triggerList/-Lmine01/category"))
        assertEquals(listOf("Fears", "Injury"), read("admin/triggerList/-Lmine02/category"))
    }

    @Test
    @Config(shadows = [ShadowCallableNames::class], instrumentedPackages = ["com.google.firebase.functions"])
    fun movieCountButtonCallsRecountMovies() {
        ShadowCallableNames.called.clear()
        start().findViewById<Button>(R.id.recount).performClick()
        assertEquals(listOf("recountMovies"), ShadowCallableNames.called)
    }
}
