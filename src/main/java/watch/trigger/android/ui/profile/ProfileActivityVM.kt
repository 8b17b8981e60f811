/*
 * Holds the current Firebase user and loads that user's changed movies from the Realtime Database.
 * The user is read once at construction; getHistory reads users/<uid>/changes a single time, turns
 * each child key into a Movie and publishes the list through historyListLive, logging the message
 * if the read is cancelled.
 */
package watch.trigger.android.ui.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.orhanobut.logger.Logger
import watch.trigger.android.model.Movie

class ProfileActivityVM(application: Application): AndroidViewModel(application) {


    val user = MutableLiveData<FirebaseUser>()
    /**
     * Reused across loads, so the same list instance is posted each time.
     */
    private var historyList = ArrayList<Movie>()
    val historyListLive = MutableLiveData<ArrayList<Movie>>()

    init{
        val firebaseAuth = FirebaseAuth.getInstance()
        user.value = firebaseAuth.currentUser
    }

    fun getHistory(){
        // Needs a signed-in user, since user.value is read with !! and throws when null.
        FirebaseDatabase.getInstance().getReference("users").child(user.value!!.uid).child("changes").addListenerForSingleValueEvent(object: ValueEventListener{
            override fun onCancelled(p0: DatabaseError) {
                Logger.e("err: %s", p0.message)
            }

            override fun onDataChange(p0: DataSnapshot) {
                // A later call replaces the list rather than adding to it.
                historyList.clear()
                p0.children.forEach{
                    // Only the child's key is used, as the movie's ID; child values are not read.
                    val movie = Movie(it.key)
                    historyList.add(movie)
                    Logger.d("History Movie: %s", movie.imdbID)
                }
                // Posted once, an empty history too.
                historyListLive.value = historyList
            }
        })
    }
}
