/*
 * Concrete binding for the statement details layout. A static table maps view IDs to slots in a
 * 22-entry array, mapBindings fills that array from the inflated tree, and the private constructor
 * turns the slots into typed parent fields, two private containers and six ShimmerLayoutBinding
 * includes. Slots for included layouts become bindings only when their view was found. State is a
 * single dirty-flag word guarded by the object lock; setting the StatementModel only stores it,
 * and executeBindings clears the flags without touching views.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import biz.mellavo.bnetwork.R;

public class FragmentStatementDetailsBindingImpl extends FragmentStatementDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 4 and 6 to 11 are absent from this table; they hold the root, flShimmer, a
        // LinearLayout, the two RelativeLayouts and six shimmer includes, which the constructor
        // reads from the array directly.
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
    /**
     * -1 sets every bit, so the binding counts as pending until the flags are reassigned.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root of the layout, kept privately because the parent has no field for it.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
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

    public FragmentStatementDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the highest slot index used, 21, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentStatementDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the parent constructor's order exactly; the statsBar include in
        // slot 5 becomes a binding only when its view is present, otherwise null.
        super(bindingComponent, root, 0
            , bindings[13] != null ? biz.mellavo.bnetwork.databinding.LoadingViewLayoutBinding.bind((android.view.View) bindings[13]) : null
            , bindings[12] != null ? biz.mellavo.bnetwork.databinding.ItemEmptyDatasetBinding.bind((android.view.View) bindings[12]) : null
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
            , bindings[5] != null ? biz.mellavo.bnetwork.databinding.StatsBarBinding.bind((android.view.View) bindings[5]) : null
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
            );
        // The views filling slots missing from the ID table, slots 2, 0, 3, 4 and 1, have their
        // tags set to null here.
        this.flShimmer.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Slots 6 through 11 hold six copies of the same included layout, each bound separately
        // and null when its view was not found.
        this.mboundView31 = bindings[6] != null ? biz.mellavo.bnetwork.databinding.ShimmerLayoutBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView32 = bindings[7] != null ? biz.mellavo.bnetwork.databinding.ShimmerLayoutBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView33 = bindings[8] != null ? biz.mellavo.bnetwork.databinding.ShimmerLayoutBinding.bind((android.view.View) bindings[8]) : null;
        this.mboundView34 = bindings[9] != null ? biz.mellavo.bnetwork.databinding.ShimmerLayoutBinding.bind((android.view.View) bindings[9]) : null;
        this.mboundView35 = bindings[10] != null ? biz.mellavo.bnetwork.databinding.ShimmerLayoutBinding.bind((android.view.View) bindings[10]) : null;
        this.mboundView36 = bindings[11] != null ? biz.mellavo.bnetwork.databinding.ShimmerLayoutBinding.bind((android.view.View) bindings[11]) : null;
        this.rlEmpty.setTag(null);
        this.rlStatementHead.setTag(null);
        setRootTag(root);
        // Marks everything dirty at the end of construction and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, so hasPendingBindings returns true until executeBindings
                // resets the word.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use to
            // write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 4 is accepted; other IDs return false, and a value that is not a
        // StatementModel fails the cast with ClassCastException.
        if (4 == variableId) {
            setStatementDetail((biz.mellavo.bnetwork.models.StatementModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatementDetail(@Nullable biz.mellavo.bnetwork.models.StatementModel StatementDetail) {
        // Only the field changes; no dirty bit is set and no rebind is requested.
        this.mStatementDetail = StatementDetail;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given zero local fields, so there is nothing observed and every call
        // reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind step; no view receives a value from
            // mStatementDetail.
            mDirtyFlags = 0L;
        }
    }
}
