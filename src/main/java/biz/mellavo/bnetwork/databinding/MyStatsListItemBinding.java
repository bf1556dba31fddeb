/*
 * Declares the typed view holder for the my_stats_list_item layout. It holds seven non-null view
 * references and one bindable PriceModel, mListItem. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id
 * R.layout.my_stats_list_item. The short overloads pass DataBindingUtil.getDefaultComponent() to
 * the overloads that take an explicit component. The object returned is a subclass that implements
 * setListItem.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import biz.mellavo.bnetwork.R;
import biz.mellavo.bnetwork.models.PriceModel;

public abstract class MyStatsListItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvStat;

  @NonNull
  public final LinearLayout llStatLeft;

  @NonNull
  public final LinearLayout llStatRight;

  @NonNull
  public final TextView tvAmountLeft;

  @NonNull
  public final TextView tvAmountRight;

  @NonNull
  public final TextView tvLabelLeft;

  @NonNull
  public final TextView tvLabelRight;

  /**
   * Holds the item most recently handed to setListItem. getListItem returns it unchanged, so it is
   * null until an item is set.
   */
  @Bindable
  public PriceModel mListItem;

  public MyStatsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvStat, LinearLayout llStatLeft, LinearLayout llStatRight, TextView tvAmountLeft,
      TextView tvAmountRight, TextView tvLabelLeft, TextView tvLabelRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvStat = cvStat;
    this.llStatLeft = llStatLeft;
    this.llStatRight = llStatRight;
    this.tvAmountLeft = tvAmountLeft;
    this.tvAmountRight = tvAmountRight;
    this.tvLabelLeft = tvLabelLeft;
    this.tvLabelRight = tvLabelRight;
  }

  /**
   * Implementations store the item and decide whether and when the views are refreshed from it.
   * Null is accepted.
   */
  public abstract void setListItem(@Nullable PriceModel listItem);

  @Nullable
  public PriceModel getListItem() {
    return mListItem;
  }

  @NonNull
  public static MyStatsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters for the root view. When attachToParent is true, the
    // inflated root is also added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyStatsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's XML layout parameters are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MyStatsListItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyStatsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // All parent-aware inflation for this layout goes through this call, so the layout id only has
    // to change here and in the two overloads below.
    return ViewDataBinding.<MyStatsListItemBinding>inflateInternal(inflater, R.layout.my_stats_list_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static MyStatsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyStatsListItemBinding>inflateInternal(inflater, R.layout.my_stats_list_item, null, false, component);
  }

  @Deprecated
  public static MyStatsListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<MyStatsListItemBinding>bind(component, view, R.layout.my_stats_list_item);
  }
}
