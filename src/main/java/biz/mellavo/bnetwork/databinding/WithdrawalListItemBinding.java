/*
 * Declares the binding for one withdrawal list row: it holds the row's three TextViews and the
 * bound WithdrawModel, and its static factories inflate or attach to the withdrawal_list_item
 * layout. Each factory ends in ViewDataBinding.inflateInternal or bind with that layout id, and
 * uses DataBindingUtil's default component when none is passed. Storing the item and scheduling
 * the text updates is left to the subclass's setListItem.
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
import biz.mellavo.bnetwork.models.WithdrawModel;

public abstract class WithdrawalListItemBinding extends ViewDataBinding {

    @Bindable
    public WithdrawModel mListItem;

    @NonNull
    public final TextView TitleTxt;

    @NonNull
    public final TextView rewardTitleTxt;

    @NonNull
    public final TextView tvTXSuccess;

    public WithdrawalListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView TitleTxt, TextView rewardTitleTxt, TextView tvTXSuccess) {
        super(_bindingComponent, _root, _localFieldCount);
        this.TitleTxt = TitleTxt;
        this.rewardTitleTxt = rewardTitleTxt;
        this.tvTXSuccess = tvTXSuccess;
    }

    public abstract void setListItem(@Nullable WithdrawModel listItem);

    @Nullable
    public WithdrawModel getListItem() {
        return mListItem;
    }

    @NonNull
    public static WithdrawalListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the row is not attached and gets no
        // parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WithdrawalListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WithdrawalListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WithdrawalListItemBinding>inflateInternal(inflater, R.layout.withdrawal_list_item, null, false, component);
    }

    @Deprecated
    @NonNull
    public static WithdrawalListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WithdrawalListItemBinding>inflateInternal(inflater, R.layout.withdrawal_list_item, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from withdrawal_list_item; the cast relies on the view coming
     * from that layout.
     */
    public static WithdrawalListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WithdrawalListItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (WithdrawalListItemBinding)bind(component, view, R.layout.withdrawal_list_item);
    }
}
