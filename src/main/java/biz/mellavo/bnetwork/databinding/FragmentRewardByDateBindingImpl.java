/*
 * Implements the reward-by-date binding. The constructor asks mapBindings to collect the layout's
 * views into a 15-slot array, hands the slots to the parent's fields, wraps included layouts in
 * their own bindings and clears the tags used for the mapping. Dirty flags guarded by
 * synchronized(this) track whether a rebind is pending: invalidateAll sets them and schedules a
 * rebind, and executeBindings clears them. No binding expression is applied, because the
 * statementDetail variable is only stored and no observable field is tracked.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentRewardByDateBindingImpl extends FragmentRewardByDateBinding {

    /**
     * With no includes table, included layouts reach the array as plain views and are wrapped in
     * their bindings in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings puts the view carrying each ID here into the given slot, so slots 10–14 hold
        // views found by ID, while slots 0–9 are filled from views the layout tags for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(biz.mellavo.bnetwork.R.id.emptyDataParent, 10);
        sViewsWithIds.put(biz.mellavo.bnetwork.R.id.circularProgressbar, 11);
        sViewsWithIds.put(biz.mellavo.bnetwork.R.id.dateTxt, 12);
        sViewsWithIds.put(biz.mellavo.bnetwork.R.id.shimmerLayout, 13);
        sViewsWithIds.put(biz.mellavo.bnetwork.R.id.statementListRV, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @Nullable
    private final biz.mellavo.bnetwork.databinding.ShimmerLayoutBinding mboundView31;
    @Nullable
    private final biz.mellavo.bnetwork.databinding.ShimmerLayoutBinding mboundView32;
    @Nullable
    private final biz.mellavo.bnetwork.databinding.ShimmerLayoutBinding mboundView33;
    @Nullable
    private final biz.mellavo.bnetwork.databinding.ShimmerLayoutBinding mboundView34;
    @Nullable
    private final biz.mellavo.bnetwork.databinding.ShimmerLayoutBinding mboundView35;
    @Nullable
    private final biz.mellavo.bnetwork.databinding.ShimmerLayoutBinding mboundView36;

    public FragmentRewardByDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size, one more than the highest slot, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentRewardByDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call reads fields by slot: slot 0 is the swipe layout, slot 2 the statement
        // header, slots 10 and 11 the empty-state and progress layouts (each wrapped only when
        // present), and slots 12–14 the remaining views. The 0 passed as the local field count
        // means no observable objects are tracked.
        super(bindingComponent, root, 0
            , bindings[11] != null ? biz.mellavo.bnetwork.databinding.LoadingViewLayoutBinding.bind((View) bindings[11]) : null
            , (android.widget.TextView) bindings[12]
            , bindings[10] != null ? biz.mellavo.bnetwork.databinding.ItemEmptyDatasetBinding.bind((View) bindings[10]) : null
            , (android.widget.RelativeLayout) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clearing the tag removes the marker mapBindings used to find this view; the same is done
        // below for rlStatementHead and swipeLayout.
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Slots 4–9 hold six included shimmer placeholders; each is bound only when mapBindings
        // found it, otherwise its field stays null.
        this.mboundView31 = bindings[4] != null ? biz.mellavo.bnetwork.databinding.ShimmerLayoutBinding.bind((View) bindings[4]) : null;
        this.mboundView32 = bindings[5] != null ? biz.mellavo.bnetwork.databinding.ShimmerLayoutBinding.bind((View) bindings[5]) : null;
        this.mboundView33 = bindings[6] != null ? biz.mellavo.bnetwork.databinding.ShimmerLayoutBinding.bind((View) bindings[6]) : null;
        this.mboundView34 = bindings[7] != null ? biz.mellavo.bnetwork.databinding.ShimmerLayoutBinding.bind((View) bindings[7]) : null;
        this.mboundView35 = bindings[8] != null ? biz.mellavo.bnetwork.databinding.ShimmerLayoutBinding.bind((View) bindings[8]) : null;
        this.mboundView36 = bindings[9] != null ? biz.mellavo.bnetwork.databinding.ShimmerLayoutBinding.bind((View) bindings[9]) : null;
        this.rlStatementHead.setTag(null);
        this.swipeLayout.setTag(null);
        // setRootTag stores this binding on the root view so the library can return it for the
        // same view later instead of binding again.
        setRootTag(root);
        // This runs after mDirtyFlags's initializer, which executes once the super call returns,
        // so the pending flag set here is not overwritten.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules a later call to executeBindings instead of writing views now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock as the writers, so a flag set by
            // invalidateAll is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id of statementDetail
        if (4 == variableId) {
            setStatementDetail((biz.mellavo.bnetwork.models.StatementModel) variable);
        }
        else {
            // Returning false tells the library that this binding has no variable with that ID.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatementDetail(@Nullable biz.mellavo.bnetwork.models.StatementModel StatementDetail) {
        // Only stores the model; unlike invalidateAll, it sets no dirty flag and requests no
        // rebind, so no view is updated from it.
        this.mStatementDetail = StatementDetail;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no change in an observed object causes a rebind; with zero local
        // fields, none are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the pending state without writing any view, so hasPendingBindings turns false
            // after each pass.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so a binding counts as pending before its constructor reaches
     * invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
