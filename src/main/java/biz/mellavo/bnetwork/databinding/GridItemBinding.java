/*
 * Declares the data-binding class for the grid_item layout: two TextViews plus a bindable
 * TeamModel variable. The setter is abstract, left to a subclass that pushes the model into the
 * views. The non-deprecated inflate and bind overloads supply DataBindingUtil's default component
 * and delegate to the deprecated overloads. Those overloads call ViewDataBinding to inflate or
 * bind R.layout.grid_item and return the resulting binding.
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
import biz.mellavo.bnetwork.models.TeamModel;

public abstract class GridItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView TitleTxt;

  @NonNull
  public final TextView descriptionTxt;

  /**
   * Current model for this item. getGridItem returns it exactly as set, and it may be null.
   */
  @Bindable
  public TeamModel mGridItem;

  public GridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView TitleTxt, TextView descriptionTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TitleTxt = TitleTxt;
    this.descriptionTxt = descriptionTxt;
  }

  /**
   * Implementations store the model and schedule a rebind. Null is allowed.
   */
  public abstract void setGridItem(@Nullable TeamModel gridItem);

  @Nullable
  public TeamModel getGridItem() {
    return mGridItem;
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static GridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @see GridItemBinding#inflate(android.view.LayoutInflater,android.view.ViewGroup,boolean)
   */
  @Deprecated
  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so inflateInternal decides attachment here instead
    // of an explicit addView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.grid_item, root, attachToRoot, component);
  }

  /**
   * @see GridItemBinding#inflate(android.view.LayoutInflater)
   */
  @Deprecated
  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.grid_item, null, false, component);
  }

  /**
   * @see GridItemBinding#bind(android.view.View)
   */
  @Deprecated
  public static GridItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding that ViewDataBinding produces for this view is a
    // GridItemBinding.
    return (GridItemBinding)ViewDataBinding.bind(component, view, R.layout.grid_item);
  }
}
