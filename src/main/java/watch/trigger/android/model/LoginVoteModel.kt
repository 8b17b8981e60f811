/*
 * Pairs a trigger ID with a pending vote value.
 */
package watch.trigger.android.model

data class LoginVoteModel(val triggerID: String, val vote: Boolean)
