/*
 * Concrete binding for new_list_item that writes a NewsModel's title into tvTitle. The image,
 * title row, both descriptions and the button are located by id only and are never written here.
 * State moves through mDirtyFlags: setListItem and invalidateAll set bits under the object lock
 * and request a rebind. executeBindings then reads and clears the bits and updates the title when
 * either bit is set.
 */
package biz.mellavo.bnetwork.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import biz.mellavo.bnetwork.R;
import biz.mellavo.bnetwork.models.NewsModel;

public class NewListItemBindingImpl extends NewListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views listed here are found by id at slots 2–6. Slot 0 is the root and slot 1, tvTitle,
        // is found by its binding tag.
        sViewsWithIds.put(R.id.ivPic, 2);
        sViewsWithIds.put(R.id.lltitle, 3);
        sViewsWithIds.put(R.id.tvShohrtDescription, 4);
        sViewsWithIds.put(R.id.tvDescription, 5);
        sViewsWithIds.put(R.id.btnReadMore, 6);
    }

    public NewListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array, one slot for each view referenced by this
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NewListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts decide which slot feeds each field; for example, slot 6 becomes btnReadMore
        // and slot 1 becomes tvTitle.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Only the root and tvTitle carried binding tags, so only those two are cleared.
        this.cvVendorList.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first pass writes the title, which is null when no item has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 bit. This is harmless because both bits trigger the
                // same title write.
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
        // Only variable id 3 is accepted. Other ids return false, and a value of the wrong type
        // fails at the cast.
        if (3 == variableId) {
            setListItem((NewsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListItem(@Nullable NewsModel ListItem) {
        this.mListItem = ListItem;
        synchronized(this) {
            // Sets the item bit under the lock that executeBindings uses to read and clear the
            // flags.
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
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock lets an item set during this pass raise a new bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        NewsModel listItem = mListItem;
        java.lang.String listItemTitle = null;

        // The mask 0x3 matches either flag. After setListItem(null), for example, the flags are
        // 0x1, the branch runs and the title stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (listItem != null) {
                    // read listItem.title
                    listItemTitle = listItem.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null item or a null title gives tvTitle null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, listItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listItem
        flag 1 (0x2L): null
    flag mapping end*/
}
