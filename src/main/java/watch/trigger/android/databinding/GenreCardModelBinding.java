/*
 * Declares the views and the two bindable variables of the genre card layout, plus the static
 * factories that create a binding for it. inflate builds the layout from
 * R.layout.genre_card_model, and bind attaches to an existing view of that layout. Both return a
 * subclass instance whose setters, left abstract here, store the variables and schedule a rebind.
 */
package watch.trigger.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import watch.trigger.android.R;
import watch.trigger.android.model.KMovie;
import watch.trigger.android.ui.genre.GenreActivityVM;

public abstract class GenreCardModelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView movieTitle;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final TextView yearTextView;

  @Bindable
  protected GenreActivityVM mGenreViewModel;

  @Bindable
  protected KMovie mGenreMovie;

  protected GenreCardModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView movieTitle, ImageView posterImage, TextView yearTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.movieTitle = movieTitle;
    this.posterImage = posterImage;
    this.yearTextView = yearTextView;
  }

  /**
   * Subclasses must store the model and request a rebind; the getter below only returns the stored
   * field.
   */
  public abstract void setGenreViewModel(@Nullable GenreActivityVM GenreViewModel);

  @Nullable
  public GenreActivityVM getGenreViewModel() {
    return mGenreViewModel;
  }

  public abstract void setGenreMovie(@Nullable KMovie GenreMovie);

  @Nullable
  public KMovie getGenreMovie() {
    return mGenreMovie;
  }

  /**
   * Uses the default component held by DataBindingUtil. As with LayoutInflater, attachToRoot true
   * adds the inflated card to root.
   */
  @NonNull
  public static GenreCardModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenreCardModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GenreCardModelBinding>inflateInternal(inflater, R.layout.genre_card_model, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static GenreCardModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenreCardModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GenreCardModelBinding>inflateInternal(inflater, R.layout.genre_card_model, null, false, component);
  }

  /**
   * view is expected to be the root of a genre_card_model layout; the result is cast to this type.
   */
  public static GenreCardModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GenreCardModelBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GenreCardModelBinding)bind(component, view, R.layout.genre_card_model);
  }
}
