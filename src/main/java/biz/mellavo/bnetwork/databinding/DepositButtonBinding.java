/*
 * Declares the data binding for the deposit_button layout, which exposes one MaterialButton,
 * btnCrypto, and no bindable variables. Its inflate and bind overloads all go through
 * ViewDataBinding with this layout id, using the default DataBindingComponent unless a component
 * is passed in.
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

/**
 * Data binding for the deposit_button layout.
 */
public abstract class DepositButtonBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnCrypto;

    /**
     * The implementing class supplies _localFieldCount and the button once the view tree is
     * mapped.
     */
    public DepositButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                MaterialButton btnCrypto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCrypto = btnCrypto;
    }

    @NonNull
    public static DepositButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DepositButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root comes back unattached and without parent layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.deposit_button, null, false, component);
    }

    @NonNull
    public static DepositButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DepositButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
                                               @Nullable Object component) {
        // attachToParent takes effect only when parent is non-null, in which case the root is
        // added to it during inflation.
        return ViewDataBinding.inflateInternal(inflater, R.layout.deposit_button, parent, attachToParent, component);
    }

    public static DepositButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DepositButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view having been inflated from deposit_button.
        return (DepositButtonBinding) ViewDataBinding.bind(component, view, R.layout.deposit_button);
    }
}
