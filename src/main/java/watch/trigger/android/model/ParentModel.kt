/*
 * Bundles a titled genre row of movies with the listener that handles a tapped movie.
 */
package watch.trigger.android.model

import watch.trigger.android.interfaces.MovieClickListener
import watch.trigger.android.ui.main.GENRE

data class ParentModel(
    val title: String = "",
    val genre: GENRE,
    val children: List<KMovie>,
    val listener: MovieClickListener
)
