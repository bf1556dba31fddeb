/*
 * Concrete binding that copies a PriceModel's blv and usd totals and titles into four TextViews.
 * Writes are batched through the mDirtyFlags word. setListItem and invalidateAll set bits under
 * the object lock and request a rebind. executeBindings takes and clears those bits, then pushes
 * text when either bit is set. No observable fields are registered, so a change inside a
 * PriceModel that is already set appears only after setListItem or invalidateAll is called again.
 */
package biz.mellavo.bnetwork.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import biz.mellavo.bnetwork.R;
import biz.mellavo.bnetwork.models.PriceModel;

public class MyStatsListItemBindingImpl extends MyStatsListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the two LinearLayouts are found by id, at slots 5 and 6. The other slots come from
        // the root and the tagged text views.
        sViewsWithIds.put(R.id.llStatLeft, 5);
        sViewsWithIds.put(R.id.llStatRight, 6);
    }

    public MyStatsListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array. Slot 0 is the root CardView, slots 1–4 are the text
        // views and slots 5–6 are the layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MyStatsListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The casts fix which slot feeds each
        // field; for example, slot 3 becomes tvAmountRight and slot 2 becomes tvLabelLeft.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The tags cleared here were needed only to locate views while the bindings array was
        // built.
        this.cvStat.setTag(null);
        this.tvAmountLeft.setTag(null);
        this.tvAmountRight.setTag(null);
        this.tvLabelLeft.setTag(null);
        this.tvLabelRight.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first executeBindings writes all four texts even if no item is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 bit. Nothing is lost, because either bit
                // leads to the same full rewrite in executeBindings.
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
        // 3 is the only variable id this binding accepts. Any other id returns false and changes
        // nothing. A value that is not a PriceModel throws ClassCastException at the cast.
        if (3 == variableId) {
            setListItem((PriceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListItem(@Nullable PriceModel ListItem) {
        this.mListItem = ListItem;
        synchronized(this) {
            // Sets the bit under the same lock that executeBindings uses to read and clear the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told about property 3 before the rebind is scheduled.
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
        // The flags are copied and reset in one locked step. A setListItem that runs during this
        // pass therefore sets a fresh bit and triggers another pass instead of being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PriceModel listItem = mListItem;
        java.lang.String listItemUsdTotal = null;
        java.lang.String listItemUsdTitle = null;
        java.lang.String listItemBlvTotal = null;
        biz.mellavo.bnetwork.models.DashboardValue listItemBlv = null;
        biz.mellavo.bnetwork.models.DashboardValue listItemUsd = null;
        java.lang.String listItemBlvTitle = null;

        // 0x3 covers both the item flag and the invalidateAll flag. For example, right after
        // construction the flags are 0x2, so this branch runs with a null item and every string
        // stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each step of the path is null-checked. A missing item, blv or usd leaves its
                // strings null, and the matching TextViews are given null text.
                if (listItem != null) {
                    // read listItem.usd
                    listItemUsd = listItem.getUsd();
                    // read listItem.blv
                    listItemBlv = listItem.getBlv();
                }


                if (listItemUsd != null) {
                    // read listItem.usd.total
                    listItemUsdTotal = listItemUsd.getTotal();
                    // read listItem.usd.title
                    listItemUsdTitle = listItemUsd.getTitle();
                }
                if (listItemBlv != null) {
                    // read listItem.blv.total
                    listItemBlvTotal = listItemBlv.getTotal();
                    // read listItem.blv.title
                    listItemBlvTitle = listItemBlv.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The left column shows the blv values and the right column shows the usd values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmountLeft, listItemBlvTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmountRight, listItemUsdTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelLeft, listItemBlvTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelRight, listItemUsdTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listItem
        flag 1 (0x2L): null
    flag mapping end*/
}
