/*
 * Builds a KTmdbApi on the movie-database host with Gson and RxJava2 adapters and Retrofit's
 * default client.
 */
package watch.trigger.android.di

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import watch.trigger.android.api.KTmdbApi

@Module
class TmdbApiModule {

    /**
     * Holds the host only; the interface supplies the /3 version prefix in each path.
     */
    val BASE_URL = "https://api.themoviedb.org"


    @Provides
    fun provideTmdbApi(): KTmdbApi {
        val retrofit = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        return  retrofit.create(KTmdbApi::class.java)

    }
}
