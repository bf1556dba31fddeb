/*
 * Concrete binding for statement_stats_list_item_2 that finds six views by slot and passes them to
 * the parent fields without binding any data. Setting the Stats item only stores it.
 * executeBindings clears the flags and leaves the views unchanged. The dirty-flag cycle still
 * runs: the constructor sets 0x2 and requests a rebind, and the first executeBindings clears it.
 */
package biz.mellavo.bnetwork.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import biz.mellavo.bnetwork.R;

public class StatementStatsListItem2BindingImpl extends StatementStatsListItem2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 4 are the layouts, 2 and 5 the amount views, and 3 the label; slot 0 is the
    // CardView root.
    sViewsWithIds.put(R.id.llStatLeft, 1);
    sViewsWithIds.put(R.id.tvAmountLeft, 2);
    sViewsWithIds.put(R.id.tvLabelLeft, 3);
    sViewsWithIds.put(R.id.llStatRight, 4);
    sViewsWithIds.put(R.id.tvAmountRight, 5);
  }

  public StatementStatsListItem2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots, indices 0 to 5, matching the six view fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private StatementStatsListItem2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    // Only the root's tag is cleared before setRootTag replaces it.
    this.cvStat.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags with 0x2; no code here distinguishes bits.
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
    // Variable id 3 is the only one handled; others return false and change nothing.
    if (3 == variableId) {
      setListItem((biz.mellavo.bnetwork.models.Stats) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListItem(@Nullable biz.mellavo.bnetwork.models.Stats ListItem) {
    // Only the field changes: nothing marks the binding dirty or refreshes the views.
    this.mListItem = ListItem;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clears the flags so no bind is reported pending; nothing is written to any view.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
