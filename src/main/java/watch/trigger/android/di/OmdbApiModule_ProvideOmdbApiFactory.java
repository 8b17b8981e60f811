/*
 * Produces an OmdbSearchAPI from an OmdbApiModule: get and the static provideOmdbApi call the
 * module's provideOmdbApi on each request and throw a NullPointerException with the given message
 * if it returns null.
 */
package watch.trigger.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import watch.trigger.android.api.OmdbSearchAPI;

public final class OmdbApiModule_ProvideOmdbApiFactory implements Factory<OmdbSearchAPI> {
  private final OmdbApiModule module;

  public OmdbApiModule_ProvideOmdbApiFactory(OmdbApiModule module) {
    this.module = module;
  }

  @Override
  public OmdbSearchAPI get() {
    return provideOmdbApi(module);
  }

  public static OmdbApiModule_ProvideOmdbApiFactory create(OmdbApiModule module) {
    return new OmdbApiModule_ProvideOmdbApiFactory(module);
  }

  public static OmdbSearchAPI provideOmdbApi(OmdbApiModule instance) {
    return Preconditions.checkNotNull(instance.provideOmdbApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
