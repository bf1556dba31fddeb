/*
 * Concrete binding for statement_stats_list_item_3 that collects seven views, a ProgressBar among
 * them, into the parent fields and binds no data to them. setListItem stores the Stats item
 * without scheduling anything, and executeBindings only clears the flags. The progress bar and
 * text views therefore keep whatever state other code gives them through the public fields. The
 * constructor still calls invalidateAll, so one rebind request is issued at creation.
 */
package biz.mellavo.bnetwork.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import biz.mellavo.bnetwork.R;

public class StatementStatsListItem3BindingImpl extends StatementStatsListItem3Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 3 are the layouts, 2 and 4 the amounts, 5 the progress bar and 6 the label; slot
    // 0 is the CardView root.
    sViewsWithIds.put(R.id.llStatLeft, 1);
    sViewsWithIds.put(R.id.tvAmountLeft, 2);
    sViewsWithIds.put(R.id.llStatRight, 3);
    sViewsWithIds.put(R.id.tvAmountRight, 4);
    sViewsWithIds.put(R.id.pBar, 5);
    sViewsWithIds.put(R.id.tvLabelLeft, 6);
  }

  public StatementStatsListItem3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots, indices 0 to 6, one for each view field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private StatementStatsListItem3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ProgressBar) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        );
    // Clears the root's tag before setRootTag sets its own.
    this.cvStat.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all flags with 0x2; no bit is read individually here.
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
    // Only variable id 3 is handled; any other id returns false.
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
    // Stores the item without setting a flag, notifying or rebinding, so the views are not
    // refreshed.
    this.mListItem = ListItem;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Reset under the lock so hasPendingBindings becomes false; the views are left unchanged.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
