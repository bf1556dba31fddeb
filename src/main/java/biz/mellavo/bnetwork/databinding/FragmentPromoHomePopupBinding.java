/*
 * Declares the data-binding type for the fragment_promo_home_popup layout, exposing a cancel image
 * and a promo image. Every inflate and bind overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated counterpart. Those
 * counterparts defer to ViewDataBinding's inflateInternal or bind with this layout id.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import biz.mellavo.bnetwork.R;

public abstract class FragmentPromoHomePopupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelIv;

  @NonNull
  public final ImageView promoIv;

  public FragmentPromoHomePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelIv, ImageView promoIv) {
    // The binding component, root view and local field count are handed to ViewDataBinding, which
    // keeps them; this class stores only the two image views.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelIv = cancelIv;
    this.promoIv = promoIv;
  }

  @NonNull
  public static FragmentPromoHomePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPromoHomePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPromoHomePopupBinding>inflateInternal(inflater, R.layout.fragment_promo_home_popup, null, false, component);
  }

  @NonNull
  public static FragmentPromoHomePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPromoHomePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPromoHomePopupBinding>inflateInternal(inflater, R.layout.fragment_promo_home_popup, root, attachToRoot, component);
  }

  public static FragmentPromoHomePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPromoHomePopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call is keyed by this layout id and returns a general ViewDataBinding, so the
    // result is cast to this type before being returned.
    return (FragmentPromoHomePopupBinding)bind(component, view, R.layout.fragment_promo_home_popup);
  }
}
