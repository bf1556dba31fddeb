/*
 * Shows a Tokens item in a card by writing its name into tvTXSuccess; the icon, start block, type
 * and number views are only located and never written here. setListItem or setVariable stores the
 * item, sets bit 0x1 and requests a rebind. executeBindings reads and clears mDirtyFlags under the
 * lock and updates the text when bit 0x1 or the full-redraw bit 0x2 is set.
 */
package biz.mellavo.bnetwork.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import biz.mellavo.bnetwork.R;

public class WalletListItemBindingImpl extends WalletListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These four views are found by id and placed in slots 2 to 5; slot 0 is the card, and
        // slot 1, tvTXSuccess, comes from its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llStartBlock, 2);
        sViewsWithIds.put(R.id.ivIcon, 3);
        sViewsWithIds.put(R.id.tvItemType, 4);
        sViewsWithIds.put(R.id.tvTXNumber, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    // State field.
    private long mDirtyFlags = -1L;

    public WalletListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WalletListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: ivIcon is slot 3, llStartBlock 2, tvItemType 4,
        // tvTXNumber 5 and tvTXSuccess 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTXSuccess.setTag(null);
        setRootTag(root);
        // The first bind runs with no item, so tvTXSuccess starts cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 stands for listItem; other ids return false, and a value that is not a Tokens
        // throws ClassCastException.
        if (3 == variableId) {
            setListItem((biz.mellavo.bnetwork.models.Tokens) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListItem(@Nullable biz.mellavo.bnetwork.models.Tokens ListItem) {
        this.mListItem = ListItem;
        synchronized(this) {
            // OR lets a pending full-redraw bit survive.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String listItemGetName = null;
        biz.mellavo.bnetwork.models.Tokens listItem = mListItem;

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: a token named "Alpha" shows "Alpha" in tvTXSuccess; a null item leaves
                // the name null and clears the text.
                if (listItem != null) {
                    // read listItem.name
                    listItemGetName = listItem.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTXSuccess, listItemGetName);
        }
    }
}
