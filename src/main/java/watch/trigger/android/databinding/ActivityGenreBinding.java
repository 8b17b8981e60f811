/*
 * Data-binding class for the activity_genre layout: it exposes the layout's recycler view, app
 * bar, toolbar and collapsing toolbar as fields, and holds a GenreActivityVM that the layout's
 * expressions read. The abstract setter is left to a subclass, which turns a new view model into a
 * rebind. Every inflate and bind overload resolves to the activity_genre layout, passing the
 * default binding component when none is given.
 */
package watch.trigger.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import watch.trigger.android.R;
import watch.trigger.android.ui.genre.GenreActivityVM;

public abstract class ActivityGenreBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView genreActivityRV;

  @NonNull
  public final AppBarLayout genreAppBar;

  @NonNull
  public final Toolbar genreToolbar;

  @NonNull
  public final CollapsingToolbarLayout genreToolbarLayout;

  @Bindable
  protected GenreActivityVM mGenreVM;

  protected ActivityGenreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView genreActivityRV, AppBarLayout genreAppBar, Toolbar genreToolbar,
      CollapsingToolbarLayout genreToolbarLayout) {
    // _localFieldCount is the number of observable values the binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.genreActivityRV = genreActivityRV;
    this.genreAppBar = genreAppBar;
    this.genreToolbar = genreToolbar;
    this.genreToolbarLayout = genreToolbarLayout;
  }

  public abstract void setGenreVM(@Nullable GenreActivityVM genreVM);

  @Nullable
  public GenreActivityVM getGenreVM() {
    return mGenreVM;
  }

  @NonNull
  public static ActivityGenreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGenreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding attached to its root view;
    // attachToRoot decides whether that view is added to root.
    return ViewDataBinding.<ActivityGenreBinding>inflateInternal(inflater, R.layout.activity_genre, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGenreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityGenreBinding>inflateInternal(inflater, R.layout.activity_genre, null, false, component);
  }

  public static ActivityGenreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGenreBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, naming activity_genre as the layout it came from.
    return (ActivityGenreBinding)bind(component, view, R.layout.activity_genre);
  }
}
