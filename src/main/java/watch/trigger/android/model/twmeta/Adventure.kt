/*
 * Gson maps one JSON section into this model, using each annotated key rather than the property
 * name.
 */
package watch.trigger.android.model.twmeta

import com.google.gson.annotations.SerializedName

/**
 * movie_count is read on its own, separately from movies, so nothing keeps the two values in
 * agreement.
 */
data class Adventure (

        @SerializedName("title") val title: String,
        @SerializedName("limit") val limit: Int,
        @SerializedName("movies") val movies: List<String>,
        @SerializedName("movie_count") val movie_count: Int,
        @SerializedName("updated") val updated: Int,
        @SerializedName("created") val created: Int,
        @SerializedName("weight") val weight: Int
)
