/*
 * Injects a MovieActivityViewModel with two dependencies: a movie interactor from
 * MovieInteractorModule and a trigger interactor from TriggerInteractorModule. The builder
 * optionally takes either module, rejecting null, and build creates a default for each one left
 * unset, so builder().build() and create() give the same setup. inject calls each module's provide
 * method anew on every call and writes the results through the members injector, movie first, then
 * trigger.
 */
package watch.trigger.android.di;

import dagger.internal.Preconditions;

import watch.trigger.android.ui.movie.MovieActivityViewModel;
import watch.trigger.android.ui.movie.MovieActivityViewModel_MembersInjector;

public final class DaggerMovieActivityVMComponent implements MovieActivityVMComponent {
  private final MovieInteractorModule movieInteractorModule;

  private final TriggerInteractorModule triggerInteractorModule;

  private DaggerMovieActivityVMComponent(MovieInteractorModule movieInteractorModuleParam,
      TriggerInteractorModule triggerInteractorModuleParam) {
    this.movieInteractorModule = movieInteractorModuleParam;
    this.triggerInteractorModule = triggerInteractorModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static MovieActivityVMComponent create() {
    return new Builder().build();
  }

  @Override
  public void inject(MovieActivityViewModel movieActivityViewModel) {
    injectMovieActivityViewModel(movieActivityViewModel);
  }

  private MovieActivityViewModel injectMovieActivityViewModel(
      MovieActivityViewModel instance) {
    // If either provide method returns null, checkNotNull throws; a failure at the trigger step
    // leaves the movie interactor already set on the instance.
    MovieActivityViewModel_MembersInjector.injectMovieInteractorImpl(instance, MovieInteractorModule_ProvideMovieInteractorFactory.provideMovieInteractor(movieInteractorModule));
    MovieActivityViewModel_MembersInjector.injectTriggerInteractorImpl(instance, TriggerInteractorModule_ProvideTriggerInteractorFactory.provideTriggerInteractor(triggerInteractorModule));
    return instance;
  }

  public static final class Builder {
    private MovieInteractorModule movieInteractorModule;

    private TriggerInteractorModule triggerInteractorModule;

    private Builder() {
    }

    public Builder movieInteractorModule(MovieInteractorModule movieInteractorModule) {
      this.movieInteractorModule = Preconditions.checkNotNull(movieInteractorModule);
      return this;
    }

    public Builder triggerInteractorModule(TriggerInteractorModule triggerInteractorModule) {
      this.triggerInteractorModule = Preconditions.checkNotNull(triggerInteractorModule);
      return this;
    }

    /**
     * Each module is defaulted on its own, so supplying only one leaves the other built by its
     * no-argument constructor.
     */
    public MovieActivityVMComponent build() {
      if (movieInteractorModule == null) {
        this.movieInteractorModule = new MovieInteractorModule();
      }
      if (triggerInteractorModule == null) {
        this.triggerInteractorModule = new TriggerInteractorModule();
      }
      return new DaggerMovieActivityVMComponent(movieInteractorModule, triggerInteractorModule);
    }
  }
}
