/*
 * Fills the connect item views from a SocialModel. setGridItem stores the model, sets a dirty bit
 * and requests a rebind; executeBindings later takes and clears the bits, reads the model and
 * writes two texts. invalidateAll and the initial all-ones flag value force the same path without
 * any model change. The R imported here is the com.hbb20 one, so only the icon id is resolved
 * through it.
 */
package biz.mellavo.bnetwork.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hbb20.R;

/**
 * Data binding implementation for the connect_item_list layout.
 */
public class ConnectItemListBindingImpl extends ConnectItemListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the icon and the follow button need id lookups; slots 1 and 2 are not listed, so
        // mapBindings fills them from the tags of the two bound text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(biz.mellavo.bnetwork.R.id.btnFollowUs, 4);
    }

    public ConnectItemListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ConnectItemListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[0]
                );
        // Clears the tags that mapBindings read to find these views.
        this.TitleTxt.setTag(null);
        this.descriptionTxt.setTag(null);
        this.parent.setTag(null);
        setRootTag(root);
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
        // Id 2 is the one routed to setGridItem, and it is also the property id notified there.
        if (2 == variableId) {
            setGridItem((biz.mellavo.bnetwork.models.SocialModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGridItem(@Nullable biz.mellavo.bnetwork.models.SocialModel GridItem) {
        this.gridItem = GridItem;
        synchronized(this) {
            // The bit is set under the lock so a concurrent executeBindings cannot clear it
            // between its read and its reset.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered for property 2, then schedules executeBindings.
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
            // Reading and resetting together means a change made after this point sets a fresh bit
            // and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gridItemCount = null;
        biz.mellavo.bnetwork.models.SocialModel gridItem = this.gridItem;
        java.lang.String gridItemTitle = null;

        // Mask 0x3 covers both bits; for example, flags 0x1 after setGridItem or 0x2 after
        // invalidateAll both give a non-zero result and refresh the texts.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no model both strings stay null, so the two text views are cleared.
                if (gridItem != null) {
                    // read gridItem.count
                    gridItemCount = gridItem.getCount();
                    // read gridItem.title
                    gridItemTitle = gridItem.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The model's count goes to TitleTxt and its title goes to descriptionTxt.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TitleTxt, gridItemCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTxt, gridItemTitle);
        }
    }
    // bit 0x1: gridItem changed; bit 0x2: everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
