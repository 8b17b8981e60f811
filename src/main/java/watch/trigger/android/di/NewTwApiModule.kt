/*
 * Builds a DevTwApi the same way DevTwApiModule does, but against the main host instead of the
 * development host. It must not share a component with DevTwApiModule, because both provide
 * DevTwApi and Dagger rejects duplicate bindings.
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

import watch.trigger.android.api.DevTwApi

@Module
class NewTwApiModule {

    private val BASE_URL = "https://moviesite.example/"

    /**
     * This provider has no scope, so each injection creates its own OkHttp client and Retrofit.
     */
    @Provides
    fun provideTWApi(): DevTwApi {
        val interceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
        val client = OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
        val retrofit = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return  retrofit.create(DevTwApi::class.java)

    }
}
