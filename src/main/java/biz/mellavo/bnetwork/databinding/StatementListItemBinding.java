/*
 * Exposes the three text views of the statement_list_item layout and a nullable RewardModel as an
 * abstract binding; the concrete subclass decides how setting that model changes the views.
 * Callers build it with the inflate overloads, which all end in inflateInternal with the
 * statement_list_item layout id, or wrap an already inflated view with bind. Every overload that
 * takes no component passes the default component from DataBindingUtil. The getter only reads
 * mListItem, so it returns whatever the subclass setter last stored.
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
import biz.mellavo.bnetwork.models.RewardModel;

public abstract class StatementListItemBinding extends ViewDataBinding {

  /**
   * Final handles assigned once in the constructor; the subclass decides which found view fills
   * each of the three fields.
   */
  @NonNull public final TextView TitleTxt;

  @NonNull public final TextView rewardAmountTxt;

  @NonNull public final TextView rewardTitleTxt;

  /**
   * Public and nullable backing field for the current item; getListItem returns it unchanged.
   */
  @Bindable
  public RewardModel mListItem;

  public StatementListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView TitleTxt, TextView rewardAmountTxt, TextView rewardTitleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TitleTxt = TitleTxt;
    this.rewardAmountTxt = rewardAmountTxt;
    this.rewardTitleTxt = rewardTitleTxt;
  }

  /**
   * Implementations store the item here and may schedule a view refresh; null is allowed.
   */
  public abstract void setListItem(@Nullable RewardModel listItem);

  @Nullable
  public RewardModel getListItem() {
    return mListItem;
  }

  @NonNull
  public static StatementListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent and does not attach the
    // result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StatementListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatementListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StatementListItemBinding>inflateInternal(inflater, R.layout.statement_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StatementListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StatementListItemBinding>inflateInternal(inflater, R.layout.statement_list_item, null, false, component);
  }

  public static StatementListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatementListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the view and the statement_list_item id to the base class bind, then casts the result
    // to this type.
    return (StatementListItemBinding)bind(component, view, R.layout.statement_list_item);
  }
}
