/*
 * Declares the abstract binding for the parent_recycler layout: a card holding a title text view,
 * a see-more text view and a nested RecyclerView. It exposes five non-null view references and two
 * bindable variables, the shared view model and a ParentModel, through getters and abstract
 * setters. Static inflate and bind helpers create the binding or attach it to a view. Each
 * overload ends in inflateInternal or ViewDataBinding.bind with the parent_recycler layout id, and
 * uses the default component unless a caller passes one.
 */
package watch.trigger.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import watch.trigger.android.R;
import watch.trigger.android.model.ParentModel;
import watch.trigger.android.ui.main.MainActivity2VM;

public abstract class ParentRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout rlayout;

  /**
   * The nested list whose adapter and view pool are set from the two variables during rebinding.
   */
  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView seeMore;

  @NonNull
  public final TextView textView;

  /**
   * The view model that clicks on the title and see-more views are sent to.
   */
  @Bindable
  protected MainActivity2VM mParentMainVM;

  /**
   * Supplies the title text and the data for the nested list.
   */
  @Bindable
  protected ParentModel mParentModel;

  /**
   * The subclass passes 0 for _localFieldCount and the views in the order of this signature, so
   * the argument order must match the subclass's casts.
   */
  protected ParentRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, RelativeLayout rlayout, RecyclerView rvChild, TextView seeMore,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.rlayout = rlayout;
    this.rvChild = rvChild;
    this.seeMore = seeMore;
    this.textView = textView;
  }

  /**
   * The implementation marks this variable dirty and requests a rebind.
   */
  public abstract void setParentMainVM(@Nullable MainActivity2VM parentMainVM);

  @Nullable
  public MainActivity2VM getParentMainVM() {
    return mParentMainVM;
  }

  public abstract void setParentModel(@Nullable ParentModel parentModel);

  @Nullable
  public ParentModel getParentModel() {
    return mParentModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the card is not added to
   * it.
   */
  @NonNull
  public static ParentRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParentRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads reach this call or the parent-less variant below.
    return ViewDataBinding.<ParentRecyclerBinding>inflateInternal(inflater, R.layout.parent_recycler, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from one.
   */
  @NonNull
  public static ParentRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParentRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ParentRecyclerBinding>inflateInternal(inflater, R.layout.parent_recycler, null, false, component);
  }

  public static ParentRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result, so the view must come from parent_recycler.
   */
  @Deprecated
  public static ParentRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ParentRecyclerBinding)bind(component, view, R.layout.parent_recycler);
  }
}
