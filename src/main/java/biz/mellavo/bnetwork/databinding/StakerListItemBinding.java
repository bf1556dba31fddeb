/*
 * Abstract data-binding base for one staker_list_item row: it keeps the rank, staked amount, title
 * and user id text views, the two block layouts, and a bindable TopStakersListModel. The inflate
 * overloads without a component fill in DataBindingUtil's default one and forward to the
 * deprecated overloads, which call ViewDataBinding.inflateInternal with this layout id. bind goes
 * through ViewDataBinding.bind with the same id. getListItem only returns the stored field.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import biz.mellavo.bnetwork.R;
import biz.mellavo.bnetwork.models.TopStakersListModel;

/**
 * Data-binding base for one staker row; the Impl subclass fills the text views from the bound
 * TopStakersListModel.
 */
public abstract class StakerListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout amountBlock;

  /**
   * This class sets no text on any of these views; only a subclass's binding pass can.
   */
  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvStakerStaked;

  @NonNull
  public final TextView tvStakerTitle;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final LinearLayout userBlock;

  /**
   * Holds the last value passed to setListItem; it may be null, and the bound texts are then
   * cleared.
   */
  @Bindable
  public TopStakersListModel mListItem;

  /**
   * Stores the views exactly as passed, and a subclass must hand over its mapped views in this
   * parameter order.
   */
  public StakerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout amountBlock, TextView tvRank, TextView tvStakerStaked, TextView tvStakerTitle,
      TextView tvUserId, LinearLayout userBlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountBlock = amountBlock;
    this.tvRank = tvRank;
    this.tvStakerStaked = tvStakerStaked;
    this.tvStakerTitle = tvStakerTitle;
    this.tvUserId = tvUserId;
    this.userBlock = userBlock;
  }

  /**
   * Implementations must store the item and schedule a rebind; the views change on the next
   * binding pass, not at once.
   */
  public abstract void setListItem(@Nullable TopStakersListModel listItem);

  @Nullable
  public TopStakersListModel getListItem() {
    return mListItem;
  }

  /**
   * The view fields are filled from the inflated layout, so they are non-null only while the
   * layout keeps those ids.
   */
  @NonNull
  public static StakerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StakerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params, and the root is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<StakerListItemBinding>inflateInternal(inflater, R.layout.staker_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static StakerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StakerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StakerListItemBinding>inflateInternal(inflater, R.layout.staker_list_item, null, false, component);
  }

  /**
   * Fails if the view was not inflated from staker_list_item.
   */
  public static StakerListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StakerListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the binding, and the result is cast to this type.
    return (StakerListItemBinding)bind(component, view, R.layout.staker_list_item);
  }
}
