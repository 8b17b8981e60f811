/*
 * Model for one JSON section with a title, a list of movie strings and numeric fields, filled by
 * Gson.
 */
package watch.trigger.android.model.twmeta

import com.google.gson.annotations.SerializedName

/**
 * Every property is a val, so Kotlin code cannot reassign these values once Gson has filled them.
 */
data class Comedy (

        @SerializedName("title") val title: String,
        @SerializedName("limit") val limit: Int,
        @SerializedName("movies") val movies: List<String>,
        @SerializedName("movie_count") val movie_count: Int,
        @SerializedName("updated") val updated: Int,
        @SerializedName("created") val created: Int,
        @SerializedName("weight") val weight: Int
)
