/*
 * Abstract binding for the level_list_item_1 layout, exposing its card, linear layout and five
 * text views as final fields plus a bindable TeamLevelDetailModel. Every inflate and bind factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and those
 * produce the concrete subclass. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). Callers hand the model to setListItem, whose subclass
 * implementation schedules the text updates.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import biz.mellavo.bnetwork.R;
import biz.mellavo.bnetwork.models.TeamLevelDetailModel;

public abstract class LevelListItem1Binding extends ViewDataBinding {
  @NonNull
  public final TextView activeStatusTxt;

  @NonNull
  public final CardView cvLevelItem;

  @NonNull
  public final TextView levelStakedTxt;

  @NonNull
  public final TextView levelTitleTxt;

  @NonNull
  public final LinearLayout llactive;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView userIDTxt;

  /**
   * Holds the last model passed to setListItem; writing this public field directly skips the dirty
   * flag and rebind that setListItem performs, so the views would not change.
   */
  @Bindable
  public TeamLevelDetailModel mListItem;

  /**
   * _localFieldCount is the number of observable fields tracked for change callbacks; the
   * implementation passes 0.
   */
  public LevelListItem1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activeStatusTxt, CardView cvLevelItem, TextView levelStakedTxt,
      TextView levelTitleTxt, LinearLayout llactive, TextView phoneNumber, TextView userIDTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeStatusTxt = activeStatusTxt;
    this.cvLevelItem = cvLevelItem;
    this.levelStakedTxt = levelStakedTxt;
    this.levelTitleTxt = levelTitleTxt;
    this.llactive = llactive;
    this.phoneNumber = phoneNumber;
    this.userIDTxt = userIDTxt;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind; null is accepted.
   */
  public abstract void setListItem(@Nullable TeamLevelDetailModel listItem);

  @Nullable
  public TeamLevelDetailModel getListItem() {
    return mListItem;
  }

  @NonNull
  public static LevelListItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with no parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LevelListItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attach flag straight through, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LevelListItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LevelListItem1Binding>inflateInternal(inflater, R.layout.level_list_item_1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LevelListItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LevelListItem1Binding>inflateInternal(inflater, R.layout.level_list_item_1, null, false, component);
  }

  public static LevelListItem1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LevelListItem1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a level_list_item_1 layout; bind resolves the binding for that
    // layout id and the result is cast to this type.
    return (LevelListItem1Binding)bind(component, view, R.layout.level_list_item_1);
  }
}
