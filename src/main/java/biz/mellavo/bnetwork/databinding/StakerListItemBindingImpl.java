/*
 * Concrete binding for staker_list_item with a CardView root: mapBindings fills seven slots, and
 * the constructor passes them up in StakerListItemBinding's parameter order. executeBindings
 * copies a TopStakersListModel's amount, name and referral code into tvStakerStaked, tvStakerTitle
 * and tvUserId. setListItem stores the item, marks flag 0x1 and requests a rebind, while
 * invalidateAll marks 0x2; either one makes the next pass rewrite all three texts. tvRank and the
 * two block layouts are only looked up and never written.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import biz.mellavo.bnetwork.R;

/**
 * Binds amount, name and referral code of a TopStakersListModel into three text views.
 */
public class StakerListItemBindingImpl extends StakerListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; views bound through expressions take slots
        // 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvRank, 4);
        sViewsWithIds.put(R.id.amountBlock, 5);
        sViewsWithIds.put(R.id.userBlock, 6);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public StakerListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root card at 0, the three bound text views at 1 to 3, and the id-only
        // views at 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 5 is amountBlock, 4 is tvRank, 2 is tvStakerStaked, 1 is tvStakerTitle, 3 is tvUserId
     * and 6 is userBlock, so swapping two casts would put text into the wrong view.
     */
    private StakerListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor; slots 1 to 3 are tied to the text
        // views that receive values.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing the tags set during mapping keeps later tag-based lookups from treating these
        // views as unbound.
        this.mboundView0.setTag(null);
        this.tvStakerStaked.setTag(null);
        this.tvStakerTitle.setTag(null);
        this.tvUserId.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2) so the next executeBindings pass writes every view even when
                // no item is set.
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
        // Only variable id 3 is accepted; any other id returns false so the caller knows it was
        // ignored.
        if (3 == variableId) {
            // An object of another type throws ClassCastException; null is accepted and clears the
            // texts on the next pass.
            setListItem((biz.mellavo.bnetwork.models.TopStakersListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListItem(@Nullable biz.mellavo.bnetwork.models.TopStakersListModel ListItem) {
        this.mListItem = ListItem;
        synchronized(this) {
            // Flag 0 marks the item as changed; combined with 0x2 this gives the 0x3 mask checked
            // in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Uses id 3, the same id setVariable accepts, so observers of this binding see which
        // property changed.
        notifyPropertyChanged(3);
        // This only schedules the pass; the text views keep their old values until executeBindings
        // runs.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and nothing here ever
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and reset under the lock, so a change made during binding
            // schedules a new pass.
            mDirtyFlags = 0;
        }
        // The item is read once into a local, so every text in this pass comes from the same
        // object even if setListItem runs meanwhile.
        biz.mellavo.bnetwork.models.TopStakersListModel listItem = mListItem;
        java.lang.String listItemAmountString = null;
        java.lang.Float listItemAmount = null;
        java.lang.String listItemName = null;
        java.lang.String listItemReferralCode = null;

        // A null item or a null amount leaves the strings null, which clears the text views.
        if ((dirtyFlags & 0x3L) != 0) {

                if (listItem != null) {
                    // read listItem.amount
                    listItemAmount = listItem.getAmount();
                    // read listItem.name
                    listItemName = listItem.getName();
                    // read listItem.referralCode
                    listItemReferralCode = listItem.getReferralCode();
                }

                // Float.toString formats the amount, so 12.5f shows as 12.5 and 1000000.0f as
                // 1000000.0. From 1.0E7f upward it switches to exponent form, such as 1.0E7.
                if (listItemAmount != null) {
                    // read listItem.amount.toString()
                    listItemAmountString = listItemAmount.toString();
                }
        }
        // Both checks use the same 0x3 mask. After setListItem alone dirtyFlags is 0x1, and after
        // invalidateAll alone it is 0x2; either way all three texts are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStakerStaked, listItemAmountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStakerTitle, listItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserId, listItemReferralCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listItem
        flag 1 (0x2L): null
    flag mapping end*/
}
