/*
 * Holds the tests shared by the admin screens: each subclass supplies start(), and JUnit runs the
 * four tests below once per subclass. Data goes in with put and comes back with read, which
 * listens once on a database path and settles until the snapshot arrives. Rows and buttons are
 * found by walking the view tree with views and text, so every lookup depends on the exact shown
 * text. A dialog is driven in order: tapUp or shownDialog gets it, checked reads the
 * cyan-highlighted categories, toggle taps names, and save presses the positive button and settles
 * until the dialog closes.
 */
package watch.trigger.android.ui.admin

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.HttpsCallableReference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import watch.trigger.android.AppTest
import watch.trigger.android.R

/** The admin screens' data, how a person reaches their rows and dialogs, and the jobs both screens share. */
abstract class AdminScreenTest : AppTest() {

    /** Opens the screen on putTriggers' data and waits for its rows. */
    abstract fun start(): Activity

    @Test
    fun upButtonEditsThatTriggerWithExactlyTheCheckedCategories() {
        // Car crash is stored as Injury, Fears, and its dialog must open with exactly those two
        // checked.
        val dialog = start().tapUp("Car crash")
        assertEquals("Car crash", dialog.window!!.decorView.findViewById<EditText>(R.id.trigger_id).text.toString())
        // The dialog lists them as Fears, Injury. Toggling Fears off and Noise on leaves Injury,
        // Noise.
        dialog.apply { assertEquals(listOf("Fears", "Injury"), checked()); toggle("Fears", "Noise") }.save("Car crashes")

        // The rename keeps the id and votesValue; votesValue was put as Int 4 and reads back as
        // Long 4L.
        assertEquals(mapOf("id" to "-Lmine02", "triggerName" to "Car crashes", "category" to listOf("Injury", "Noise"), "votesValue" to 4L),
                read("admin/triggerList/-Lmine02"))
        // Still two triggers, so the edit rewrote -Lmine02 rather than adding a record.
        assertEquals(2, (read("admin/triggerList") as Map<*, *>).size)
    }

    @Test
    fun eachEditShowsAndSavesOnlyItsOwnTriggersCategories() {
        val activity = start()
        // Each dialog is saved untouched, yet each must still show and write back only its own
        // trigger's categories; a checked set left over from the previous dialog would show up in
        // the next one.
        activity.tapUp("Car crash").save()
        activity.tapUp("Clowns").apply { assertEquals(listOf("Fears"), checked()) }.save()
        activity.tapUp("Car crash").apply { assertEquals(listOf("Fears", "Injury"), checked()) }.save()

        assertEquals(listOf("Fears"), read("admin/triggerList/-Lmine01/category"))
        // Car crash was put as Injury, Fears and comes back as Fears, Injury after an unchanged
        // save.
        assertEquals(listOf("Fears", "Injury"), read("admin/triggerList/-Lmine02/category"))
    }

    @Test
    fun triggerSavedWithNoCategoryCanBeEdited() {
        // A trigger whose category list is empty; its dialog must still open, with nothing
        // checked.
        put("admin/triggerList/-Lmine03", mapOf("id" to "-Lmine03", "triggerName" to "Sirens", "category" to emptyList<String>()))
        start().tapUp("Sirens").apply { assertEquals(listOf<String>(), checked()); toggle("Noise") }.save()
        assertEquals(listOf("Noise"), read("admin/triggerList/-Lmine03/category"))
    }

    @Test
    @Config(shadows = [ShadowCallableNames::class], instrumentedPackages = ["com.google.firebase.functions"])
    fun recountButtonCallsRecountMovies() {
        // called lives in a companion object, so it outlasts each test and is cleared first.
        // instrumentedPackages lets Robolectric apply the shadow to FirebaseFunctions, which isn't
        // an Android class.
        ShadowCallableNames.called.clear()
        start().findViewById<Button>(R.id.recount).performClick()
        assertEquals(listOf("recountMovies"), ShadowCallableNames.called)
    }

