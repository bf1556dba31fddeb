/*
 * Binds the statement_stats_list_item_3 layout as an abstract class holding seven final views, a
 * ProgressBar among them, and a nullable Stats item. Static inflate overloads create the views
 * from the statement_stats_list_item_3 layout id through inflateInternal. Those without a
 * component fill in the DataBindingUtil default, and those without a parent leave the view
 * detached. bind adopts a view that is already inflated. The subclass decides which found view
 * fills each field and how setting the item affects them.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import biz.mellavo.bnetwork.R;
import biz.mellavo.bnetwork.models.Stats;

public abstract class StatementStatsListItem3Binding extends ViewDataBinding {

  /**
   * Final handles, each set exactly once by the constructor.
   */
  @NonNull public final CardView cvStat;

  @NonNull public final LinearLayout llStatLeft;

  @NonNull public final LinearLayout llStatRight;

  /**
   * Progress bar in this layout; the other two stats layouts have no such view.
   */
  @NonNull public final ProgressBar pBar;

  @NonNull public final TextView tvAmountLeft;

  @NonNull public final TextView tvAmountRight;

  @NonNull public final TextView tvLabelLeft;

  /**
   * Nullable item, public; getListItem returns it with no further work.
   */
  @Bindable
  public Stats mListItem;

  public StatementStatsListItem3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvStat, LinearLayout llStatLeft, LinearLayout llStatRight, ProgressBar pBar,
      TextView tvAmountLeft, TextView tvAmountRight, TextView tvLabelLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvStat = cvStat;
    this.llStatLeft = llStatLeft;
    this.llStatRight = llStatRight;
    this.pBar = pBar;
    this.tvAmountLeft = tvAmountLeft;
    this.tvAmountRight = tvAmountRight;
    this.tvLabelLeft = tvLabelLeft;
  }

  /**
   * Implementations keep the given item here; null is allowed.
   */
  public abstract void setListItem(@Nullable Stats listItem);

  @Nullable
  public Stats getListItem() {
    return mListItem;
  }

  @NonNull
  public static StatementStatsListItem3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates through the two-argument form: no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StatementStatsListItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatementStatsListItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates statement_stats_list_item_3, attaching to the given parent only when attachToRoot
    // is true.
    return ViewDataBinding.<StatementStatsListItem3Binding>inflateInternal(inflater, R.layout.statement_stats_list_item_3, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StatementStatsListItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StatementStatsListItem3Binding>inflateInternal(inflater, R.layout.statement_stats_list_item_3, null, false, component);
  }

  public static StatementStatsListItem3Binding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatementStatsListItem3Binding bind(@NonNull View view, @Nullable Object component) {
    // Asks the base class to bind the view against the statement_stats_list_item_3 id and casts
    // the result to this type.
    return (StatementStatsListItem3Binding)bind(component, view, R.layout.statement_stats_list_item_3);
  }
}
