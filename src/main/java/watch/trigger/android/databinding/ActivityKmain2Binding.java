/*
 * Data-binding class for the activity_kmain2 layout: it exposes its coordinator, extended floating
 * action button, progress bar, two recycler views, search view and a text view as fields, and
 * holds the MainActivity2VM that the layout's expressions read. A subclass implements setMain2vm
 * and turns a new view model into a rebind. Each inflate and bind overload ends up naming
 * activity_kmain2, using the default binding component when none is passed.
 */
package watch.trigger.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import watch.trigger.android.R;
import watch.trigger.android.ui.main.MainActivity2VM;

public abstract class ActivityKmain2Binding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout Coordinator;

  @NonNull
  public final ExtendedFloatingActionButton extendedFAB;

  @NonNull
  public final ProgressBar main2spinner;

  @NonNull
  public final RecyclerView rvParentz;

  @NonNull
  public final RecyclerView searchResultsRv;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView textView6;

  /**
   * Read through getMain2vm; this class itself never assigns it, which leaves that to setMain2vm.
   */
  @Bindable
  protected MainActivity2VM mMain2vm;

  protected ActivityKmain2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout Coordinator, ExtendedFloatingActionButton extendedFAB,
      ProgressBar main2spinner, RecyclerView rvParentz, RecyclerView searchResultsRv,
      SearchView searchView, TextView textView6) {
    // The view fields are final and set once here, so each keeps pointing at the same view for the
    // life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.Coordinator = Coordinator;
    this.extendedFAB = extendedFAB;
    this.main2spinner = main2spinner;
    this.rvParentz = rvParentz;
    this.searchResultsRv = searchResultsRv;
    this.searchView = searchView;
    this.textView6 = textView6;
  }

  public abstract void setMain2vm(@Nullable MainActivity2VM main2vm);

  @Nullable
  public MainActivity2VM getMain2vm() {
    return mMain2vm;
  }

  @NonNull
  public static ActivityKmain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default component so the three-argument and four-argument forms inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKmain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityKmain2Binding>inflateInternal(inflater, R.layout.activity_kmain2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKmain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKmain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the root view comes back unattached for the
    // caller to place, for instance with setContentView.
    return ViewDataBinding.<ActivityKmain2Binding>inflateInternal(inflater, R.layout.activity_kmain2, null, false, component);
  }

  public static ActivityKmain2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKmain2Binding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view that was already inflated from activity_kmain2.
    return (ActivityKmain2Binding)bind(component, view, R.layout.activity_kmain2);
  }
}
