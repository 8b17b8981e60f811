/*
 * Exposes each view with an id in the trigger_list_item layout, plus a bindable KTrigger, and
 * offers static factories that either inflate that layout or wrap a view that is already inflated.
 * Each inflate and bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its twin that takes one. Those twins reach
 * ViewDataBinding.inflateInternal or bind with R.layout.trigger_list_item, which return a concrete
 * subclass that calls the protected constructor. The subclass decides how setBindTrigger stores
 * the trigger, while getBindTrigger only reads the shared mBindTrigger field.
 */
package watch.trigger.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import watch.trigger.android.R;
import watch.trigger.android.testtriggermodel.KTrigger;

/**
 * Binding for the trigger_list_item layout. It holds each view that has an id plus the bound
 * KTrigger; a subclass does the actual binding work.
 */
public abstract class TriggerListItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout downLayout;

  @NonNull
  public final AppCompatToggleButton mTriggerButtonDown;

  @NonNull
  public final AppCompatToggleButton mTriggerButtonUp;

  @NonNull
  public final TextView triggerCounter;

  @NonNull
  public final TextView triggerName;

  @NonNull
  public final RelativeLayout upLayout;

  @Bindable
  protected KTrigger mBindTrigger;

  /**
   * The view arguments arrive already found by the subclass, so the constructor only stores them
   * after the base class records the component, root and local field count.
   */
  protected TriggerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout downLayout, AppCompatToggleButton mTriggerButtonDown,
      AppCompatToggleButton mTriggerButtonUp, TextView triggerCounter, TextView triggerName,
      RelativeLayout upLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downLayout = downLayout;
    this.mTriggerButtonDown = mTriggerButtonDown;
    this.mTriggerButtonUp = mTriggerButtonUp;
    this.triggerCounter = triggerCounter;
    this.triggerName = triggerName;
    this.upLayout = upLayout;
  }

  /**
   * Implementations store the KTrigger, which may be null, and getBindTrigger returns the last
   * value stored.
   */
  public abstract void setBindTrigger(@Nullable KTrigger bindTrigger);

  @Nullable
  public KTrigger getBindTrigger() {
    return mBindTrigger;
  }

  @NonNull
  public static TriggerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TriggerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TriggerListItemBinding>inflateInternal(inflater, R.layout.trigger_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static TriggerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TriggerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<TriggerListItemBinding>inflateInternal(inflater, R.layout.trigger_list_item, null, false, component);
  }

  @NonNull
  public static TriggerListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TriggerListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding to build for view, and the result
    // is cast to this type.
    return (TriggerListItemBinding)bind(component, view, R.layout.trigger_list_item);
  }
}
