/*
 * Shows the signed-in user's details and a list of history movies taken from ProfileActivityVM.
 * onCreate sets up the list, observes the user and history LiveData, then asks the view model to
 * load history; each list that arrives gets a fresh HistoryAdapter.
 */
package watch.trigger.android.ui.profile

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import watch.trigger.android.BaseActivity
import watch.trigger.android.BaseViewModelFactory
import watch.trigger.android.R
import watch.trigger.android.adapters.HistoryAdapter

/**
 * The signed-in user's name, email and the movies they changed; opened only while signed in.
 */
class ProfileActivity: BaseActivity(){
    /**
     * Created on first use; the factory passes the application into ProfileActivityVM, and the
     * provider keeps that instance for this activity's scope.
     */
    val profileActivityVM by lazy { ViewModelProviders.of(this, BaseViewModelFactory { ProfileActivityVM(application) }).get(ProfileActivityVM::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        val historyRV = findViewById<RecyclerView>(R.id.historyRV)
        historyRV.layoutManager = LinearLayoutManager(this)

        profileActivityVM.user.observe(this, Observer {
            findViewById<TextView>(R.id.profileName).text = it?.displayName
            findViewById<TextView>(R.id.profileEmail).text = it?.email
        })
        profileActivityVM.historyListLive.observe(this, Observer {
            historyRV.adapter = HistoryAdapter(it)
        })
        // Runs after both observers are attached, so the list they receive when the load finishes
        // is shown.
        profileActivityVM.getHistory()
    }
}
