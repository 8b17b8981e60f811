/*
 * Reads a single string once from the Firebase Realtime Database path admin/values/play_key and
 * publishes it on playKey for the donate screen to observe.
 */
package watch.trigger.android.ui.donate

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.orhanobut.logger.Logger

class DonateVM(application: Application) : AndroidViewModel(application) {

    val playKey by lazy { MutableLiveData<String>() }

    /**
     * This is a one-time read, so later changes at the path are not delivered. On cancellation
     * only a log line is written, and playKey never emits.
     */
    fun fetchPlayKey() {
        FirebaseDatabase.getInstance().getReference("admin").child("values")
                .child("play_key").addListenerForSingleValueEvent(object :
                        ValueEventListener {
                    override fun onCancelled(p0: DatabaseError) {
                        Logger.e(p0.message)
                    }

                    override fun onDataChange(p0: DataSnapshot) {
                        // getValue yields null when nothing exists at the path, and that null is
                        // still published.
                        playKey.value = p0.getValue(String::class.java)
                        Logger.d(p0.value)
                    }
                })
    }


}
