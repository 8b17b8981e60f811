/*
 * Declares the abstract binding for the search_trigger_list_item layout: a row with a trigger
 * name, a vote counter and up and down toggle buttons inside two RelativeLayouts. It exposes six
 * non-null view references and four bindable variables: two nullable Boolean vote states, a
 * KTrigger and a preformatted vote-count string. The getters return the stored values, and the
 * abstract setters are left to the subclass. Static inflate and bind helpers create the binding or
 * attach it to a view, all through the search_trigger_list_item layout id and the default
 * component unless a caller passes one.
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

public abstract class SearchTriggerListItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout downLayout;

  /**
   * Its checked state is driven by the down vote flag.
   */
  @NonNull
  public final AppCompatToggleButton mTriggerButtonDown;

  /**
   * Its checked state is driven by the up vote flag.
   */
  @NonNull
  public final AppCompatToggleButton mTriggerButtonUp;

  @NonNull
  public final TextView triggerCounter;

  @NonNull
  public final TextView triggerName;

  @NonNull
  public final RelativeLayout upLayout;

  /**
   * A boxed Boolean, so it can be null; the subclass unboxes null as unchecked.
   */
  @Bindable
  protected Boolean mUserVoteBoolUp;

  /**
   * Only its trigger name is shown.
   */
  @Bindable
  protected KTrigger mBindSearchTrigger;

  @Bindable
  protected Boolean mUserVoteBoolDown;

  /**
   * Shown as given; nothing here formats or parses it.
   */
  @Bindable
  protected String mTriggerVotesValue;

  /**
   * The subclass passes 0 for _localFieldCount and the views in this parameter order, so the order
   * must match its casts.
   */
  protected SearchTriggerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Each of these setters is implemented with its own dirty bit in the subclass.
   */
  public abstract void setUserVoteBoolUp(@Nullable Boolean userVoteBoolUp);

  @Nullable
  public Boolean getUserVoteBoolUp() {
    return mUserVoteBoolUp;
  }

  public abstract void setBindSearchTrigger(@Nullable KTrigger bindSearchTrigger);

  @Nullable
  public KTrigger getBindSearchTrigger() {
    return mBindSearchTrigger;
  }

  public abstract void setUserVoteBoolDown(@Nullable Boolean userVoteBoolDown);

  @Nullable
  public Boolean getUserVoteBoolDown() {
    return mUserVoteBoolDown;
  }

  public abstract void setTriggerVotesValue(@Nullable String triggerVotesValue);

  @Nullable
  public String getTriggerVotesValue() {
    return mTriggerVotesValue;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the row is not added to
   * it.
   */
  @NonNull
  public static SearchTriggerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchTriggerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this call or the parent-less variant below.
    return ViewDataBinding.<SearchTriggerListItemBinding>inflateInternal(inflater, R.layout.search_trigger_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from one.
   */
  @NonNull
  public static SearchTriggerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchTriggerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchTriggerListItemBinding>inflateInternal(inflater, R.layout.search_trigger_list_item, null, false, component);
  }

  public static SearchTriggerListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result, so the view must come from search_trigger_list_item.
   */
  @Deprecated
  public static SearchTriggerListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchTriggerListItemBinding)bind(component, view, R.layout.search_trigger_list_item);
  }
}
