/*
 * Shows one TeamLevelDetailStatsModel in a card with two text views: the model's title goes into
 * TitleTxt and its total, turned into a string, into descriptionTxt. A setter stores the item,
 * sets a dirty bit and asks for a rebind, and executeBindings later reads and clears the bits
 * under the instance lock and writes both texts. mDirtyFlags is the state they share: 0x1 marks a
 * new item and 0x2 a full redraw.
 */
package biz.mellavo.bnetwork.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TeamLevelDetailsGriditemBindingImpl extends TeamLevelDetailsGriditemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views looked up by id, so every slot of the bindings array is
        // filled from the layout's binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    // State field.
    private long mDirtyFlags = -1L;

    public TeamLevelDetailsGriditemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root card, and 1 and 2 are the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TeamLevelDetailsGriditemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable field is watched, so onFieldChange has nothing to
        // handle; note that bindings[2] becomes TitleTxt and bindings[1] becomes descriptionTxt.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.TitleTxt.setTag(null);
        this.descriptionTxt.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs a first bind even if no item is ever set, so both texts start cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough here, since executeBindings tests both
                // bits together with mask 0x3.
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
        // Only id 2 is accepted; any other id returns false and changes nothing, and a value of
        // the wrong type throws ClassCastException.
        if (2 == variableId) {
            setGridItem((biz.mellavo.bnetwork.models.TeamLevelDetailStatsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGridItem(@Nullable biz.mellavo.bnetwork.models.TeamLevelDetailStatsModel GridItem) {
        this.mGridItem = GridItem;
        synchronized(this) {
            // OR keeps a pending 0x2 bit from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // Reading and zeroing under the lock means a setter that runs during binding sets a
            // fresh bit and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gridItemGetTotalToString = null;
        java.lang.String gridItemGetTitle = null;
        biz.mellavo.bnetwork.models.TeamLevelDetailStatsModel gridItem = mGridItem;
        java.lang.Integer gridItemGetTotal = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: title "Gold" and total 7 give TitleTxt "Gold" and descriptionTxt "7"; a
                // null item or a null total leaves the matching string null, which clears that
                // view.
                if (gridItem != null) {
                    // read gridItem.total
                    gridItemGetTotal = gridItem.getTotal();
                    // read gridItem.title
                    gridItemGetTitle = gridItem.getTitle();
                }

                if (gridItemGetTotal != null) {
                    // read gridItem.total.toString()
                    gridItemGetTotalToString = gridItemGetTotal.toString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TitleTxt, gridItemGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTxt, gridItemGetTotalToString);
        }
    }
}
