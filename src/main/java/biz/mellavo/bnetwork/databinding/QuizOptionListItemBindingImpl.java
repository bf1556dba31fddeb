/*
 * Concrete binding for quiz_option_list_item. The public constructor walks the inflated tree once
 * into a three-slot array: the root RelativeLayout, optCard and tvOption. The private constructor
 * hands the card and the text view to the base class, keeps the root, and marks the binding dirty.
 * The class binds no model, so executeBindings only clears the dirty word. onFieldChange and
 * setVariable do not store anything.
 */
package biz.mellavo.bnetwork.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import biz.mellavo.bnetwork.R;

public class QuizOptionListItemBindingImpl extends QuizOptionListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // optCard goes to slot 1 and tvOption to slot 2. With the root in slot 0, that adds up to
        // the 3 slots requested from mapBindings below.
        sViewsWithIds.put(R.id.optCard, 1);
        sViewsWithIds.put(R.id.tvOption, 2);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public QuizOptionListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private QuizOptionListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root layout's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag here is bit 0 (0x1L). Setting it makes hasPendingBindings true
                // until executeBindings runs.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and any value, and nothing is stored, because this class has no
        // variable fields.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no view writes to perform, so a pass consists of clearing the flags under
            // the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
