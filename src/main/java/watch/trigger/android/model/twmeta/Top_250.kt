package watch.trigger.android.model.twmeta

import com.google.gson.annotations.SerializedName

/** Movie list for the Top_250 category, including size limit, movies, timestamps, and weighting metadata. */
data class Top_250(
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("limit")
    val limit: Int,
    @field:SerializedName("movies")
    val movies: List<String>,
    @field:SerializedName("movie_count")
    val movie_count: Int,
    @field:SerializedName("updated")
    val updated: Int,
    @field:SerializedName("created")
    val created: Int,
    @field:SerializedName("weight")
    val weight: Int
)
