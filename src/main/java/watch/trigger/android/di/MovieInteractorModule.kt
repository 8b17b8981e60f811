/*
 * Returns a new KMovieInteractorImpl per injection; the class and method are open so a subclass
 * can supply another.
 */
package watch.trigger.android.di

import dagger.Module
import dagger.Provides

import watch.trigger.android.interactors.KMovieInteractorImpl

@Module
open class MovieInteractorModule {

    @Provides
    open fun provideMovieInteractor(): KMovieInteractorImpl {
        return KMovieInteractorImpl()
    }

}
