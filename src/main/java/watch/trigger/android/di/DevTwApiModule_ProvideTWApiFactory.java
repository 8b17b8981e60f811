/*
 * Produces a DevTwApi from a DevTwApiModule: get and the static provideTWApi each call the
 * module's provideTWApi afresh and throw a NullPointerException with the given message if it
 * returns null, while create only wraps the module.
 */
package watch.trigger.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import watch.trigger.android.api.DevTwApi;

public final class DevTwApiModule_ProvideTWApiFactory implements Factory<DevTwApi> {
  private final DevTwApiModule module;

  public DevTwApiModule_ProvideTWApiFactory(DevTwApiModule module) {
    this.module = module;
  }

  @Override
  public DevTwApi get() {
    return provideTWApi(module);
  }

  public static DevTwApiModule_ProvideTWApiFactory create(DevTwApiModule module) {
    return new DevTwApiModule_ProvideTWApiFactory(module);
  }

  public static DevTwApi provideTWApi(DevTwApiModule instance) {
    return Preconditions.checkNotNull(instance.provideTWApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
