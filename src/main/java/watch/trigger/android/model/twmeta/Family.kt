/*
 * Holds one JSON section for Gson, which matches each annotated key to the property beside it.
 */
package watch.trigger.android.model.twmeta

import com.google.gson.annotations.SerializedName

/**
 * Equality, hashCode and copy compare all seven properties, and nothing here checks that
 * movie_count matches the size of movies.
 */
data class Family(
    @SerializedName("title") val title: String,
    @SerializedName("limit") val limit: Int,
    @SerializedName("movies") val movies: List<String>,
    @SerializedName("movie_count") val movie_count: Int,
    @SerializedName("updated") val updated: Int,
    @SerializedName("created") val created: Int,
    @SerializedName("weight") val weight: Int
)
