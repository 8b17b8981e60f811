/*
 * Gson target for one JSON section holding a title, movie strings and integer metadata.
 */
package watch.trigger.android.model.twmeta

import com.google.gson.annotations.SerializedName

/**
 * A property can be renamed without affecting parsing, as long as its SerializedName string stays
 * the same.
 */
data class Animation (

        @SerializedName("title") val title: String,
        @SerializedName("limit") val limit: Int,
        @SerializedName("movies") val movies: List<String>,
        @SerializedName("movie_count") val movie_count: Int,
        @SerializedName("updated") val updated: Int,
        @SerializedName("created") val created: Int,
        @SerializedName("weight") val weight: Int
)
