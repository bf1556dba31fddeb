/*
 * Shows a TokenResponse's symbol in tvTXSuccess on the swap_token_list_item card. sViewsWithIds
 * assigns slots 2 to 6 to views looked up by ID, while slots 0 and 1 hold the root card and
 * tvTXSuccess. A two-bit dirty mask links the calls: setListItem sets 0x1 and invalidateAll sets
 * 0x2, and both request a rebind. executeBindings clears the mask under the lock and rewrites the
 * text when either bit was set.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import biz.mellavo.bnetwork.R;

public class SwapTokenListItemBindingImpl extends SwapTokenListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llStartBlock, 2);
        sViewsWithIds.put(R.id.ivIcon, 3);
        sViewsWithIds.put(R.id.tvItemType, 4);
        sViewsWithIds.put(R.id.tvTXNumber, 5);
        sViewsWithIds.put(R.id.tvLock, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public SwapTokenListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, tvTXSuccess at 1 and the five IDs mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SwapTokenListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Only the root card and tvTXSuccess, the two slots missing from the ID table, get their
        // tags cleared.
        this.mboundView0.setTag(null);
        this.tvTXSuccess.setTag(null);
        setRootTag(root);
        // Schedules a first pass so tvTXSuccess is written, with null text, even before any item
        // is set.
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
        // 3 is the variable id of listItem
        if (3 == variableId) {
            setListItem((biz.mellavo.bnetwork.models.TokenResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListItem(@Nullable biz.mellavo.bnetwork.models.TokenResponse ListItem) {
        this.mListItem = ListItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property 3, the listItem variable id also used by setVariable, then schedules
        // the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the mask together under the lock keeps a setListItem call made
            // during this pass from being dropped: its bit lands in the fresh mask and triggers
            // another pass.
            mDirtyFlags = 0;
        }
        biz.mellavo.bnetwork.models.TokenResponse listItem = mListItem;
        java.lang.String listItemSymbol = null;

        // Example: a fresh binding has mask 0x2 from invalidateAll, and setListItem makes it 0x3.
        // The test passes and the symbol is read once; a null item leaves it null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (listItem != null) {
                    // read listItem.symbol
                    listItemSymbol = listItem.getSymbol();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTXSuccess, listItemSymbol);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listItem
        flag 1 (0x2L): null
    flag mapping end*/
}
