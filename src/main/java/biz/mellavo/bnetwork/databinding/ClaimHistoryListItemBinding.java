/*
 * Declares the data-binding surface for the claim_history_list_item layout: a card with amount,
 * date and hash rows, their text views, and a bindable Stats item. Every inflate and bind overload
 * goes through ViewDataBinding with this layout id. Each uses DataBindingUtil's default component
 * unless a component is passed in. setListItem is left abstract for the implementing class.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import biz.mellavo.bnetwork.R;
import biz.mellavo.bnetwork.models.Stats;

/**
 * Data binding for the claim_history_list_item layout.
 */
public abstract class ClaimHistoryListItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView cvStat;

    @NonNull
    public final RelativeLayout llAmount;

    @NonNull
    public final RelativeLayout llDate;

    @NonNull
    public final RelativeLayout llHash;

    @NonNull
    public final TextView tvAmout;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvHash;

    /**
     * Holds the last item given to setListItem; getListItem reads it back, and it is null until
     * one is set.
     */
    @Bindable
    public Stats listItem;

    /**
     * The view arguments arrive already resolved from the inflated tree, and _localFieldCount goes
     * straight to ViewDataBinding.
     */
    public ClaimHistoryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       CardView cvStat, RelativeLayout llAmount, RelativeLayout llDate,
                                       RelativeLayout llHash, TextView tvAmout, TextView tvDate,
                                       TextView tvHash) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvStat = cvStat;
        this.llAmount = llAmount;
        this.llDate = llDate;
        this.llHash = llHash;
        this.tvAmout = tvAmout;
        this.tvDate = tvDate;
        this.tvHash = tvHash;
    }

    /**
     * Abstract, so the implementing class decides whether storing the item also schedules a
     * rebind.
     */
    public abstract void setListItem(@Nullable Stats listItem);

    @Nullable
    public Stats getListItem() {
        return listItem;
    }

    @NonNull
    public static ClaimHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent, which stays null unless the app sets one through
        // DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ClaimHistoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root is neither attached nor given parent layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.claim_history_list_item, null, false, component);
    }

    @NonNull
    public static ClaimHistoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ClaimHistoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
                                                      @Nullable Object component) {
        // attachToParent takes effect only when parent is non-null, in which case the root is
        // added to it during inflation.
        return ViewDataBinding.inflateInternal(inflater, R.layout.claim_history_list_item, parent, attachToParent, component);
    }

    public static ClaimHistoryListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ClaimHistoryListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for view as this layout; the cast relies on view having been
        // inflated from claim_history_list_item.
        return (ClaimHistoryListItemBinding) ViewDataBinding.bind(component, view, R.layout.claim_history_list_item);
    }
}
