/*
 * Concrete binding for level_list_item_1 that turns a TeamLevelDetailModel into text on five
 * views. setListItem or invalidateAll sets bits in mDirtyFlags and calls requestRebind; the later
 * executeBindings copies and clears those bits under the object lock, reads the model's getters
 * and pushes the strings through TextViewBindingAdapter.setText. Bit 0x1 marks a new model and 0x2
 * a full refresh, and either one triggers the same full update.
 */
package biz.mellavo.bnetwork.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import biz.mellavo.bnetwork.R;

public class LevelListItem1BindingImpl extends LevelListItem1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only llactive is found by its resource id, at slot 6; mapBindings fills the other six
        // slots from views that carry binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llactive, 6);
    }

    public LevelListItem1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 7-slot array with fixed indices: 0 is the
        // CardView root, 1 to 5 the text views, 6 the linear layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LevelListItem1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base constructor in its parameter order, not index order: slot 2 becomes
        // activeStatusTxt and slot 1 becomes levelTitleTxt. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
        );
        // The tags mapBindings used are not needed once the views are found, so they are cleared;
        // setRootTag then stores this binding on the root view.
        this.activeStatusTxt.setTag(null);
        this.cvLevelItem.setTag(null);
        this.levelStakedTxt.setTag(null);
        this.levelTitleTxt.setTag(null);
        this.phoneNumber.setTag(null);
        this.userIDTxt.setTag(null);
        setRootTag(root);
        // Starts with a full refresh so the views get text before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1 bit, which changes nothing
                // because 0x2 already triggers the whole update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll or setListItem until executeBindings has reset the flags to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id this binding uses for listItem, the same id given to notifyPropertyChanged;
        // any other id returns false and the value is ignored.
        if (3 == variableId) {
            setListItem((biz.mellavo.bnetwork.models.TeamLevelDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListItem(@Nullable biz.mellavo.bnetwork.models.TeamLevelDetailModel ListItem) {
        this.mListItem = ListItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners for id 3 are told at once, while the views only change when the
        // scheduled rebind runs.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setListItem arriving during the update sets
        // fresh bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String listItemStakingToString = null;
        biz.mellavo.bnetwork.models.TeamLevelDetailModel listItem = mListItem;
        java.lang.String stringValueOfListItemReferralCode = null;
        java.lang.String stakedListItemStaking = null;
        java.lang.String listItemPhoneNumber = null;
        java.lang.String listItemActivity = null;
        java.lang.String listItemName = null;
        java.lang.String listItemReferralCode = null;
        java.lang.Float listItemStaking = null;

        // Any pending bit recomputes every value; with a null model no getter is read and all
        // String locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (listItem != null) {
                    // read listItem.name
                    listItemName = listItem.getName();
                    // read listItem.activity
                    listItemActivity = listItem.getActivity();
                    // read listItem.staking
                    listItemStaking = listItem.getStaking();
                    // read listItem.phoneNumber
                    listItemPhoneNumber = listItem.getPhoneNumber();
                    // read listItem.referralCode
                    listItemReferralCode = listItem.getReferralCode();
                }

                if (listItemStaking != null) {
                    // The Float is turned into text only when present, so a null staking leaves
                    // listItemStakingToString null.
                    listItemStakingToString = listItemStaking.toString();
                }

                // read ("User Id: ") + (listItem.referralCode)
                stringValueOfListItemReferralCode = ("User Id: ") + (listItemReferralCode);
                // Java string concatenation writes null as the text null: a staking of 12.5 gives
                // "12.5 BLV Staked" and a missing one "null BLV Staked"; likewise referral code
                // AB12 gives "User Id: AB12".
                stakedListItemStaking = (listItemStakingToString) + (" BLV Staked");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // activeStatusTxt shows the User Id line built from the referral code, and userIDTxt
            // below shows the model's activity.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activeStatusTxt, stringValueOfListItemReferralCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelStakedTxt, stakedListItemStaking);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelTitleTxt, listItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumber, listItemPhoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userIDTxt, listItemActivity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listItem
        flag 1 (0x2L): null
    flag mapping end*/
}
