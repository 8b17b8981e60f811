package watch.trigger.android.ui.main;

import watch.trigger.android.interactors.KMovieInteractorImpl;

/**
 * Sets the injected field of a MainActivityViewModel after the object exists.
 */
public final class MainActivityViewModel_MembersInjector {

  public static void injectKMovieInteractorImpl(
      MainActivityViewModel instance, KMovieInteractorImpl kMovieInteractorImpl) {
    instance.kMovieInteractorImpl = kMovieInteractorImpl;
  }
}
