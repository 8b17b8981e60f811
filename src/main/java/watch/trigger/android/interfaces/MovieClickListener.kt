/*
 * Callback for a view that reports which movie the user picked.
 */
package watch.trigger.android.interfaces

import watch.trigger.android.model.KMovie

interface MovieClickListener {
    fun selectMovie(movie: KMovie)
}
