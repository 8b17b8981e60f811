/*
 * Returns a new KTriggerInteractorImpl per injection; the class and method are open so a subclass
 * can supply another.
 */
package watch.trigger.android.di

import dagger.Module
import dagger.Provides

import watch.trigger.android.interactors.KTriggerInteractorImpl

@Module
open class TriggerInteractorModule {

    @Provides
    open fun provideTriggerInteractor(): KTriggerInteractorImpl {
        return KTriggerInteractorImpl()
   }

   }
