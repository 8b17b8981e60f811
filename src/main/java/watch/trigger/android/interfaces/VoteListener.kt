/*
 * Callback for trigger voting: sends a user's vote on a movie's trigger, or handles voting that
 * needs a sign-in first.
 */
package watch.trigger.android.interfaces

import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult

interface VoteListener {
    fun userVoting(userID: String, movieID: String, triggerID: String, vote: Boolean): Task<HttpsCallableResult>?
    fun login(triggerID: String, vote: Boolean)
}
