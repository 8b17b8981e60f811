/*
 * Fills a KMovieInteractorImpl with four API clients, one from each of OmdbApiModule, TwApiModule,
 * TmdbApiModule and NewTwApiModule. The Builder setters accept a module and reject null, and build
 * makes a default instance for any module left unset before passing all four to the private
 * constructor. inject calls each module's provide method on every call, so whether clients are
 * shared between injected objects depends on those modules, not on this component.
 */
package watch.trigger.android.di;

import dagger.internal.Preconditions;

import watch.trigger.android.interactors.KMovieInteractorImpl;
import watch.trigger.android.interactors.KMovieInteractorImpl_MembersInjector;

public final class DaggerMovieInteractorComponent implements MovieInteractorComponent {
  private final OmdbApiModule omdbApiModule;

  private final TwApiModule twApiModule;

  private final TmdbApiModule tmdbApiModule;

  private final NewTwApiModule newTwApiModule;

  /**
   * Reached only from build, which fills every module first, so no field here is null.
   */
  private DaggerMovieInteractorComponent(OmdbApiModule omdbApiModuleParam,
      TwApiModule twApiModuleParam, TmdbApiModule tmdbApiModuleParam,
      NewTwApiModule newTwApiModuleParam) {
    this.omdbApiModule = omdbApiModuleParam;
    this.twApiModule = twApiModuleParam;
    this.tmdbApiModule = tmdbApiModuleParam;
    this.newTwApiModule = newTwApiModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static MovieInteractorComponent create() {
    return new Builder().build();
  }

  @Override
  public void inject(KMovieInteractorImpl movieInteractorImpl) {
    injectKMovieInteractorImpl(movieInteractorImpl);
  }

  private KMovieInteractorImpl injectKMovieInteractorImpl(
      KMovieInteractorImpl instance) {
    // Fields are set in this order; a null from any provider throws and leaves the later fields
    // unset.
    KMovieInteractorImpl_MembersInjector.injectMOmdbSearchAPI(instance, OmdbApiModule_ProvideOmdbApiFactory.provideOmdbApi(omdbApiModule));
    KMovieInteractorImpl_MembersInjector.injectTriggerWatchAPI(instance, TwApiModule_ProvideTWApiFactory.provideTWApi(twApiModule));
    KMovieInteractorImpl_MembersInjector.injectKTmdbApi(instance, TmdbApiModule_ProvideTmdbApiFactory.provideTmdbApi(tmdbApiModule));
    // NewTwApiModule supplies a DevTwApi for the test trigger field, while the plain trigger field
    // above gets TwApiModule's TriggerWatchAPI.
    KMovieInteractorImpl_MembersInjector.injectTestTriggerWatchAPI(instance, NewTwApiModule_ProvideTWApiFactory.provideTWApi(newTwApiModule));
    return instance;
  }

  public static final class Builder {
    private OmdbApiModule omdbApiModule;

    private TwApiModule twApiModule;

    private TmdbApiModule tmdbApiModule;

    private NewTwApiModule newTwApiModule;

    private Builder() {
    }

    public Builder omdbApiModule(OmdbApiModule omdbApiModule) {
      this.omdbApiModule = Preconditions.checkNotNull(omdbApiModule);
      return this;
    }

    public Builder twApiModule(TwApiModule twApiModule) {
      this.twApiModule = Preconditions.checkNotNull(twApiModule);
      return this;
    }

    public Builder tmdbApiModule(TmdbApiModule tmdbApiModule) {
      this.tmdbApiModule = Preconditions.checkNotNull(tmdbApiModule);
      return this;
    }

    public Builder newTwApiModule(NewTwApiModule newTwApiModule) {
      this.newTwApiModule = Preconditions.checkNotNull(newTwApiModule);
      return this;
    }

    /**
     * Unset modules fall back to their no-argument constructors, so create() needs no
     * configuration.
     */
    public MovieInteractorComponent build() {
      if (omdbApiModule == null) {
        this.omdbApiModule = new OmdbApiModule();
      }
      if (twApiModule == null) {
        this.twApiModule = new TwApiModule();
      }
      if (tmdbApiModule == null) {
        this.tmdbApiModule = new TmdbApiModule();
      }
      if (newTwApiModule == null) {
        this.newTwApiModule = new NewTwApiModule();
      }
      return new DaggerMovieInteractorComponent(omdbApiModule, twApiModule, tmdbApiModule, newTwApiModule);
    }
  }
}
