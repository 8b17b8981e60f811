/*
 * Fills MovieActivityViewModel's injected fields with a movie interactor and a trigger interactor,
 * both newly made per request.
 */
package watch.trigger.android.di

import dagger.Component

import javax.inject.Singleton

import watch.trigger.android.ui.movie.MovieActivityViewModel

@Component(modules = [MovieInteractorModule::class, TriggerInteractorModule::class])
@Singleton
interface MovieActivityVMComponent {

    fun inject(movieActivityVM: MovieActivityViewModel)

}
