/*
 * Implements the grid_item binding. It maps the layout's three views, tracks pending changes in a
 * bit mask, and copies the TeamModel's title and total into the two TextViews when a rebind runs.
 * setGridItem and invalidateAll set bits and request a rebind. executeBindings later reads and
 * clears the mask under the same lock and writes both texts if either bit was set.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import biz.mellavo.bnetwork.models.TeamModel;

public class GridItemBindingImpl extends GridItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public GridItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three tagged views into an array: index 0 is the CardView root,
        // 1 is descriptionTxt and 2 is TitleTxt, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared after mapping, and setRootTag links the root back to this binding.
        // invalidateAll then schedules the first full bind.
        this.TitleTxt.setTag(null);
        this.descriptionTxt.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. It replaces the mask rather than ORing into it,
                // which also drops the all-ones starting value.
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setGridItem(@Nullable TeamModel GridItem) {
        this.mGridItem = GridItem;
        synchronized(this) {
            // Bit 0x1 marks the model as changed.
            mDirtyFlags |= 0x1L;
        }
        // binding id of the gridItem variable
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 2 (gridItem) is recognized. Any other ID returns false and changes
        // nothing, and a value of another type throws ClassCastException at the cast.
        if (2 == variableId) {
            setGridItem((TeamModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gridItemTotalString = null;
        java.lang.Integer gridItemTotal = null;
        biz.mellavo.bnetwork.models.TeamModel gridItem = mGridItem;
        java.lang.String gridItemTitle = null;

        // Mask 0x3 covers both bits, so either setter or invalidateAll rewrites both texts.
        // Example: a model with total 12 sets descriptionTxt to "12". A null model, or a null
        // total, sets the affected text to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (gridItem != null) {
                    // read gridItem.total
                    gridItemTotal = gridItem.getTotal();
                    // read gridItem.title
                    gridItemTitle = gridItem.getTitle();
                }


                // read gridItem.total.toString()
                gridItemTotalString = (gridItemTotal != null) ? gridItemTotal.toString() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TitleTxt, gridItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTxt, gridItemTotalString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
