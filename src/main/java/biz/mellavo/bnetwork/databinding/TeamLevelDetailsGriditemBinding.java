/*
 * Declares the data-binding contract for the team_level_details_griditem layout. It holds a title
 * TextView, a description TextView and a bindable TeamLevelDetailStatsModel in mGridItem.
 * Construction only stores the two view references. The static inflate and bind overloads pass
 * this layout's ID to ViewDataBinding's inflateInternal or bind, using the default binding
 * component when none is given. The subclass's setGridItem decides how the model reaches the
 * views.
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
import biz.mellavo.bnetwork.models.TeamLevelDetailStatsModel;

public abstract class TeamLevelDetailsGriditemBinding extends ViewDataBinding {
  @NonNull
  public final TextView TitleTxt;

  @NonNull
  public final TextView descriptionTxt;

  /**
   * Returned unchanged by getGridItem; null until a value is stored.
   */
  @Bindable
  public TeamLevelDetailStatsModel mGridItem;

  /**
   * The two TextViews share a type, so the title and description arguments must keep this order or
   * the wrong view is bound.
   */
  public TeamLevelDetailsGriditemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView TitleTxt, TextView descriptionTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TitleTxt = TitleTxt;
    this.descriptionTxt = descriptionTxt;
  }

  public abstract void setGridItem(@Nullable TeamLevelDetailStatsModel gridItem);

  @Nullable
  public TeamLevelDetailStatsModel getGridItem() {
    return mGridItem;
  }

  @NonNull
  public static TeamLevelDetailsGriditemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TeamLevelDetailsGriditemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true the view is added to root,
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamLevelDetailsGriditemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TeamLevelDetailsGriditemBinding>inflateInternal(inflater, R.layout.team_level_details_griditem, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TeamLevelDetailsGriditemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<TeamLevelDetailsGriditemBinding>inflateInternal(inflater, R.layout.team_level_details_griditem, null, false, component);
  }

  public static TeamLevelDetailsGriditemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamLevelDetailsGriditemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's layout is team_level_details_griditem.
    return (TeamLevelDetailsGriditemBinding) bind(component, view, R.layout.team_level_details_griditem);
  }
}
