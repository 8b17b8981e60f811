/*
 * Lists the genre constants, with NULL as the no-selection value, and upper-cases a genre name in
 * the device locale.
 */
package watch.trigger.android.ui.main

import java.util.Locale

enum class GENRE {
    /**
     * The activity resets its selected genre to this after opening a genre screen, and ignores it
     * when observed.
     */
    NULL,
    ACTION,
    ADVENTURE,
    ANIMATION,
    COMEDY,
    CRIME,
    DOCUMENTARY,
    DRAMA,
    FAMILY,
    FANTASY,
    HISTORY,
    HORROR,
    MUSIC,
    MYSTERY,
    ROMANCE,
    SCIENCE_FICTION,
    THRILLER,
    WAR,
    WESTERN,
    TOP_250,
    THEATER;

    companion object {
        /**
         * Returns the upper-cased name as a String, not a GENRE constant, so callers still have to
         * match it themselves.
         */
        fun getGenreByName(name: String): String? =
            try {
                name.toUpperCase(Locale.getDefault())
            } catch (ex: IllegalArgumentException) {
                null
            }
    }
}
