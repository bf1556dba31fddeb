/*
 * Presents the statement_stats_list_item_2 layout as an abstract binding with six final view
 * handles, including a left label TextView, and a nullable Stats item. The inflate overloads
 * inflate that layout through inflateInternal. Those without a component use the DataBindingUtil
 * default, and those without a parent return a detached view. bind instead attaches to a view that
 * was inflated elsewhere. The subclass supplies setListItem and the mapping from found views to
 * these fields.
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

public abstract class StatementStatsListItem2Binding extends ViewDataBinding {

  /**
   * Each handle is set once in the constructor and cannot be reassigned afterwards.
   */
  @NonNull public final CardView cvStat;

  @NonNull public final LinearLayout llStatLeft;

  @NonNull public final LinearLayout llStatRight;

  @NonNull public final TextView tvAmountLeft;

  @NonNull public final TextView tvAmountRight;

  /**
   * Label view beside the left amount; this layout has it, while the first stats layout does not.
   */
  @NonNull public final TextView tvLabelLeft;

  /**
   * Current item, public and nullable; getListItem reads it directly.
   */
  @Bindable
  public Stats mListItem;

  public StatementStatsListItem2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvStat, LinearLayout llStatLeft, LinearLayout llStatRight, TextView tvAmountLeft,
      TextView tvAmountRight, TextView tvLabelLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvStat = cvStat;
    this.llStatLeft = llStatLeft;
    this.llStatRight = llStatRight;
    this.tvAmountLeft = tvAmountLeft;
    this.tvAmountRight = tvAmountRight;
    this.tvLabelLeft = tvLabelLeft;
  }

  /**
   * Subclasses store the item here; a null item is allowed.
   */
  public abstract void setListItem(@Nullable Stats listItem);

  @Nullable
  public Stats getListItem() {
    return mListItem;
  }

  @NonNull
  public static StatementStatsListItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument form, which passes no parent and false for attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StatementStatsListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatementStatsListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates statement_stats_list_item_2 under the optional parent, attaching only when
    // attachToRoot is true.
    return ViewDataBinding.<StatementStatsListItem2Binding>inflateInternal(inflater, R.layout.statement_stats_list_item_2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StatementStatsListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StatementStatsListItem2Binding>inflateInternal(inflater, R.layout.statement_stats_list_item_2, null, false, component);
  }

  public static StatementStatsListItem2Binding bind(@NonNull View view) {
    // Uses the default component to bind an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatementStatsListItem2Binding bind(@NonNull View view, @Nullable Object component) {
    // The base class result is cast to this type, keyed by the statement_stats_list_item_2 id.
    return (StatementStatsListItem2Binding)bind(component, view, R.layout.statement_stats_list_item_2);
  }
}
