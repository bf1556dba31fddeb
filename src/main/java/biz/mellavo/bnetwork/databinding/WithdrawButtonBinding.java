/*
 * Declares the withdraw_button layout's single MaterialButton and static factories that inflate or
 * bind that layout. It has no bindable variable, so the binding only gives access to the button.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import biz.mellavo.bnetwork.R;

import com.google.android.material.button.MaterialButton;

public abstract class WithdrawButtonBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCrypto;

  /**
   * btnCrypto arrives already located by the subclass.
   */
  public WithdrawButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCrypto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCrypto = btnCrypto;
  }

  @NonNull
  public static WithdrawButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WithdrawButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.withdraw_button, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WithdrawButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing.
    return ViewDataBinding.inflateInternal(inflater, R.layout.withdraw_button, null, false, component);
  }

  public static WithdrawButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithdrawButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is withdraw_button.
    return (WithdrawButtonBinding)ViewDataBinding.bind(component, view, R.layout.withdraw_button);
  }
}
