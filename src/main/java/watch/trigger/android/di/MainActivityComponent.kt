/*
 * Fills MainActivityViewModel's injected fields. AppModule needs an Application, so the builder
 * must be given one.
 */
package watch.trigger.android.di

import dagger.Component

import javax.inject.Singleton

import watch.trigger.android.ui.main.MainActivityViewModel

@Component(modules = [MovieInteractorModule::class, AppModule::class])
@Singleton
interface MainActivityComponent {

    fun inject(mainActivityVM: MainActivityViewModel)

}
