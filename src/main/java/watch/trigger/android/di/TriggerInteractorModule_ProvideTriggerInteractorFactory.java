/*
 * Produces a KTriggerInteractorImpl from a TriggerInteractorModule: get and the static
 * provideTriggerInteractor call the module each time and throw a NullPointerException with the
 * given message on a null result.
 */
package watch.trigger.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import watch.trigger.android.interactors.KTriggerInteractorImpl;

public final class TriggerInteractorModule_ProvideTriggerInteractorFactory implements Factory<KTriggerInteractorImpl> {
  private final TriggerInteractorModule module;

  public TriggerInteractorModule_ProvideTriggerInteractorFactory(
      TriggerInteractorModule module) {
    this.module = module;
  }

  @Override
  public KTriggerInteractorImpl get() {
    return provideTriggerInteractor(module);
  }

  public static TriggerInteractorModule_ProvideTriggerInteractorFactory create(
      TriggerInteractorModule module) {
    return new TriggerInteractorModule_ProvideTriggerInteractorFactory(module);
  }

  /**
   * DaggerMovieActivityVMComponent calls this static method directly on every inject, so each call
   * asks the module again.
   */
  public static KTriggerInteractorImpl provideTriggerInteractor(TriggerInteractorModule instance) {
    return Preconditions.checkNotNull(instance.provideTriggerInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
