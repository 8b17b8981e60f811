package watch.trigger.android.model;

/**
 * TMDB's genre list answer. No caller reads a field of it yet.
 */
public class GenreList {
}
