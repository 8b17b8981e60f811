/*
 * Holds one search result: an IMDb ID, a string pair, and two flags.
 */
package watch.trigger.android.model

data class MultipleMLSearchResponse(val imdbID: String,
                                    val something: Pair<String, String>,
                                    val keyword: Boolean,
                                    val robot: Boolean)
