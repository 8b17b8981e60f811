/*
 * Declares two POST calls that carry an Authorization header and return Rx Singles. The leading
 * slash makes the first path resolve from the host root, while the second resolves from the base
 * URL's path.
 */
package watch.trigger.android.api

import io.reactivex.Single

import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

import watch.trigger.android.model.KMovie
import watch.trigger.android.model.twmeta.TwMetadata

interface DevTwApi {


    @POST("/categoryinfolistjson")
    fun getTWMetaData(@Header("Authorization") auth: String): Single<TwMetadata>

    @POST("categorymoviesjson/{category}/{start}/{count}")
    fun getMoviesByCategory(@Header("Authorization") auth: String, @Path("category") category: String, @Path("start") start: Int, @Path("count") count: Int): Single<ArrayList<KMovie>>

}
