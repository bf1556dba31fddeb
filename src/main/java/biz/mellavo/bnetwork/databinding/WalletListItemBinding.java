/*
 * Declares the five views of the wallet_list_item layout plus the bound Tokens item, and gives
 * static factories to inflate or bind that layout. The factories all pass the layout id to
 * ViewDataBinding, and setListItem is left to a subclass such as WalletListItemBindingImpl, which
 * stores the item and refreshes the view.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import biz.mellavo.bnetwork.R;
import biz.mellavo.bnetwork.models.Tokens;

public abstract class WalletListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llStartBlock;

  @NonNull
  public final TextView tvItemType;

  @NonNull
  public final TextView tvTXNumber;

  @NonNull
  public final TextView tvTXSuccess;

  /**
   * Set by the subclass setter, read by getListItem, and may be null.
   */
  @Bindable
  public Tokens mListItem;

  /**
   * The views arrive already located by the subclass, in the parameter order given here.
   */
  public WalletListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout llStartBlock, TextView tvItemType, TextView tvTXNumber,
      TextView tvTXSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llStartBlock = llStartBlock;
    this.tvItemType = tvItemType;
    this.tvTXNumber = tvTXNumber;
    this.tvTXSuccess = tvTXSuccess;
  }

  public abstract void setListItem(@Nullable Tokens listItem);

  @Nullable
  public Tokens getListItem() {
    return mListItem;
  }

  @NonNull
  public static WalletListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters; the view is attached to it only when attachToRoot is
    // true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.wallet_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WalletListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.wallet_list_item, null, false, component);
  }

  public static WalletListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is wallet_list_item.
    return (WalletListItemBinding)ViewDataBinding.bind(component, view, R.layout.wallet_list_item);
  }
}
