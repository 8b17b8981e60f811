/*
 * Produces a TriggerWatchAPI from a TwApiModule: get and the static provideTWApi call the module's
 * provideTWApi on each request and throw a NullPointerException with the given message if it
 * returns null.
 */
package watch.trigger.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import watch.trigger.android.api.TriggerWatchAPI;

public final class TwApiModule_ProvideTWApiFactory implements Factory<TriggerWatchAPI> {
  private final TwApiModule module;

  public TwApiModule_ProvideTWApiFactory(TwApiModule module) {
    this.module = module;
  }

  @Override
  public TriggerWatchAPI get() {
    return provideTWApi(module);
  }

  public static TwApiModule_ProvideTWApiFactory create(TwApiModule module) {
    return new TwApiModule_ProvideTWApiFactory(module);
  }

  public static TriggerWatchAPI provideTWApi(TwApiModule instance) {
    return Preconditions.checkNotNull(instance.provideTWApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
