/*
 * Concrete binding for notifications_list_text_only_item. It maps the root RelativeLayout and one
 * TextView but never writes to either. setListItem only stores the StakerModel, without setting a
 * flag or scheduling a rebind. executeBindings only zeroes the flags. The title text therefore has
 * to be set through tvNotificationTitle directly.
 */
package biz.mellavo.bnetwork.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import biz.mellavo.bnetwork.R;
import biz.mellavo.bnetwork.models.StakerModel;

public class NotificationsListTextOnlyItemBindingImpl extends NotificationsListTextOnlyItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tvNotificationTitle is found by id at slot 1. Slot 0 is the root, found through its
        // binding tag.
        sViewsWithIds.put(R.id.tvNotificationTitle, 1);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public NotificationsListTextOnlyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the length of the bindings array: the root and the one TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NotificationsListTextOnlyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // The root RelativeLayout is kept only here, because the base binding has no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves flag 0x2 pending, so hasPendingBindings reports true until executeBindings runs.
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
        // Only variable id 3 is handled. Other ids return false without changing anything.
        if (3 == variableId) {
            setListItem((StakerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListItem(@Nullable StakerModel ListItem) {
        // Stores the model only. No listener is notified and no rebind is requested.
        this.mListItem = ListItem;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is all this pass does, and it ends the pending state reported by
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listItem
        flag 1 (0x2L): null
    flag mapping end*/
}
