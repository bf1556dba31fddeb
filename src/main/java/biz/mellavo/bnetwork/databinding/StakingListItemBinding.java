/*
 * Declares the view handles and the single StakeModel variable of one staking row, plus the static
 * entry points that inflate the staking_list_item layout or bind an existing view. Every inflate
 * overload ends in inflateInternal with the fixed layout id, and every bind ends in the base bind.
 * The overloads without a component pass DataBindingUtil's default one. The subclass maps the
 * views, implements setListItem and decides when mListItem reaches the views.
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
import biz.mellavo.bnetwork.models.StakeModel;

/**
 * Binding for the staking_list_item layout, holding one list item variable and three text
 * views.
 */
public abstract class StakingListItemBinding extends ViewDataBinding {

    /**
     * Holds whatever setListItem last stored; the subclass reads it when binding, so assigning the
     * public field directly schedules no rebind.
     */
    @Bindable
    public StakeModel mListItem;

    @NonNull
    public final TextView TitleTxt;

    @NonNull
    public final TextView statusTxt;

    @NonNull
    public final TextView tvTXSuccess;

    /**
     * The three views arrive already cast by the subclass from the mapped bindings array, in the
     * order title, status, amount.
     */
    public StakingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView TitleTxt, TextView statusTxt, TextView tvTXSuccess) {
        super(_bindingComponent, _root, _localFieldCount);
        this.TitleTxt = TitleTxt;
        this.statusTxt = statusTxt;
        this.tvTXSuccess = tvTXSuccess;
    }

    /**
     * Stores the item and schedules a rebind; null is allowed and clears the bound date.
     */
    public abstract void setListItem(@Nullable StakeModel listItem);

    @Nullable
    public StakeModel getListItem() {
        // Returns the stored reference as is: null before any setListItem call or after a null is
        // set.
        return mListItem;
    }

    /**
     * Inflates without a parent, so layout params from a container are not applied.
     */
    @NonNull
    public static StakingListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, which stays null unless one was registered
        // with setDefaultComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StakingListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Here the caller's parent is given, so its layout params apply; with attachToRoot false,
        // adding the view is left to the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing a null component falls back to whatever inflateInternal does with no component; the
     * layout id is fixed here.
     */
    @Deprecated
    @NonNull
    public static StakingListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<StakingListItemBinding>inflateInternal(inflater, R.layout.staking_list_item, null, false, component);
    }

    @Deprecated
    @NonNull
    public static StakingListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<StakingListItemBinding>inflateInternal(inflater, R.layout.staking_list_item, root, attachToRoot, component);
    }

    /**
     * Binds an already inflated view; the view must come from staking_list_item or the cast in
     * the overload below fails.
     */
    public static StakingListItemBinding bind(@NonNull View view) {
        // Same default component as the one-argument inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StakingListItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (StakingListItemBinding)bind(component, view, R.layout.staking_list_item);
    }
}
