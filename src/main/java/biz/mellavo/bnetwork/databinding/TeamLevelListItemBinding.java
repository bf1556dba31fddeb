/*
 * Declares the views and the bound TeamLevelModel of the team_level_list_item layout, and offers
 * static factories that inflate or bind that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id, while a subclass
 * such as TeamLevelListItemBindingImpl supplies setListItem and the text updates.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import biz.mellavo.bnetwork.R;
import biz.mellavo.bnetwork.models.TeamLevelModel;

public abstract class TeamLevelListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView levelMembersTxt;

  @NonNull
  public final TextView levelStakedTxt;

  @NonNull
  public final TextView levelTitleTxt;

  /**
   * Written by the subclass setter and read back by getListItem; it may be null.
   */
  @Bindable
  public TeamLevelModel mListItem;

  /**
   * The three text views arrive already located by the subclass; _localFieldCount is passed on to
   * ViewDataBinding unchanged.
   */
  public TeamLevelListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView levelMembersTxt, TextView levelStakedTxt, TextView levelTitleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.levelMembersTxt = levelMembersTxt;
    this.levelStakedTxt = levelStakedTxt;
    this.levelTitleTxt = levelTitleTxt;
  }

  public abstract void setListItem(@Nullable TeamLevelModel listItem);

  @Nullable
  public TeamLevelModel getListItem() {
    return mListItem;
  }

  @NonNull
  public static TeamLevelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TeamLevelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamLevelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters, and the new view is added to it only when attachToRoot
    // is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.team_level_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TeamLevelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent nothing is attached and no parent layout parameters apply.
    return ViewDataBinding.inflateInternal(inflater, R.layout.team_level_list_item, null, false, component);
  }

  public static TeamLevelListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamLevelListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from team_level_list_item.
    return (TeamLevelListItemBinding)ViewDataBinding.bind(component, view, R.layout.team_level_list_item);
  }
}
