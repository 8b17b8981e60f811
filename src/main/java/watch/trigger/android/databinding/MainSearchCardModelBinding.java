/*
 * Declares the abstract binding for the main_search_card_model layout. It holds four non-null view
 * references and two bindable variables, a movie and a view model, with public getters and
 * abstract setters that the concrete subclass fills in. Static inflate and bind helpers create the
 * binding or attach it to a view. Every overload ends in inflateInternal or ViewDataBinding.bind
 * with this layout id, and uses the default binding component unless a caller passes another one.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import watch.trigger.android.R;
import watch.trigger.android.model.KMovie;
import watch.trigger.android.ui.main.MainActivity2VM;

public abstract class MainSearchCardModelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView movieTitle;

  @NonNull
  public final CardView nestedCard;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final TextView yearTextView;

  @Bindable
  protected MainActivity2VM mViewModel;

  @Bindable
  protected KMovie mMovie;

  /**
   * Receives views the subclass has already located; _localFieldCount goes straight to
   * ViewDataBinding, and the subclass passes 0, so no observable fields are watched.
   */
  protected MainSearchCardModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView movieTitle, CardView nestedCard, ImageView posterImage,
      TextView yearTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.movieTitle = movieTitle;
    this.nestedCard = nestedCard;
    this.posterImage = posterImage;
    this.yearTextView = yearTextView;
  }

  /**
   * The implementation decides whether setting this variable marks anything dirty or schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable MainActivity2VM viewModel);

  @Nullable
  public MainActivity2VM getViewModel() {
    return mViewModel;
  }

  public abstract void setMovie(@Nullable KMovie movie);

  @Nullable
  public KMovie getMovie() {
    return mMovie;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static MainSearchCardModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths end here or in the two-argument variant; the component is handed unchanged
   * to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static MainSearchCardModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainSearchCardModelBinding>inflateInternal(inflater, R.layout.main_search_card_model, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from one.
   */
  @NonNull
  public static MainSearchCardModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainSearchCardModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainSearchCardModelBinding>inflateInternal(inflater, R.layout.main_search_card_model, null, false, component);
  }

  public static MainSearchCardModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so the view must have been inflated from
   * main_search_card_model.
   */
  @Deprecated
  public static MainSearchCardModelBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainSearchCardModelBinding)bind(component, view, R.layout.main_search_card_model);
  }
}
