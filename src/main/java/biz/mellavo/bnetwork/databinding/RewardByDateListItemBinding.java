/*
 * Abstract binding for the reward_by_date_list_item layout. It exposes two TextViews,
 * rewardTitleTxt and tvRewardDate, and a bindable RewardsByDateModel. The static factories inflate
 * that layout, or bind an existing view, through ViewDataBinding using its layout id. The
 * default-component overloads forward to the deprecated ones that take an explicit component. The
 * subclass implements setListItem, which is where a new model leads to a rebind.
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
import biz.mellavo.bnetwork.models.RewardsByDateModel;

public abstract class RewardByDateListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView rewardTitleTxt;

  @NonNull
  public final TextView tvRewardDate;

  /**
   * Holds the current model. getListItem returns it as is, and it is null until setListItem runs.
   */
  @Bindable
  public RewardsByDateModel mListItem;

  public RewardByDateListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rewardTitleTxt, TextView tvRewardDate) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both TextViews come from the subclass, which fills them from slots 1 and 2 of its mapped
    // view array.
    this.rewardTitleTxt = rewardTitleTxt;
    this.tvRewardDate = tvRewardDate;
  }

  /**
   * The concrete class stores the model, marks it dirty and schedules a rebind, so the TextViews
   * refresh on the next pass.
   */
  public abstract void setListItem(@Nullable RewardsByDateModel listItem);

  @Nullable
  public RewardsByDateModel getListItem() {
    return mListItem;
  }

  @NonNull
  public static RewardByDateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so every non-deprecated path meets the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RewardByDateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RewardByDateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so with true the view is also added to root.
    return ViewDataBinding.<RewardByDateListItemBinding>inflateInternal(inflater, R.layout.reward_by_date_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RewardByDateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view must be attached by the caller.
    return ViewDataBinding.<RewardByDateListItemBinding>inflateInternal(inflater, R.layout.reward_by_date_list_item, null, false, component);
  }

  public static RewardByDateListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardByDateListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that belongs to reward_by_date_list_item.
    return (RewardByDateListItemBinding)bind(component, view, R.layout.reward_by_date_list_item);
  }
}
