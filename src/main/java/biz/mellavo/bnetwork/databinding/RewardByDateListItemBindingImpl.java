/*
 * Concrete binding for reward_by_date_list_item that writes a RewardsByDateModel's title and
 * amount into two TextViews. The public constructor maps a three-slot view array: root CardView,
 * title and second text view. The private constructor wires them and sets an initial dirty flag.
 * setListItem stores the model, sets the listItem bit, fires a property change and asks for a
 * rebind. executeBindings takes a snapshot of the flags, reads the model, and sets both texts
 * whenever either flag bit is set.
 */
package biz.mellavo.bnetwork.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import biz.mellavo.bnetwork.models.RewardsByDateModel;

public class RewardByDateListItemBindingImpl extends RewardByDateListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings fills slots 1 and 2 from the views' binding tags, and the
        // constructor then clears those tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final CardView mboundView0;

    public RewardByDateListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RewardByDateListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.rewardTitleTxt.setTag(null);
        this.tvRewardDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1. The 0x3L mask in executeBindings still matches it, so the first
                // pass writes both TextViews even if no model was ever set.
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the id that setListItem also passes to notifyPropertyChanged. Any other id
        // returns false.
        if (3 == variableId) {
            setListItem((RewardsByDateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListItem(@Nullable RewardsByDateModel ListItem) {
        this.mListItem = ListItem;
        synchronized(this) {
            // Bit 0 marks listItem as changed. The lock keeps this OR from racing with
            // executeBindings reading and clearing the word.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 3 hear of the new model before the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying the flags and then zeroing them under the lock means that a setListItem
            // arriving during the rest of the pass sets a new bit and leads to another pass,
            // rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String listItemTitle = null;
        java.lang.String listItemAmountToString = null;
        // Read once into a local, so a concurrent setListItem cannot swap the model between the
        // two getter calls below.
        RewardsByDateModel listItem = mListItem;
        java.lang.Float listItemAmount = null;

        // 0x3L covers bit 0 (listItem) and bit 1 (invalidateAll). Either one recomputes both
        // strings.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, the title and the amount stay null, and both TextViews are
                // given null text.
                if (listItem != null) {
                    // read listItem.title
                    listItemTitle = listItem.getTitle();
                    // read listItem.amount
                    listItemAmount = listItem.getAmount();
                }


                // Example: an amount of 12.5f becomes "12.5" through Float.toString. A null amount
                // stays null instead of becoming "null".
                if (listItemAmount != null) {
                    // read listItem.amount.toString()
                    listItemAmountToString = listItemAmount.toString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.rewardTitleTxt, listItemTitle);
            // tvRewardDate receives the amount string; no date is read from the model here.
            TextViewBindingAdapter.setText(this.tvRewardDate, listItemAmountToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listItem
        flag 1 (0x2L): null
    flag mapping end*/
}
