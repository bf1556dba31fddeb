/*
 * Abstract data-binding base for the sats_bar_item layout, holding its two TextViews and a
 * bindable StatementModel. The inflate overloads without a component fill in DataBindingUtil's
 * default one and forward to the deprecated overloads, which call ViewDataBinding.inflateInternal
 * with this layout id. bind does the same through ViewDataBinding.bind. A subclass supplies
 * setItem, and getItem returns the stored field.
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
import biz.mellavo.bnetwork.models.StatementModel;

/**
 * Binding for sats_bar_item. It holds two TextViews and the StatementModel item variable.
 */
public abstract class SatsBarItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * This class never assigns the field, so it is null until something stores an item.
   */
  @Bindable
  public StatementModel mItem;

  /**
   * The parameters are ordered tvDesc, tvTitle. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  public SatsBarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  /**
   * The method is abstract, so whether setting the item schedules a rebind depends on the
   * subclass.
   */
  public abstract void setItem(@Nullable StatementModel item);

  @Nullable
  public StatementModel getItem() {
    return mItem;
  }

  @NonNull
  public static SatsBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SatsBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SatsBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.sats_bar_item and returns the binding typed as this class.
    return ViewDataBinding.<SatsBarItemBinding>inflateInternal(inflater, R.layout.sats_bar_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SatsBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false.
    return ViewDataBinding.<SatsBarItemBinding>inflateInternal(inflater, R.layout.sats_bar_item, null, false, component);
  }

  public static SatsBarItemBinding bind(@NonNull View view) {
    // Uses the default binding component; the deprecated overload does the lookup and the cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SatsBarItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from sats_bar_item.
    return (SatsBarItemBinding)bind(component, view, R.layout.sats_bar_item);
  }
}
