/*
 * Holds one Gson-read JSON section whose properties take their values from the keys named in the
 * annotations.
 */
package watch.trigger.android.model.twmeta

import com.google.gson.annotations.SerializedName

/**
 * All seven properties take part in data-class equality and copy; movie_count is stored as
 * received rather than derived.
 */
data class Fantasy(
    @SerializedName("title") val title: String,
    @SerializedName("limit") val limit: Int,
    @SerializedName("movies") val movies: List<String>,
    @SerializedName("movie_count") val movie_count: Int,
    @SerializedName("updated") val updated: Int,
    @SerializedName("created") val created: Int,
    @SerializedName("weight") val weight: Int
)
