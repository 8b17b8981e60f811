/*
 * Holds an integer id for each bindable property name. The ids run from _all at 0 to viewModel at
 * 14, and DataBinderMapperImpl maps the same numbers back to these names.
 */
package watch.trigger.android;

public class BR {
  /**
   * Id 0 goes under the _all name, and the other names count up from 1 in alphabetical order.
   */
  public static final int _all = 0;

  public static final int bindSearchTrigger = 1;

  public static final int bindTrigger = 2;

  public static final int genreMovie = 3;

  public static final int genreVM = 4;

  public static final int genreViewModel = 5;

  public static final int main2vm = 6;

  public static final int movie = 7;

  public static final int newMovieVM = 8;

  public static final int parentMainVM = 9;

  public static final int parentModel = 10;

  public static final int triggerVotesValue = 11;

  public static final int userVoteBoolDown = 12;

  public static final int userVoteBoolUp = 13;

  public static final int viewModel = 14;
}
