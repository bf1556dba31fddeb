/*
 * Wires up the twelve views of swap_list_item but writes no data into them. sViewsWithIds maps
 * each view ID to an array slot that mapBindings fills, and the private constructor hands those
 * slots to the base class in its fixed order. setListItem only stores the Stats value and
 * executeBindings only clears the dirty mask. So the rebind started by invalidateAll changes no
 * view.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import biz.mellavo.bnetwork.R;

public class SwapListItemBindingImpl extends SwapListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 11 come from this table; slot 0 is left for the root, which the constructor
        // casts to the CardView cvStat.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llStatLeft, 1);
        sViewsWithIds.put(R.id.tvRequestLbl, 2);
        sViewsWithIds.put(R.id.tvTraders, 3);
        sViewsWithIds.put(R.id.tvPercentage, 4);
        sViewsWithIds.put(R.id.tvCompletion, 5);
        sViewsWithIds.put(R.id.tvStatus, 6);
        sViewsWithIds.put(R.id.llStatRight, 7);
        sViewsWithIds.put(R.id.tvSwapLbl, 8);
        sViewsWithIds.put(R.id.tvAmountRight, 9);
        sViewsWithIds.put(R.id.btnSelect, 10);
        sViewsWithIds.put(R.id.btnWithdraw, 11);
    }

    public SwapListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 matches the root slot plus the eleven mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SwapListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Only the root card has its tag cleared; the other eleven views are found through the ID
        // table.
        this.cvStat.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the invalidate flag 0x2; hasPendingBindings then reports true until
                // executeBindings resets the mask to zero.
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
        // 3 is the variable id of listItem
        if (3 == variableId) {
            setListItem((biz.mellavo.bnetwork.models.Stats) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListItem(@Nullable biz.mellavo.bnetwork.models.Stats ListItem) {
        // No dirty bit is set and no rebind is requested, so a new item leaves the views and
        // hasPendingBindings as they were.
        this.mListItem = ListItem;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
