/*
 * Declares the typed view holder for the notification_list_full_item layout. It exposes an icon
 * and three text views for title, description and date, plus one bindable NotificationsModel. All
 * static factories delegate to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.notification_list_full_item. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import biz.mellavo.bnetwork.R;
import biz.mellavo.bnetwork.models.NotificationsModel;

public abstract class NotificationListFullItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvNotificationDate;

  @NonNull
  public final TextView tvNotificationDesc;

  @NonNull
  public final TextView tvNotificationTitle;

  /**
   * Stores the model most recently passed to setListItem. It stays null until then, and
   * getListItem returns it unchanged.
   */
  @Bindable
  public NotificationsModel mListItem;

  public NotificationListFullItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, TextView tvNotificationDate,
      TextView tvNotificationDesc, TextView tvNotificationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvNotificationDate = tvNotificationDate;
    this.tvNotificationDesc = tvNotificationDesc;
    this.tvNotificationTitle = tvNotificationTitle;
  }

  /**
   * Implementations receive the model here, and null is allowed. Whether any view is updated from
   * it is up to the subclass.
   */
  public abstract void setListItem(@Nullable NotificationsModel listItem);

  @Nullable
  public NotificationsModel getListItem() {
    return mListItem;
  }

  @NonNull
  public static NotificationListFullItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters. attachToParent controls whether the root is added to
    // parent during inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationListFullItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are not applied against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static NotificationListFullItemBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating a new one. The view must come from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationListFullItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both parent-aware and parentless inflation name this layout's id, as does the bind overload
    // below.
    return ViewDataBinding.<NotificationListFullItemBinding>inflateInternal(inflater, R.layout.notification_list_full_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static NotificationListFullItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotificationListFullItemBinding>inflateInternal(inflater, R.layout.notification_list_full_item, null, false, component);
  }

  @Deprecated
  public static NotificationListFullItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return ViewDataBinding.<NotificationListFullItemBinding>bind(component, view, R.layout.notification_list_full_item);
  }
}
