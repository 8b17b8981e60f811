/*
 * Holds one JSON section that Gson maps key by key onto the annotated properties below.
 */
package watch.trigger.android.model.twmeta

import com.google.gson.annotations.SerializedName

/**
 * Equality and copy span all seven properties; movie_count is taken as received, with no check
 * against the length of movies.
 */
data class Music(
    @SerializedName("title") val title: String,
    @SerializedName("limit") val limit: Int,
    @SerializedName("movies") val movies: List<String>,
    @SerializedName("movie_count") val movie_count: Int,
    @SerializedName("updated") val updated: Int,
    @SerializedName("created") val created: Int,
    @SerializedName("weight") val weight: Int
)
