/*
 * Binds one WithdrawModel to a card row: the item's createdAt goes into TitleTxt and its status,
 * upper-cased, into tvTXSuccess, while rewardTitleTxt is looked up but never written. setListItem
 * and invalidateAll set a bit in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object's lock and, if either bit is set, reads the model and sets
 * both texts. The lock guards mDirtyFlags between the setters and the binding pass.
 */
package biz.mellavo.bnetwork.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import biz.mellavo.bnetwork.R;
import biz.mellavo.bnetwork.models.WithdrawModel;

public class WithdrawalListItemBindingImpl extends WithdrawalListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rewardTitleTxt has an id but no expression, so it is found through this map at slot 3;
        // slot 0 holds the root card, 1 TitleTxt and 2 tvTXSuccess.
        sViewsWithIds.put(R.id.rewardTitleTxt, 3);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public WithdrawalListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WithdrawalListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in the order TitleTxt, rewardTitleTxt, tvTXSuccess, which
        // is why the indexes run 1, 3, 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.TitleTxt.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTXSuccess.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits, including the all-ones start value. Flag 1 alone is
                // enough because executeBindings tests the mask 0x3, so the first pass and any
                // full invalidate rewrite both texts.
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
        // Id 3 is the listItem slot. Any other id returns false, and a value that is not a
        // WithdrawModel fails the cast.
        if (3 == variableId) {
            setListItem((WithdrawModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListItem(@Nullable WithdrawModel ListItem) {
        this.mListItem = ListItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and no observable fields are tracked, so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared before the model is read, so a setListItem call during this
            // pass sets a fresh bit and gets its own rebind.
            mDirtyFlags = 0;
        }
        java.lang.String listItemCreatedAt = null;
        java.lang.String listItemStatusUpperCase = null;
        biz.mellavo.bnetwork.models.WithdrawModel listItem = mListItem;
        java.lang.String listItemStatus = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (listItem != null) {
                    // read listItem.status
                    listItemStatus = listItem.getStatus();
                    // read listItem.createdAt
                    listItemCreatedAt = listItem.getCreatedAt();
                }


                // A null item or status leaves the string null, and the view is set to null text.
                // For example, status "pending" shows as "PENDING", converted in the default
                // locale.
                if (listItemStatus != null) {
                    // read listItem.status.toUpperCase()
                    listItemStatusUpperCase = listItemStatus.toUpperCase();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TitleTxt, listItemCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTXSuccess, listItemStatusUpperCase);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listItem
        flag 1 (0x2L): null
    flag mapping end*/
}
