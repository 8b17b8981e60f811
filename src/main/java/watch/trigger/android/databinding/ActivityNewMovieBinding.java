/*
 * Abstract binding for the activity_new_movie layout. It holds final references to nineteen of its
 * views, a bindable MovieActivityViewModel, and static factories that inflate or bind the layout.
 * The overloads without a component use DataBindingUtil's default component. The deprecated
 * overloads pass the given component, with the layout id, to ViewDataBinding's inflateInternal or
 * bind. Storing the view model and reacting to it is left to the subclass through setNewMovieVM.
 */
package watch.trigger.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import watch.trigger.android.R;
import watch.trigger.android.ui.movie.MovieActivityViewModel;

/**
 * Subclasses supply the cast views to the constructor and implement setNewMovieVM.
 */
public abstract class ActivityNewMovieBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout datLayout;

  @NonNull
  public final ImageView expandedImage;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialRatingBar materialRatingBar;

  @NonNull
  public final ConstraintLayout nliView;

  @NonNull
  public final TextView no1trigger;

  @NonNull
  public final TextView no2trigger;

  @NonNull
  public final TextView no3trigger;

  @NonNull
  public final View notLoggedIn;

  @NonNull
  public final ImageView posterImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView summaryTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final LinearLayoutCompat top3Layout;

  @NonNull
  public final TextView top3title;

  @NonNull
  public final RecyclerView triggerListViewRV;

  @NonNull
  public final RecyclerView triggerSearchRV;

  @NonNull
  public final TextView yearTextView;

  /**
   * Protected so the subclass's setter can store it. It stays null until that setter runs.
   */
  @Bindable
  protected MovieActivityViewModel mNewMovieVM;

  /**
   * The views arrive already found and cast. _localFieldCount is passed to ViewDataBinding as the
   * number of observer slots the subclass uses.
   */
  protected ActivityNewMovieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout datLayout, ImageView expandedImage, Guideline guideline,
      MaterialRatingBar materialRatingBar, ConstraintLayout nliView, TextView no1trigger,
      TextView no2trigger, TextView no3trigger, View notLoggedIn, ImageView posterImageView,
      ProgressBar progressBar, ScrollView scrollView2, TextView summaryTextView,
      AppCompatTextView titleTextView, LinearLayoutCompat top3Layout, TextView top3title,
      RecyclerView triggerListViewRV, RecyclerView triggerSearchRV, TextView yearTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datLayout = datLayout;
    this.expandedImage = expandedImage;
    this.guideline = guideline;
    this.materialRatingBar = materialRatingBar;
    this.nliView = nliView;
    this.no1trigger = no1trigger;
    this.no2trigger = no2trigger;
    this.no3trigger = no3trigger;
    this.notLoggedIn = notLoggedIn;
    this.posterImageView = posterImageView;
    this.progressBar = progressBar;
    this.scrollView2 = scrollView2;
    this.summaryTextView = summaryTextView;
    this.titleTextView = titleTextView;
    this.top3Layout = top3Layout;
    this.top3title = top3title;
    this.triggerListViewRV = triggerListViewRV;
    this.triggerSearchRV = triggerSearchRV;
    this.yearTextView = yearTextView;
  }

  /**
   * Implementations store the model in mNewMovieVM and schedule a rebind. Null is allowed.
   */
  public abstract void setNewMovieVM(@Nullable MovieActivityViewModel newMovieVM);

  @Nullable
  public MovieActivityViewModel getNewMovieVM() {
    return mNewMovieVM;
  }

  @NonNull
  public static ActivityNewMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewMovieBinding>inflateInternal(inflater, R.layout.activity_new_movie, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewMovieBinding>inflateInternal(inflater, R.layout.activity_new_movie, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_new_movie, using the default component.
   */
  public static ActivityNewMovieBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewMovieBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind returns the general binding type for the given layout id, and this
    // line narrows it to this class.
    return (ActivityNewMovieBinding)bind(component, view, R.layout.activity_new_movie);
  }
}
