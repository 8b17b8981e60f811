/*
 * Drives AdminPanelActivity through AdminScreenTest's helpers. start() puts the shared triggers,
 * builds the activity and settles until the add button has a listener and the "Car crash" row is
 * shown. The tests then tap buttons, fill in the dialog that opens and read back what was saved.
 * The shared tests in AdminScreenTest also run on this screen through this start().
 */
package watch.trigger.android.ui.admin

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import watch.trigger.android.R

class AdminPanelActivityTest : AdminScreenTest() {

    override fun start(): AdminPanelActivity {
        putTriggers()
        val activity = Robolectric.buildActivity(AdminPanelActivity::class.java).setup().get()
        settle("the triggers and categories") {
            activity.findViewById<Button>(R.id.addTriggerButton).hasOnClickListeners() &&
                    activity.window.decorView.text("Car crash") != null
        }
        return activity
    }

    @Test
    fun addTriggerSavesUnderPushKeyWithCheckedCategories() {
        val activity = start()
        activity.findViewById<Button>(R.id.addTriggerButton).performClick()
        // A new trigger opens with no category checked. Noise and Injury are toggled on, then the
        // name is set and saved.
        shownDialog().apply { assertEquals(listOf<String>(), checked()); toggle("Noise", "Injury") }.save("Sirens")

        @Suppress("UNCHECKED_CAST") val triggers = read("admin/triggerList") as Map<String, Map<String, Any>>
        // Removing the two keys putTriggers made must leave exactly one key, the push key of the
        // new trigger; single() fails on zero keys or several.
        val key = (triggers.keys - setOf("-Lmine01", "-Lmine02")).single()
        // The record stores its own push key as its id.
        assertEquals(key, triggers[key]!!["id"])
        assertEquals("Sirens", triggers[key]!!["triggerName"])
        // Noise was tapped first, yet Injury comes first, so the saved order doesn't follow the
        // tapping order.
        assertEquals(listOf("Injury", "Noise"), triggers[key]!!["category"])
    }

    @Test
    fun rowTappedBeforeTheCategoriesLoadOpensNothing() {
        putTriggers()
        // With the categories put to null they never load, so the row's up button must not open a
        // dialog.
        put("admin/Categories", null)
        val activity = Robolectric.buildActivity(AdminPanelActivity::class.java).setup().get()
        settle("the trigger rows") { activity.window.decorView.text("Car crash") != null }
        (activity.window.decorView.text("Car crash")!!.parent as View).findViewById<View>(R.id.mTriggerButtonUp).performClick()
        // Runs any work the click posted to the main looper before checking that no dialog
        // appeared.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun promoteUserWritesTheThreePromotionValues() {
        val activity = start()
        activity.findViewById<Button>(R.id.promoteUser).performClick()
        // The promote dialog must hold exactly one EditText. save() without a name leaves
        // trigger_id alone and just presses the positive button.
        shownDialog().apply { views(window!!.decorView).filterIsInstance<EditText>().single().setText("uid-42") }.save()

        assertEquals("pope", read("users/uid-42/userInfo/role"))
        assertEquals("pope", read("admin/adminUIDs/uid-42"))
        // Firebase hands whole numbers back as Long, hence 1L.
        assertEquals(1L, read("admin/adminUsers/uid-42"))
        assertEquals("UID ENTERED: uid-42", ShadowToast.getTextOfLatestToast())
    }
}
