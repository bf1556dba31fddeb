/*
 * Fills the StatementListItemBinding views from a RewardModel, writing its createdAt string into
 * both TitleTxt and rewardTitleTxt. Construction maps the view tree into a four-slot array, hands
 * the text views to the parent, clears their tags and schedules a first bind through
 * invalidateAll. setListItem and invalidateAll each set bits in mDirtyFlags under a lock and
 * request a rebind. executeBindings later takes and clears those bits, and it writes the text only
 * when bit 0x1 or 0x2 was set.
 */
package biz.mellavo.bnetwork.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import biz.mellavo.bnetwork.R;

public class StatementListItemBindingImpl extends StatementListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only rewardAmountTxt is listed by id, in slot 3; the other slots are filled without this
    // table, and rewardAmountTxt never gets text from this class.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rewardAmountTxt, 3);
  }
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  public StatementListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots, matching the casts below: 0 is the CardView root, 1 and 2 are the bound text
    // views, 3 is rewardAmountTxt.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private StatementListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    // The root's tag is cleared below and then overwritten by setRootTag, so these calls must keep
    // this order.
    this.TitleTxt.setTag(null);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.rewardTitleTxt.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 bit is replaced by 0x2; executeBindings tests
        // the mask 0x3, so it treats both bits the same.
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
    // Only variable id 3 is recognised; any other id leaves the binding unchanged and returns
    // false.
    if (3 == variableId) {
      setListItem((biz.mellavo.bnetwork.models.RewardModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListItem(@Nullable biz.mellavo.bnetwork.models.RewardModel ListItem) {
    this.mListItem = ListItem;
    synchronized(this) {
      // Example: with the flags at 0 this makes them 0x1, so 0x1 & 0x3 is nonzero and the next
      // executeBindings rewrites both titles.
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
      // Copying and resetting inside the lock means a change that arrives while the views are
      // updated stays set for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String listItemCreatedAt = null;
    biz.mellavo.bnetwork.models.RewardModel listItem = mListItem;

    if ((dirtyFlags & 0x3L) != 0) {



                // When the item is null, listItemCreatedAt stays null and both text views receive
                // null text.
                if (listItem != null) {
                    // read listItem.createdAt
                    listItemCreatedAt = listItem.getCreatedAt();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TitleTxt, listItemCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardTitleTxt, listItemCreatedAt);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listItem
      flag 1 (0x2L): null
    flag mapping end*/
}
