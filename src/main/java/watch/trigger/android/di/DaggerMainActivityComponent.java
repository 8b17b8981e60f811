/*
 * Injects a MainActivityViewModel with a movie interactor taken from the one MovieInteractorModule
 * that the component keeps for its lifetime. Builder collects the module, build substitutes a new
 * MovieInteractorModule when none was given, and inject hands the interactor to the members
 * injector. The module's provide method is called on every inject, and nothing is cached here.
 */
package watch.trigger.android.di;

import dagger.internal.Preconditions;

import watch.trigger.android.ui.main.MainActivityViewModel;
import watch.trigger.android.ui.main.MainActivityViewModel_MembersInjector;

public final class DaggerMainActivityComponent implements MainActivityComponent {
  private final MovieInteractorModule movieInteractorModule;

  private DaggerMainActivityComponent(MovieInteractorModule movieInteractorModuleParam) {
    this.movieInteractorModule = movieInteractorModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static MainActivityComponent create() {
    return new Builder().build();
  }

  @Override
  public void inject(MainActivityViewModel mainActivityViewModel) {
    injectMainActivityViewModel(mainActivityViewModel);
  }

  private MainActivityViewModel injectMainActivityViewModel(
      MainActivityViewModel instance) {
    // Throws if the module's provideMovieInteractor returns null, before anything is written to
    // the instance.
    MainActivityViewModel_MembersInjector.injectKMovieInteractorImpl(instance, MovieInteractorModule_ProvideMovieInteractorFactory.provideMovieInteractor(movieInteractorModule));
    return instance;
  }

  public static final class Builder {
    private MovieInteractorModule movieInteractorModule;

    private Builder() {
    }

    public Builder movieInteractorModule(MovieInteractorModule movieInteractorModule) {
      this.movieInteractorModule = Preconditions.checkNotNull(movieInteractorModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     * method is a no-op.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      // The argument is checked for null and then dropped, so a null still throws even though the
      // module is never used.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    public MainActivityComponent build() {
      // Defaulting here is what lets create() work with no setup.
      if (movieInteractorModule == null) {
        this.movieInteractorModule = new MovieInteractorModule();
      }
      return new DaggerMainActivityComponent(movieInteractorModule);
    }
  }
}
