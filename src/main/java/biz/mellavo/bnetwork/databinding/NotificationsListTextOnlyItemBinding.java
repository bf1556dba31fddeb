/*
 * Declares the typed view holder for the notifications_list_text_only_item layout. It has a single
 * TextView, tvNotificationTitle, and a bindable StakerModel. Each static inflate or bind method
 * funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.notifications_list_text_only_item. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import biz.mellavo.bnetwork.models.StakerModel;

public abstract class NotificationsListTextOnlyItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNotificationTitle;

  /**
   * The model type here is StakerModel. setListItem and setVariable require that type, so any
   * other object fails at the cast.
   */
  @Bindable
  public StakerModel mListItem;

  public NotificationsListTextOnlyItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvNotificationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNotificationTitle = tvNotificationTitle;
  }

  /**
   * null is accepted. The subclass decides whether the view reflects the model.
   */
  public abstract void setListItem(@Nullable StakerModel listItem);

  @Nullable
  public StakerModel getListItem() {
    return mListItem;
  }

  @NonNull
  public static NotificationsListTextOnlyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout parameters, and attachToParent controls whether the root is added to
    // it during inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationsListTextOnlyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static NotificationsListTextOnlyItemBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationsListTextOnlyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // This layout id is named here, in the parentless inflate and in the bind overload, and must
    // match the XML used to inflate.
    return ViewDataBinding.<NotificationsListTextOnlyItemBinding>inflateInternal(inflater, R.layout.notifications_list_text_only_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static NotificationsListTextOnlyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotificationsListTextOnlyItemBinding>inflateInternal(inflater, R.layout.notifications_list_text_only_item, null, false, component);
  }

  @Deprecated
  public static NotificationsListTextOnlyItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return ViewDataBinding.<NotificationsListTextOnlyItemBinding>bind(component, view, R.layout.notifications_list_text_only_item);
  }
}
