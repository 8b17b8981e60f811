/*
 * Gson fills this section model from JSON, matching fields to the annotated keys rather than to
 * property names.
 */
package watch.trigger.android.model.twmeta

import com.google.gson.annotations.SerializedName

/**
 * As a data class, two sections with equal fields compare equal and hash alike.
 */
data class Crime (

        @SerializedName("title") val title: String,
        @SerializedName("limit") val limit: Int,
        @SerializedName("movies") val movies: List<String>,
        @SerializedName("movie_count") val movie_count: Int,
        @SerializedName("updated") val updated: Int,
        @SerializedName("created") val created: Int,
        @SerializedName("weight") val weight: Int
)
