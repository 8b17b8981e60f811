/*
 * Fills four API fields of an existing KMovieInteractorImpl from Dagger providers. injectMembers
 * asks each provider for a value once per call and passes it to a static setter that writes the
 * field directly, so those fields cannot be private. The static inject methods can also be called
 * on their own to set a single field, for example in a test.
 */
package watch.trigger.android.interactors;

import dagger.MembersInjector;

import javax.inject.Provider;

import watch.trigger.android.api.DevTwApi;
import watch.trigger.android.api.KTmdbApi;
import watch.trigger.android.api.OmdbSearchAPI;
import watch.trigger.android.api.TriggerWatchAPI;

public final class KMovieInteractorImpl_MembersInjector implements MembersInjector<KMovieInteractorImpl> {
  private final Provider<OmdbSearchAPI> mOmdbSearchAPIProvider;

  private final Provider<TriggerWatchAPI> triggerWatchAPIProvider;

  private final Provider<KTmdbApi> kTmdbApiProvider;

  private final Provider<DevTwApi> testTriggerWatchAPIProvider;

  public KMovieInteractorImpl_MembersInjector(
      Provider<OmdbSearchAPI> mOmdbSearchAPIProvider,
      Provider<TriggerWatchAPI> triggerWatchAPIProvider,
      Provider<KTmdbApi> kTmdbApiProvider,
      Provider<DevTwApi> testTriggerWatchAPIProvider) {
    this.mOmdbSearchAPIProvider = mOmdbSearchAPIProvider;
    this.triggerWatchAPIProvider = triggerWatchAPIProvider;
    this.kTmdbApiProvider = kTmdbApiProvider;
    this.testTriggerWatchAPIProvider = testTriggerWatchAPIProvider;
  }

  /**
   * Static factory that does the same as the constructor: it only keeps the providers and resolves
   * nothing until injectMembers runs.
   */
  public static MembersInjector<KMovieInteractorImpl> create(
      Provider<OmdbSearchAPI> mOmdbSearchAPIProvider,
      Provider<TriggerWatchAPI> triggerWatchAPIProvider,
      Provider<KTmdbApi> kTmdbApiProvider,
      Provider<DevTwApi> testTriggerWatchAPIProvider) {
    return new KMovieInteractorImpl_MembersInjector(
        mOmdbSearchAPIProvider,
        triggerWatchAPIProvider,
        kTmdbApiProvider,
        testTriggerWatchAPIProvider);
  }

  @Override
  public void injectMembers(KMovieInteractorImpl instance) {
    // Whether each get() returns a new or a shared object depends on how that provider is bound.
    // Fields are set in the order of these four lines.
    injectMOmdbSearchAPI(instance, mOmdbSearchAPIProvider.get());
    injectTriggerWatchAPI(instance, triggerWatchAPIProvider.get());
    injectKTmdbApi(instance, kTmdbApiProvider.get());
    injectTestTriggerWatchAPI(instance, testTriggerWatchAPIProvider.get());
  }

  public static void injectMOmdbSearchAPI(
      KMovieInteractorImpl instance, OmdbSearchAPI mOmdbSearchAPI) {
    instance.mOmdbSearchAPI = mOmdbSearchAPI;
  }

  public static void injectTriggerWatchAPI(
      KMovieInteractorImpl instance, TriggerWatchAPI triggerWatchAPI) {
    instance.triggerWatchAPI = triggerWatchAPI;
  }

  public static void injectKTmdbApi(
      KMovieInteractorImpl instance, KTmdbApi kTmdbApi) {
    instance.kTmdbApi = kTmdbApi;
  }

  /**
   * The field written here is named testTriggerWatchAPI but holds a DevTwApi.
   */
  public static void injectTestTriggerWatchAPI(
      KMovieInteractorImpl instance, DevTwApi testTriggerWatchAPI) {
    instance.testTriggerWatchAPI = testTriggerWatchAPI;
  }
}
