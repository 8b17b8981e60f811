/*
 * Holds one JSON section read through Gson, which fills each property from the key named in its
 * annotation.
 */
package watch.trigger.android.model.twmeta

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality and copy use all seven properties; movie_count is kept as sent, not
 * counted from movies.
 */
data class Drama(
    @SerializedName("title") val title: String,
    @SerializedName("limit") val limit: Int,
    @SerializedName("movies") val movies: List<String>,
    @SerializedName("movie_count") val movie_count: Int,
    @SerializedName("updated") val updated: Int,
    @SerializedName("created") val created: Int,
    @SerializedName("weight") val weight: Int
)