    fun putTriggers() {
        // Categories go in as a list of maps, so the database keeps them under index keys, each
        // with a categoryName.
        put("admin/Categories", listOf("Fears", "Injury", "Noise").map { mapOf("categoryName" to it) })
        put("admin/triggerList/-Lmine01", mapOf("id" to "-Lmine01", "triggerName" to "Clowns", "category" to listOf("Fears")))
        // Car crash's categories are put out of the category list's order and with a votesValue,
        // so the tests can see what an edit rewrites and what it keeps.
        put("admin/triggerList/-Lmine02", mapOf("id" to "-Lmine02", "triggerName" to "Car crash",
                "category" to listOf("Injury", "Fears"), "votesValue" to 4))
    }

    fun read(path: String): Any? {
        var snapshot: DataSnapshot? = null
        // onCancelled leaves snapshot null, so a cancelled read doesn't satisfy the settle below.
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(s: DataSnapshot) { snapshot = s }
            override fun onCancelled(e: DatabaseError) = Unit
        })
        settle("$path to be read") { snapshot != null }
        // value turns the snapshot into plain maps, lists, strings and Longs that assertEquals can
        // compare directly.
        return snapshot!!.value
    }

    /**
     * Walks the tree lazily, root first and then each child's subtree in order, so firstOrNull
     * stops at the first match.
     */
    fun views(view: View): Sequence<View> = sequenceOf(view) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    /**
     * Matches the whole text exactly; returns null when no TextView shows it.
     */
    fun View.text(text: String): TextView? = views(this).firstOrNull { it is TextView && it.text.toString() == text } as TextView?

    /** Taps the up button of the trigger row that shows name, and waits for the edit dialog. */
    fun Activity.tapUp(name: String): AlertDialog {
        // The row is taken to be the parent of the TextView showing the name, so the name must sit
        // directly in the row's layout.
        val row = findViewById<View>(R.id.adminTriggers_rv).text(name)!!.parent as View
        row.findViewById<View>(R.id.mTriggerButtonUp).performClick()
        return shownDialog()
    }

    fun shownDialog(): AlertDialog {
        // Waits for the latest dialog to be showing, since the click may open it only after data
        // loads.
        settle("a dialog with its categories") { (ShadowDialog.getLatestDialog() as AlertDialog?)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /** The category names the dialog shows highlighted. */
    fun AlertDialog.checked(): List<String> {
        // Noise is one of putTriggers' categories, so once its TextView shows, the category list
        // is bound.
        settle("the dialog's categories") { window!!.decorView.text("Noise") != null }
        // A category counts as checked only when its background is a ColorDrawable of exactly
        // Color.CYAN.
        return views(window!!.decorView.findViewById(R.id.rvCategory)).filter {
            (it.background as? ColorDrawable)?.color == Color.CYAN
        }.map { (it as TextView).text.toString() }.toList()
    }

    /**
     * Each tap flips one category. A name that isn't shown fails with a NullPointerException from
     * the !!.
     */
    fun AlertDialog.toggle(vararg names: String) = names.forEach { window!!.decorView.text(it)!!.performClick() }

    fun AlertDialog.save(name: String? = null) {
        // Without a name, the trigger_id field keeps what the dialog filled in.
        if (name != null) window!!.decorView.findViewById<TextView>(R.id.trigger_id).text = name
        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Settles until the dialog is dismissed, so callers go on only after it has closed.
        settle { !isShowing }
    }
}

/** Keeps the names of the callable functions the app asks for; they still run on the stand-in. */
@Implements(FirebaseFunctions::class)
class ShadowCallableNames {
    @Implementation
    fun getHttpsCallable(name: String): HttpsCallableReference {
        // Records the name before building the reference, so the list holds every name asked for,
        // in order.
        called.add(name)
        // Builds a real HttpsCallableReference through its String constructor by reflection.
        return ReflectionHelpers.callConstructor(HttpsCallableReference::class.java, ClassParameter.from(String::class.java, name))
    }

    companion object {
        val called = ArrayList<String>()
    }
}
