/*
 * Declares the data-binding contract for the stats_griditem layout: two TextViews and a bindable
 * Stats value held in mGridItem. The static inflate and bind methods all end in ViewDataBinding's
 * inflateInternal or bind with this layout's ID. They use the default binding component when none
 * is given. The concrete subclass supplies setGridItem and decides how the value reaches the
 * views.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import biz.mellavo.bnetwork.R;
import biz.mellavo.bnetwork.models.Stats;

public abstract class StatsGriditemBinding extends ViewDataBinding {
  @NonNull
  public final TextView TitleTxt;

  @NonNull
  public final TextView descriptionTxt;

  /**
   * Returned unchanged by getGridItem; null until a value is stored.
   */
  @Bindable
  public Stats mGridItem;

  public StatsGriditemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView TitleTxt, TextView descriptionTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TitleTxt = TitleTxt;
    this.descriptionTxt = descriptionTxt;
  }

  public abstract void setGridItem(@Nullable Stats gridItem);

  @Nullable
  public Stats getGridItem() {
    return mGridItem;
  }

  @NonNull
  public static StatsGriditemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StatsGriditemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; with attachToRoot false, root only supplies layout
    // parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatsGriditemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StatsGriditemBinding>inflateInternal(inflater, R.layout.stats_griditem, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StatsGriditemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StatsGriditemBinding>inflateInternal(inflater, R.layout.stats_griditem, null, false, component);
  }

  public static StatsGriditemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatsGriditemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's ID so the lookup yields a stats_griditem binding, which the cast then
    // narrows to this type.
    return (StatsGriditemBinding) bind(component, view, R.layout.stats_griditem);
  }
}
