/*
 * Builds an OmdbSearchAPI over plain HTTP with Gson and RxJava2 adapters. No client is set, so
 * Retrofit creates its own OkHttp client with default timeouts.
 */
package watch.trigger.android.di

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import watch.trigger.android.api.OmdbSearchAPI

@Module
class OmdbApiModule {

    private val BASEURL = "http://omdbapi.com/"

    /**
     * Unscoped, so every injection gets a new Retrofit.
     */
    @Provides
    fun provideOmdbApi(): OmdbSearchAPI {
        val retrofit = Retrofit.Builder()
            .baseUrl(BASEURL)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return  retrofit.create(OmdbSearchAPI::class.java)

    }


}
