/*
 * Injects API clients into KMovieInteractorImpl. Its DevTwApi comes from NewTwApiModule's host
 * rather than the development host.
 */
package watch.trigger.android.di

import dagger.Component

import javax.inject.Singleton

import watch.trigger.android.interactors.KMovieInteractorImpl

@Component(modules = [ OmdbApiModule::class, TwApiModule::class, TmdbApiModule::class, NewTwApiModule::class])
@Singleton
interface MovieInteractorComponent {

    fun inject(movieInteractor: KMovieInteractorImpl)

}
