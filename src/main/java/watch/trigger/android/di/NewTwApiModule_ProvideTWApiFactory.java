/*
 * Produces a DevTwApi, the same type the DevTwApiModule factory yields, but from a NewTwApiModule;
 * get and the static provideTWApi call the module each time and throw a NullPointerException on a
 * null result.
 */
package watch.trigger.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import watch.trigger.android.api.DevTwApi;

public final class NewTwApiModule_ProvideTWApiFactory implements Factory<DevTwApi> {
  private final NewTwApiModule module;

  public NewTwApiModule_ProvideTWApiFactory(NewTwApiModule module) {
    this.module = module;
  }

  @Override
  public DevTwApi get() {
    return provideTWApi(module);
  }

  public static NewTwApiModule_ProvideTWApiFactory create(NewTwApiModule module) {
    return new NewTwApiModule_ProvideTWApiFactory(module);
  }

  public static DevTwApi provideTWApi(NewTwApiModule instance) {
    return Preconditions.checkNotNull(instance.provideTWApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
