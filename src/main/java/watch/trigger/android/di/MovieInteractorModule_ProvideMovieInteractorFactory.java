/*
 * Produces a KMovieInteractorImpl from a MovieInteractorModule: get and the static
 * provideMovieInteractor call the module's method each time and throw a NullPointerException with
 * the given message on a null result.
 */
package watch.trigger.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import watch.trigger.android.interactors.KMovieInteractorImpl;

public final class MovieInteractorModule_ProvideMovieInteractorFactory implements Factory<KMovieInteractorImpl> {
  private final MovieInteractorModule module;

  public MovieInteractorModule_ProvideMovieInteractorFactory(MovieInteractorModule module) {
    this.module = module;
  }

  @Override
  public KMovieInteractorImpl get() {
    return provideMovieInteractor(module);
  }

  public static MovieInteractorModule_ProvideMovieInteractorFactory create(
      MovieInteractorModule module) {
    return new MovieInteractorModule_ProvideMovieInteractorFactory(module);
  }

  /**
   * The MainActivity and MovieActivity view model components call this static method directly
   * instead of holding a factory instance.
   */
  public static KMovieInteractorImpl provideMovieInteractor(MovieInteractorModule instance) {
    return Preconditions.checkNotNull(instance.provideMovieInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
