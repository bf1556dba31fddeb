/*
 * Concrete binding for levels_list_item that copies only the phone number and activity of a
 * TeamLevelDetailModel into two text views; the card, the other three text views and the linear
 * layout are located but given no values here. setListItem sets bit 0x1 and invalidateAll sets
 * 0x2, each requests a rebind, and executeBindings clears the flags under the lock and refreshes
 * both texts when either bit was set.
 */
package biz.mellavo.bnetwork.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import biz.mellavo.bnetwork.R;

public class LevelsListItemBindingImpl extends LevelsListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four views are located by resource id, in slots 3 to 6; slots 0 to 2 (card, phoneNumber,
        // userIDTxt) come from binding tags, which is why only those three have their tags cleared
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.levelTitleTxt, 3);
        sViewsWithIds.put(R.id.activeStatusTxt, 4);
        sViewsWithIds.put(R.id.levelStakedTxt, 5);
        sViewsWithIds.put(R.id.llactive, 6);
    }

    public LevelsListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LevelsListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters out of index order: slot 4 becomes activeStatusTxt and slot 1
        // becomes phoneNumber.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        this.cvLevelItem.setTag(null);
        this.phoneNumber.setTag(null);
        this.userIDTxt.setTag(null);
        setRootTag(root);
        // Forces a first pass, so both texts are set even while no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 is enough, since that bit alone refreshes both
                // texts.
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
        // Variable id 3 is listItem; any other id returns false and changes nothing.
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
        // Listeners on id 3 hear of the new model before the views update in the scheduled pass.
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
            // Taking and zeroing the flags under the lock lets a concurrent setListItem mark new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        biz.mellavo.bnetwork.models.TeamLevelDetailModel listItem = mListItem;
        java.lang.String listItemPhoneNumber = null;
        java.lang.String listItemActivity = null;

        // Either bit refreshes both texts; with a null model both values stay null, which setText
        // shows as empty text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (listItem != null) {
                    // read listItem.phoneNumber
                    listItemPhoneNumber = listItem.getPhoneNumber();
                    // read listItem.activity
                    listItemActivity = listItem.getActivity();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumber, listItemPhoneNumber);
            // userIDTxt is filled with the model's activity value.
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
