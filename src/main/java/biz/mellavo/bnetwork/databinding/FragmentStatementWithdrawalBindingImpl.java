/*
 * Wraps the views of a statement-withdrawal screen layout for data binding. The public constructor
 * has mapBindings collect the layout's views into a 22-slot array, and the private constructor
 * hands those slots to the superclass as typed views or nested include bindings, then clears their
 * tags. A single variable, statementDetail, can be set through setVariable or its setter, but
 * executeBindings writes nothing to any view and only clears the dirty flags. Every read and write
 * of mDirtyFlags is done under synchronized(this).
 */
package biz.mellavo.bnetwork.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import biz.mellavo.bnetwork.R;

public class FragmentStatementWithdrawalBindingImpl extends FragmentStatementWithdrawalBinding  {

    /**
     * Null because no included layouts are registered here; the include views are reached through
     * sViewsWithIds and bound by hand below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array, so slots 5 and 12 to 21 are filled by
        // id lookup. Slots 0 to 4 and 6 to 11 are not listed in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statsBar, 5);
        sViewsWithIds.put(2131362265, 12);
        sViewsWithIds.put(R.id.circularProgressbar, 13);
        sViewsWithIds.put(R.id.swipeLayout, 14);
        sViewsWithIds.put(R.id.nestScroll, 15);
        sViewsWithIds.put(R.id.shimmerLayout, 16);
        sViewsWithIds.put(2131363474, 17);
        sViewsWithIds.put(2131362621, 18);
        sViewsWithIds.put(R.id.pbCircular, 19);
        sViewsWithIds.put(R.id.flShimmer1, 20);
        sViewsWithIds.put(R.id.ivFilter, 21);
    }
    @NonNull
    private final CoordinatorLayout mboundView0;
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

    public FragmentStatementWithdrawalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array length, so slot indices run from 0 to 21, matching the highest entry put
        // into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentStatementWithdrawalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each include slot is null-checked because mapBindings leaves a slot empty when the view
        // is absent, so the matching nested binding passed upward may be null.
        super(bindingComponent, root, 0
            , (bindings[13] != null) ? biz.mellavo.bnetwork.databinding.LoadingViewLayoutBinding.bind((android.view.View) bindings[13]) : null
            , (bindings[12] != null) ? biz.mellavo.bnetwork.databinding.ItemEmptyDatasetBinding.bind((android.view.View) bindings[12]) : null
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[20]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (bindings[5] != null) ? biz.mellavo.bnetwork.databinding.StatsBarBinding.bind((android.view.View) bindings[5]) : null
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
            );
        // These views are not in sViewsWithIds, so they were found by tag; their tags are cleared
        // once they have been mapped.
        this.flShimmer.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Slots 6 to 11 each hold an optional shimmer include, and each is wrapped in its own
        // ShimmerLayoutBinding or left null.
        this.mboundView31 = (bindings[6] != null) ? biz.mellavo.bnetwork.databinding.ShimmerLayoutBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView32 = (bindings[7] != null) ? biz.mellavo.bnetwork.databinding.ShimmerLayoutBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView33 = (bindings[8] != null) ? biz.mellavo.bnetwork.databinding.ShimmerLayoutBinding.bind((android.view.View) bindings[8]) : null;
        this.mboundView34 = (bindings[9] != null) ? biz.mellavo.bnetwork.databinding.ShimmerLayoutBinding.bind((android.view.View) bindings[9]) : null;
        this.mboundView35 = (bindings[10] != null) ? biz.mellavo.bnetwork.databinding.ShimmerLayoutBinding.bind((android.view.View) bindings[10]) : null;
        this.mboundView36 = (bindings[11] != null) ? biz.mellavo.bnetwork.databinding.ShimmerLayoutBinding.bind((android.view.View) bindings[11]) : null;
        this.rlEmpty.setTag(null);
        this.rlStatementHead.setTag(null);
        // Stores this binding on the root view so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier flag bits are replaced before the rebind
                // is requested.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending; only executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only one variable id is recognised. Any other id returns false, which tells the caller
        // the variable was not set here.
        if (4 == variableId) {
            setStatementDetail((biz.mellavo.bnetwork.models.AllWithdrawModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatementDetail(@Nullable biz.mellavo.bnetwork.models.AllWithdrawModel StatementDetail) {
        // Only stores the model; it neither sets a dirty flag nor requests a rebind, so assigning
        // it schedules no binding pass.
        this.mStatementDetail = StatementDetail;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags without touching any view, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
