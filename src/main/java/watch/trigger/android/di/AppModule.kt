/*
 * Hands the Application given at construction to any Dagger graph that includes this module.
 */
package watch.trigger.android.di

import android.app.Application

import dagger.Module
import dagger.Provides

@Module
class AppModule(val app: Application) {

    @Provides
    fun providesApp(): Application {
        return app
    }

}
