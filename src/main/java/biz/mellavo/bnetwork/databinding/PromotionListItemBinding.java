/*
 * Abstract binding for the promotion_list_item layout. It exposes the ImageView ivPromo and a
 * bindable PromotionModel, and its static factories either inflate the layout or attach to a view
 * that already exists. The no-component overloads fetch DataBindingUtil's default component and
 * pass it to the deprecated overloads. Those overloads call ViewDataBinding.inflateInternal, or
 * bind, with the layout id. The concrete subclass supplies setListItem, which decides whether
 * storing a model touches any view.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import biz.mellavo.bnetwork.R;
import biz.mellavo.bnetwork.models.PromotionModel;

public abstract class PromotionListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPromo;

  /**
   * Holds the model last passed to setListItem. getListItem returns this field directly, so it is
   * null until a model has been set.
   */
  @Bindable
  public PromotionModel mListItem;

  public PromotionListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPromo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPromo = ivPromo;
  }

  public abstract void setListItem(@Nullable PromotionModel listItem);

  @Nullable
  public PromotionModel getListItem() {
    return mListItem;
  }

  @NonNull
  public static PromotionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through the four-argument overload, so all inflation paths end in the same
    // inflateInternal call with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PromotionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PromotionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so with true and a non-null root the inflated view
    // is also added to root.
    return ViewDataBinding.<PromotionListItemBinding>inflateInternal(inflater, R.layout.promotion_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PromotionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned view detached, so the caller must add
    // binding.getRoot() to a container itself.
    return ViewDataBinding.<PromotionListItemBinding>inflateInternal(inflater, R.layout.promotion_list_item, null, false, component);
  }

  public static PromotionListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromotionListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class, so the view passed in must belong to promotion_list_item
    // for the cast to succeed.
    return (PromotionListItemBinding)bind(component, view, R.layout.promotion_list_item);
  }
}
