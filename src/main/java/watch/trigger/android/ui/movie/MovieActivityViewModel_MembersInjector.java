/*
 * Writes each interactor straight into its field of the view model, one static call per field, so
 * those fields must be reachable from this package.
 */
package watch.trigger.android.ui.movie;

import watch.trigger.android.interactors.KMovieInteractorImpl;
import watch.trigger.android.interactors.KTriggerInteractorImpl;

/**
 * Sets the two injected interactor fields of a MovieActivityViewModel after the object exists.
 */
public final class MovieActivityViewModel_MembersInjector {

  public static void injectMovieInteractorImpl(
      MovieActivityViewModel instance, KMovieInteractorImpl movieInteractorImpl) {
    // Nothing is checked: a second call replaces the value, and null is stored as given.
    instance.movieInteractorImpl = movieInteractorImpl;
  }

  public static void injectTriggerInteractorImpl(
      MovieActivityViewModel instance, KTriggerInteractorImpl triggerInteractorImpl) {
    instance.triggerInteractorImpl = triggerInteractorImpl;
  }
}
