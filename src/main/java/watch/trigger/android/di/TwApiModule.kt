/*
 * Builds a TriggerWatchAPI on the main host with a 60-second read timeout, Gson bodies and an
 * RxJava2 call adapter. The host comes from a compile-time constant in the companion object.
 */
package watch.trigger.android.di

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import watch.trigger.android.api.TriggerWatchAPI

@Module
class TwApiModule {



    /**
     * Unscoped, so every injection of TriggerWatchAPI builds a fresh OkHttp client and Retrofit
     * instance.
     */
    @Provides
    fun provideTWApi(): TriggerWatchAPI {
        val interceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
        val client = OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
        val retrofit = Retrofit.Builder()
            .baseUrl(BASEURL)
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return  retrofit.create(TriggerWatchAPI::class.java)

    }

    companion object {

        private const val BASEURL = "https://moviesite.example/"
    }
}
