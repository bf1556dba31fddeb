/*
 * Declares the data-binding contract for the swap_list_item layout. It holds typed references to
 * the card, two side containers, the text labels and the select and withdraw buttons, plus a
 * bindable Stats value in mListItem. The static inflate and bind overloads pass this layout's ID
 * to ViewDataBinding's inflateInternal or bind. They substitute the default binding component when
 * the caller gives none. How the Stats value reaches the views is left to the subclass's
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
import biz.mellavo.bnetwork.models.Stats;

import com.google.android.material.button.MaterialButton;

public abstract class SwapListItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSelect;

  @NonNull
  public final MaterialButton btnWithdraw;

  @NonNull
  public final CardView cvStat;

  @NonNull
  public final LinearLayout llStatLeft;

  @NonNull
  public final LinearLayout llStatRight;

  @NonNull
  public final TextView tvAmountRight;

  @NonNull
  public final TextView tvCompletion;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvRequestLbl;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSwapLbl;

  @NonNull
  public final TextView tvTraders;

  /**
   * Returned as is by getListItem; null until a value is stored.
   */
  @Bindable
  public Stats mListItem;

  /**
   * The view arguments must come in this fixed order. Several share a type, so a swapped pair
   * would still compile and bind the wrong view.
   */
  public SwapListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSelect, MaterialButton btnWithdraw, CardView cvStat, LinearLayout llStatLeft,
      LinearLayout llStatRight, TextView tvAmountRight, TextView tvCompletion, TextView tvPercentage,
      TextView tvRequestLbl, TextView tvStatus, TextView tvSwapLbl, TextView tvTraders) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelect = btnSelect;
    this.btnWithdraw = btnWithdraw;
    this.cvStat = cvStat;
    this.llStatLeft = llStatLeft;
    this.llStatRight = llStatRight;
    this.tvAmountRight = tvAmountRight;
    this.tvCompletion = tvCompletion;
    this.tvPercentage = tvPercentage;
    this.tvRequestLbl = tvRequestLbl;
    this.tvStatus = tvStatus;
    this.tvSwapLbl = tvSwapLbl;
    this.tvTraders = tvTraders;
  }

  public abstract void setListItem(@Nullable Stats listItem);

  @Nullable
  public Stats getListItem() {
    return mListItem;
  }

  @NonNull
  public static SwapListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SwapListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; with attachToRoot false, root only supplies layout
    // parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwapListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SwapListItemBinding>inflateInternal(inflater, R.layout.swap_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SwapListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must place the returned root in a
    // hierarchy.
    return ViewDataBinding.<SwapListItemBinding>inflateInternal(inflater, R.layout.swap_list_item, null, false, component);
  }

  public static SwapListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwapListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from swap_list_item; the cast narrows the library's general
    // result to this type.
    return (SwapListItemBinding) bind(component, view, R.layout.swap_list_item);
  }
}
