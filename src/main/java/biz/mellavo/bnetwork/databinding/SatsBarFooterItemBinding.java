/*
 * Abstract binding for the sats_bar_footer_item layout. It exposes a MaterialDivider, the
 * TextViews tvDesc and tvTitle, and a bindable StatementModel named item. The static factories
 * inflate that layout, or bind an existing view, through ViewDataBinding with its layout id. The
 * overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated overloads. setItem is left to the concrete subclass.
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

import com.google.android.material.divider.MaterialDivider;

public abstract class SatsBarFooterItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the model last given to setItem. getItem returns this field, which is null until a model
   * is set.
   */
  @Bindable
  public StatementModel mItem;

  /**
   * The subclass passes views from its mapped array in the order divider (slot 3), tvDesc (slot 2)
   * and tvTitle (slot 1). This order differs from the slot numbering, so the argument positions
   * matter.
   */
  public SatsBarFooterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialDivider divider, TextView tvDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable StatementModel item);

  @Nullable
  public StatementModel getItem() {
    return mItem;
  }

  @NonNull
  public static SatsBarFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so every non-deprecated path ends in the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SatsBarFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SatsBarFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so with true the view is also added to root.
    return ViewDataBinding.<SatsBarFooterItemBinding>inflateInternal(inflater, R.layout.sats_bar_footer_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SatsBarFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the view detached; the caller adds it to a container.
    return ViewDataBinding.<SatsBarFooterItemBinding>inflateInternal(inflater, R.layout.sats_bar_footer_item, null, false, component);
  }

  public static SatsBarFooterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SatsBarFooterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds for a view that belongs to sats_bar_footer_item.
    return (SatsBarFooterItemBinding)bind(component, view, R.layout.sats_bar_footer_item);
  }
}
