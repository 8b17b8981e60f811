/*
 * Same JSON shape as War: Gson binds title, limit, movies, movie_count, updated, created and
 * weight by their SerializedName keys into an immutable data class.
 */
package watch.trigger.android.model.twmeta

import com.google.gson.annotations.SerializedName

data class Western(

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
