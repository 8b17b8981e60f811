/*
 * Produces a KTmdbApi from a TmdbApiModule: get and the static provideTmdbApi call the module's
 * provideTmdbApi on each request and throw a NullPointerException with the given message if it
 * returns null.
 */
package watch.trigger.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import watch.trigger.android.api.KTmdbApi;

public final class TmdbApiModule_ProvideTmdbApiFactory implements Factory<KTmdbApi> {
  private final TmdbApiModule module;

  public TmdbApiModule_ProvideTmdbApiFactory(TmdbApiModule module) {
    this.module = module;
  }

  @Override
  public KTmdbApi get() {
    return provideTmdbApi(module);
  }

  public static TmdbApiModule_ProvideTmdbApiFactory create(TmdbApiModule module) {
    return new TmdbApiModule_ProvideTmdbApiFactory(module);
  }

  public static KTmdbApi provideTmdbApi(TmdbApiModule instance) {
    return Preconditions.checkNotNull(instance.provideTmdbApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
