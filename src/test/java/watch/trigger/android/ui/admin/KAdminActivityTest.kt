package watch.trigger.android.ui.admin

import androidx.lifecycle.ViewModelProviders
import org.robolectric.Robolectric

/** Runs AdminScreenTest's shared jobs on KAdminActivity. */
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
}
