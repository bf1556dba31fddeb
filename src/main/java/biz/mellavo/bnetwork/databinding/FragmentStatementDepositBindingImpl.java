/*
 * Binds a fragment layout into typed view fields. A static table tells mapBindings which view ID
 * goes into which slot of an eight-entry array, and the private constructor hands those slots to
 * the parent class in its parameter order. A single dirty-flag word, read and written under the
 * object lock, records whether a rebind is pending. The AllStakeModel variable can be set by
 * variable ID or directly, but executeBindings writes nothing into views; it only clears the
 * flags.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import biz.mellavo.bnetwork.R;

public class FragmentStatementDepositBindingImpl extends FragmentStatementDepositBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 are not listed in this table; they hold the views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362265, 2);
        sViewsWithIds.put(R.id.circularProgressbar, 3);
        sViewsWithIds.put(2131363474, 4);
        sViewsWithIds.put(2131362621, 5);
        sViewsWithIds.put(R.id.pbCircular, 6);
        sViewsWithIds.put(R.id.ivFilter, 7);
    }
    /**
     * -1 sets every bit, so the binding counts as pending until invalidateAll or executeBindings
     * replaces the value.
     */
    private long mDirtyFlags = -1L;

    public FragmentStatementDepositBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size, one slot for each index 0 through 7 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentStatementDepositBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included layouts in slots 3 and 2 are wrapped in their own bindings only when their
        // view was found; otherwise the field gets null.
        super(bindingComponent, root, 0
            , bindings[3] != null ? biz.mellavo.bnetwork.databinding.LoadingViewLayoutBinding.bind((android.view.View) bindings[3]) : null
            , bindings[2] != null ? biz.mellavo.bnetwork.databinding.ItemEmptyDatasetBinding.bind((android.view.View) bindings[2]) : null
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.rlStatementHead.setTag(null);
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, so hasPendingBindings reports true until executeBindings
                // resets the word to zero.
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
        // 4 is the only variable ID handled here; any other ID returns false, and a value of the
        // wrong type fails the cast with ClassCastException.
        if (4 == variableId) {
            setStatementDetail((biz.mellavo.bnetwork.models.AllStakeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatementDetail(@Nullable biz.mellavo.bnetwork.models.AllStakeModel StatementDetail) {
        // Stores the model only; no dirty bit is set and no rebind is requested.
        this.mStatementDetail = StatementDetail;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given zero local fields, so there is nothing observed and every change is
        // reported as unhandled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the pending state under the lock; no view receives a value.
            mDirtyFlags = 0L;
        }
    }
}
