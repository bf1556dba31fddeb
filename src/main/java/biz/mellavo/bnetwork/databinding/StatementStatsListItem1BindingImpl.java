/*
 * Concrete binding for statement_stats_list_item_1 that maps five views into the parent's fields
 * but writes no data into them. setListItem only stores the Stats item, and executeBindings just
 * clears the dirty flags. Any text in the amount views therefore has to be set through the public
 * view fields. invalidateAll and hasPendingBindings still follow the usual flag cycle, so a rebind
 * request ends with nothing pending.
 */
package biz.mellavo.bnetwork.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import biz.mellavo.bnetwork.R;

public class StatementStatsListItem1BindingImpl extends StatementStatsListItem1Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers match the casts in the private constructor: 1 and 3 are the layouts, 2
    // and 4 the amount text views, and slot 0 is the CardView root.
    sViewsWithIds.put(R.id.llStatLeft, 1);
    sViewsWithIds.put(R.id.tvAmountLeft, 2);
    sViewsWithIds.put(R.id.llStatRight, 3);
    sViewsWithIds.put(R.id.tvAmountRight, 4);
  }

  public StatementStatsListItem1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots, indices 0 to 4, one per view field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private StatementStatsListItem1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    // The root's tag is cleared first; setRootTag then stores its own tag on the root.
    this.cvStat.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Makes 0x2 the only flag; nothing here reads individual bits.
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
    // Only id 3 is recognised; any other id returns false.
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
    // Stores the item only: no dirty bit, property notice or rebind follows, so the views stay as
    // they are and hasPendingBindings does not change.
    this.mListItem = ListItem;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resetting under the lock makes hasPendingBindings return false; no view is touched.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
