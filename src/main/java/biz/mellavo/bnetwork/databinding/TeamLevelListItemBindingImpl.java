/*
 * Shows a TeamLevelModel in a card: its level string goes into levelTitleTxt and its total, as
 * text, into levelMembersTxt, while levelStakedTxt is only located and never written here. Setting
 * the item through setListItem or setVariable marks bit 0x1 and requests a rebind. executeBindings
 * takes and clears mDirtyFlags under the lock, then writes both texts when bit 0x1 or the
 * full-redraw bit 0x2 is set.
 */
package biz.mellavo.bnetwork.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import biz.mellavo.bnetwork.R;

public class TeamLevelListItemBindingImpl extends TeamLevelListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // levelStakedTxt carries no binding tag, so it is found by its id and placed in slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.levelStakedTxt, 3);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    // State field.
    private long mDirtyFlags = -1L;

    public TeamLevelListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the card, 1 levelTitleTxt, 2 levelMembersTxt and 3 levelStakedTxt.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TeamLevelListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // levelStakedTxt's tag is left as it is, since that view was found by id rather than by
        // tag.
        this.levelMembersTxt.setTag(null);
        this.levelTitleTxt.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first bind runs with no item set, so both texts start cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning just 0x2 works because executeBindings acts on either bit of mask 0x3.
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
        // Id 3 selects listItem; other ids return false, and a value that is not a TeamLevelModel
        // throws ClassCastException.
        if (3 == variableId) {
            setListItem((biz.mellavo.bnetwork.models.TeamLevelModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListItem(@Nullable biz.mellavo.bnetwork.models.TeamLevelModel ListItem) {
        this.mListItem = ListItem;
        synchronized(this) {
            // OR keeps a pending full-redraw bit.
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
            // Read-and-clear under the lock, so a bit set by a concurrent setter triggers a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String listItemGetTotalToString = null;
        biz.mellavo.bnetwork.models.TeamLevelModel listItem = mListItem;
        java.lang.Integer listItemGetTotal = null;
        java.lang.String listItemLevel = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: level "Level 2" with total 12 shows "Level 2" and "12"; a null total
                // clears only levelMembersTxt.
                if (listItem != null) {
                    // read listItem.total
                    listItemGetTotal = listItem.getTotal();
                    // read listItem.level
                    listItemLevel = listItem.getLevel();
                }

                if (listItemGetTotal != null) {
                    // read listItem.total.toString()
                    listItemGetTotalToString = listItemGetTotal.toString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelMembersTxt, listItemGetTotalToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelTitleTxt, listItemLevel);
        }
    }
}
