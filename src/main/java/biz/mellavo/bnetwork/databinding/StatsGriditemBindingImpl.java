/*
 * Copies a Stats item's title and total into the two TextViews of the stats_griditem card. Changes
 * are tracked in a two-bit dirty mask: setGridItem sets 0x1, invalidateAll sets 0x2, and each
 * requests a rebind. executeBindings then takes and clears the mask under the object lock. When
 * either bit is set, it reads the item and writes both texts.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class StatsGriditemBindingImpl extends StatsGriditemBinding  {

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

    public StatsGriditemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the view tree: slot 0 is the card root, slot 1
        // the description and slot 2 the title, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StatsGriditemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.TitleTxt.setTag(null);
        this.descriptionTxt.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes both texts even if
        // setGridItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with 0x2; executeBindings
                // treats it the same as a changed item.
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
        // 2 is the variable id of gridItem
        if (2 == variableId) {
            setGridItem((biz.mellavo.bnetwork.models.Stats) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGridItem(@Nullable biz.mellavo.bnetwork.models.Stats GridItem) {
        this.mGridItem = GridItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the gridItem property, then schedules the rebind, so the views are
        // updated in a later pass rather than inside this call.
        notifyPropertyChanged(2);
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
            // Reading and zeroing the mask in one locked step means a setter call made during
            // binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gridItemTotal = null;
        biz.mellavo.bnetwork.models.Stats gridItem = mGridItem;
        java.lang.String gridItemTitle = null;

        // 0x3 covers both the gridItem flag and the invalidate flag. For example, invalidateAll
        // (0x2) followed by setGridItem (0x1) gives 0x3, and both texts are rewritten once.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, so null text is written to both views.
                if (gridItem != null) {
                    // read gridItem.total
                    gridItemTotal = gridItem.getTotal();
                    // read gridItem.title
                    gridItemTitle = gridItem.getTitle();
                }


                // read (gridItem.total) ?: (null)
                gridItemTotal = ((gridItemTotal) != null) ? (gridItemTotal) : (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TitleTxt, gridItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTxt, gridItemTotal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gridItem
        flag 1 (0x2L): null
    flag mapping end*/
}
