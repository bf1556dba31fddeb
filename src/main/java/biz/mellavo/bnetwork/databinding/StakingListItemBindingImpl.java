/*
 * Concrete binding for a staking row that tracks pending work in a two-bit dirty mask and copies
 * the item's created-at string into the title view. setListItem and invalidateAll set bits and
 * request a rebind; executeBindings takes and clears the mask, then writes the text if either bit
 * was set. Changes made inside a StakeModel reach the view only when the item is set again or
 * everything is invalidated.
 */
package biz.mellavo.bnetwork.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import biz.mellavo.bnetwork.R;
import biz.mellavo.bnetwork.models.StakeModel;

/**
 * Fills the created-at text from the bound StakeModel; StakelistAdapter writes the amount and the
 * status itself.
 */
public class StakingListItemBindingImpl extends StakingListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title is tagged in the layout (slot 1); status and amount are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusTxt, 2);
        sViewsWithIds.put(R.id.tvTXSuccess, 3);
    }
    /**
     * The root CardView from slot 0 of the mapped array; it is kept here only so its tag can be
     * cleared.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public StakingListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots, the root plus the three text views; the private
        // constructor casts each slot, so a layout with other view types fails there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StakingListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.TitleTxt.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the title is written even if setListItem is never called;
        // with no item it is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; 0x2 alone still passes the
                // 0x3 mask, so the title is rebound either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at all ones, but the constructor's invalidateAll replaces that with
            // 0x2 before the binding is returned.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing; a value of another type makes the cast
        // throw.
        if (3 == variableId) {
            setListItem((StakeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListItem(@Nullable StakeModel ListItem) {
        this.mListItem = ListItem;
        synchronized(this) {
            // OR keeps a pending invalidate bit: 0x2 becomes 0x3, which still means a single pass.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts.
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
        // Reading and clearing the mask in one lock means a setListItem that arrives mid-bind sets
        // a fresh bit, and its rebind request causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String listItemCreatedAt = null;
        // Read once, outside the lock; a null item leaves listItemCreatedAt null, so the title is
        // cleared.
        biz.mellavo.bnetwork.models.StakeModel listItem = mListItem;

        if ((dirtyFlags & 0x3L) != 0) {
                if (listItem != null) {
                    // read listItem.createdAt
                    listItemCreatedAt = listItem.getCreatedAt();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TitleTxt, listItemCreatedAt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listItem
        flag 1 (0x2L): null
    flag mapping end*/
}
