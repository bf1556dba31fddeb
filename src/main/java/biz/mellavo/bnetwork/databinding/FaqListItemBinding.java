/*
 * Abstract data-binding holder for the faq_list_item row. It exposes the toggle ImageView, the
 * root CardView and the title and description TextViews, and keeps the bound FaqModel in
 * mListItem. The static inflate and bind overloads all resolve against R.layout.faq_list_item
 * through ViewDataBinding, which picks the concrete subclass. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent().
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import biz.mellavo.bnetwork.R;
import biz.mellavo.bnetwork.models.FaqModel;

public abstract class FaqListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnSwitch;

  @NonNull
  public final CardView cardMain;

  @NonNull
  public final TextView faqTitleTxt;

  @NonNull
  public final TextView tvFaqDesc;

  /**
   * Whatever setListItem stores. getListItem returns it unchanged, so it is null before any item
   * is set.
   */
  @Bindable
  public FaqModel mListItem;

  /**
   * Views arrive already located by the subclass. _localFieldCount is handed unchanged to
   * ViewDataBinding.
   */
  public FaqListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnSwitch, CardView cardMain, TextView faqTitleTxt, TextView tvFaqDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwitch = btnSwitch;
    this.cardMain = cardMain;
    this.faqTitleTxt = faqTitleTxt;
    this.tvFaqDesc = tvFaqDesc;
  }

  public abstract void setListItem(@Nullable FaqModel listItem);

  @Nullable
  public FaqModel getListItem() {
    return mListItem;
  }

  @NonNull
  public static FaqListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FaqListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root. Otherwise root only lends layout
    // parameters.
    return ViewDataBinding.<FaqListItemBinding>inflateInternal(inflater, R.layout.faq_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static FaqListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FaqListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root and no parent layout
    // parameters are applied.
    return ViewDataBinding.<FaqListItemBinding>inflateInternal(inflater, R.layout.faq_list_item, null, false, component);
  }

  public static FaqListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FaqListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a faq_list_item inflation known to the binding
    // runtime.
    return (FaqListItemBinding)bind(component, view, R.layout.faq_list_item);
  }
}
