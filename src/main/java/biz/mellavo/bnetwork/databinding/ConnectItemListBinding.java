/*
 * Declares the data-binding surface for the connect_item_list layout: a card holding an icon,
 * title and description texts and a follow button, plus a bindable SocialModel. Each inflate and
 * bind overload goes through ViewDataBinding with this layout id and either the default or the
 * given component. setGridItem is left to the implementing class, which turns the model into view
 * text.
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
import biz.mellavo.bnetwork.models.SocialModel;

import com.google.android.material.button.MaterialButton;

/**
 * Data binding for the connect_item_list layout.
 */
public abstract class ConnectItemListBinding extends ViewDataBinding {
    @NonNull
    public final TextView TitleTxt;

    @NonNull
    public final MaterialButton btnFollowUs;

    @NonNull
    public final TextView descriptionTxt;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final CardView parent;

    /**
     * Backing field for getGridItem; setGridItem in the implementing class writes it.
     */
    @Bindable
    public SocialModel gridItem;

    /**
     * The views arrive already resolved from the inflated tree; parent is the root CardView in
     * slot 0 of the implementing class.
     */
    public ConnectItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView TitleTxt, MaterialButton btnFollowUs,
                                  TextView descriptionTxt, ImageView icon, CardView parent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.TitleTxt = TitleTxt;
        this.btnFollowUs = btnFollowUs;
        this.descriptionTxt = descriptionTxt;
        this.icon = icon;
        this.parent = parent;
    }

    public abstract void setGridItem(@Nullable SocialModel gridItem);

    @Nullable
    public SocialModel getGridItem() {
        return gridItem;
    }

    @NonNull
    public static ConnectItemListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ConnectItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent, so the root has no parent layout params until it is added
        // somewhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.connect_item_list, null, false, component);
    }

    @NonNull
    public static ConnectItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ConnectItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
                                                 @Nullable Object component) {
        // attachToParent takes effect only when parent is non-null, in which case the root is
        // added to it during inflation.
        return ViewDataBinding.inflateInternal(inflater, R.layout.connect_item_list, parent, attachToParent, component);
    }

    public static ConnectItemListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConnectItemListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view having been inflated from connect_item_list.
        return (ConnectItemListBinding) ViewDataBinding.bind(component, view, R.layout.connect_item_list);
    }
}
