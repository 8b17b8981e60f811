/*
 * start() settles until the view model's categoryList is set and the "Car crash" row shows, so the
 * shared tests begin with both loaded. The rotation test keeps the list instances from the first
 * load and recreates the activity. It then waits until both LiveData values are new instances,
 * checked by identity.
 */
package watch.trigger.android.ui.admin

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import watch.trigger.android.R

/** Runs AdminScreenTest's shared jobs on KAdminActivity, and reloads it as a rotation does. */
class KAdminActivityTest : AdminScreenTest() {

    override fun start(): KAdminActivity {
        putTriggers()
        val activity = Robolectric.buildActivity(KAdminActivity::class.java).setup().get()
        val viewModel = ViewModelProviders.of(activity)[AdminActivityViewModel::class.java]
        settle("the trigger rows and categories") {
            viewModel.categoryList.value != null && activity.window.decorView.text("Car crash") != null
        }
        return activity
    }

    @Test
    fun recreatedScreenLoadsItsTriggersAndCategoriesAgainWithoutRepeatingThem() {
        putTriggers()
        val controller = Robolectric.buildActivity(KAdminActivity::class.java).setup()
        // This view model is still read after recreate(), so the test relies on it surviving the
        // recreation.
        val viewModel = ViewModelProviders.of(controller.get())[AdminActivityViewModel::class.java]
        settle("the first load") { viewModel.triggerList.value != null && viewModel.categoryList.value != null }
        val (triggers, categories) = viewModel.triggerList.value to viewModel.categoryList.value
        controller.recreate()
        // !== compares identity, so equal lists loaded again still count as a second load.
        settle("the second load") { viewModel.triggerList.value !== triggers && viewModel.categoryList.value !== categories }
        val activity = controller.get()
        // Two items, one per trigger putTriggers made: the reload replaced the rows instead of
        // adding to them.
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.adminTriggers_rv).adapter!!.itemCount)
        settle("the rows") { activity.window.decorView.text("Car crash") != null }
        assertEquals(listOf("Fears", "Injury"), activity.tapUp("Car crash").checked())
    }
}
