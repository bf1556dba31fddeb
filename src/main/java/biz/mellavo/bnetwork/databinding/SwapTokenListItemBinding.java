/*
 * Declares the data-binding contract for the swap_token_list_item layout: an icon, a container and
 * four TextViews, plus a bindable TokenResponse in mListItem. The inflate and bind overloads all
 * resolve to ViewDataBinding's inflateInternal or bind with this layout's ID. They fill in the
 * default binding component where the caller omits one. Writing the TokenResponse into views is
 * left to the subclass's setListItem.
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
import biz.mellavo.bnetwork.models.TokenResponse;

public abstract class SwapTokenListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llStartBlock;

  @NonNull
  public final TextView tvItemType;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvTXNumber;

  @NonNull
  public final TextView tvTXSuccess;

  /**
   * Returned as is by getListItem; stays null until a value is stored.
   */
  @Bindable
  public TokenResponse mListItem;

  /**
   * Each view reference is fixed here for the binding's lifetime. The four TextView parameters
   * share a type, so their order must match the subclass's slot mapping.
   */
  public SwapTokenListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout llStartBlock, TextView tvItemType, TextView tvLock,
      TextView tvTXNumber, TextView tvTXSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llStartBlock = llStartBlock;
    this.tvItemType = tvItemType;
    this.tvLock = tvLock;
    this.tvTXNumber = tvTXNumber;
    this.tvTXSuccess = tvTXSuccess;
  }

  public abstract void setListItem(@Nullable TokenResponse listItem);

  @Nullable
  public TokenResponse getListItem() {
    return mListItem;
  }

  @NonNull
  public static SwapTokenListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload below with the default component, giving an unattached
    // view with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SwapTokenListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; with attachToRoot true the view is added to root,
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwapTokenListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SwapTokenListItemBinding>inflateInternal(inflater, R.layout.swap_token_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SwapTokenListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SwapTokenListItemBinding>inflateInternal(inflater, R.layout.swap_token_list_item, null, false, component);
  }

  public static SwapTokenListItemBinding bind(@NonNull View view) {
    // Uses the default component; the view must be the root of a swap_token_list_item layout for
    // the cast in the overload below to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwapTokenListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SwapTokenListItemBinding) bind(component, view, R.layout.swap_token_list_item);
  }
}
