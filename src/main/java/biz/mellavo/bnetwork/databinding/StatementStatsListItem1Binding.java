/*
 * Holds the CardView, the two LinearLayouts and the two amount TextViews of the
 * statement_stats_list_item_1 layout, plus a nullable Stats item, as an abstract binding. All the
 * static inflate overloads reach inflateInternal with the statement_stats_list_item_1 id. The
 * shorter forms substitute the DataBindingUtil default component, and the forms without a parent
 * inflate a detached view. bind wraps a view that already exists instead of inflating a new one.
 * What happens to the views when an item is set depends on the subclass's setListItem.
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
import biz.mellavo.bnetwork.models.Stats;

public abstract class StatementStatsListItem1Binding extends ViewDataBinding {

  /**
   * Final view handles assigned once by the constructor; the subclass chooses which mapped view
   * fills each one.
   */
  @NonNull public final CardView cvStat;

  @NonNull public final LinearLayout llStatLeft;

  @NonNull public final LinearLayout llStatRight;

  @NonNull public final TextView tvAmountLeft;

  @NonNull public final TextView tvAmountRight;

  /**
   * Public, nullable item; getListItem returns it as it is.
   */
  @Bindable
  public Stats mListItem;

  public StatementStatsListItem1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvStat, LinearLayout llStatLeft, LinearLayout llStatRight, TextView tvAmountLeft,
      TextView tvAmountRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvStat = cvStat;
    this.llStatLeft = llStatLeft;
    this.llStatRight = llStatRight;
    this.tvAmountLeft = tvAmountLeft;
    this.tvAmountRight = tvAmountRight;
  }

  /**
   * Implementations store the given item; null is accepted.
   */
  public abstract void setListItem(@Nullable Stats listItem);

  @Nullable
  public Stats getListItem() {
    return mListItem;
  }

  @NonNull
  public static StatementStatsListItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument form, so the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StatementStatsListItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatementStatsListItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StatementStatsListItem1Binding>inflateInternal(inflater, R.layout.statement_stats_list_item_1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StatementStatsListItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StatementStatsListItem1Binding>inflateInternal(inflater, R.layout.statement_stats_list_item_1, null, false, component);
  }

  public static StatementStatsListItem1Binding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatementStatsListItem1Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class result to this type, keyed by the statement_stats_list_item_1 id.
    return (StatementStatsListItem1Binding)bind(component, view, R.layout.statement_stats_list_item_1);
  }
}
