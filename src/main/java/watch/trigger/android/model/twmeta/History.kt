/*
 * Holds one JSON section that Gson fills by matching each annotated key to its property.
 */
package watch.trigger.android.model.twmeta

import com.google.gson.annotations.SerializedName

/**
 * Data-class equality, hashCode and copy cover all seven properties, and movie_count stays
 * independent of the size of movies.
 */
data class History(
    @SerializedName("title") val title: String,
    @SerializedName("limit") val limit: Int,
    @SerializedName("movies") val movies: List<String>,
    @SerializedName("movie_count") val movie_count: Int,
    @SerializedName("updated") val updated: Int,
    @SerializedName("created") val created: Int,
    @SerializedName("weight") val weight: Int
)
