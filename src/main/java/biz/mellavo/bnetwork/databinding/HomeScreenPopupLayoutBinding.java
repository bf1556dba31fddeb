/*
 * Binds the home_screen_popup_layout: a RelativeLayout root with an ImageView icon and two
 * TextViews for a notification's title and description. inflate inflates the layout, attaches it
 * to a parent when asked, and hands the root to bind. bind looks up the icon, description and
 * title in that order. It either returns a binding with all three set or throws a
 * NullPointerException naming the first missing ID.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

/**
 * A view binding for {@code R.layout.home_screen_popup_layout} layout resource file.
 */
@SuppressWarnings("unused")
public final class HomeScreenPopupLayoutBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding for {@code R.id.ivPopupIcon} resource.
   */
  @NonNull
  public final ImageView ivPopupIcon;

  /**
   * The binding for {@code R.id.tvNotificationDesc} resource.
   */
  @NonNull
  public final TextView tvNotificationDesc;

  /**
   * The binding for {@code R.id.tvNotificationTitle} resource.
   */
  @NonNull
  public final TextView tvNotificationTitle;

  private HomeScreenPopupLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPopupIcon, @NonNull TextView tvNotificationDesc,
      @NonNull TextView tvNotificationTitle) {
    this.rootView = rootView;
    this.ivPopupIcon = ivPopupIcon;
    this.tvNotificationDesc = tvNotificationDesc;
    this.tvNotificationTitle = tvNotificationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the layout root rather than parent. If attachment is
    // requested, it happens through addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.home_screen_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenPopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path with id still set to that view's ID.
    missingId: {
      id = R.id.ivPopupIcon;
      ImageView ivPopupIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupIcon == null) {
        break missingId;
      }

      id = R.id.tvNotificationDesc;
      TextView tvNotificationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDesc == null) {
        break missingId;
      }

      id = R.id.tvNotificationTitle;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      return new HomeScreenPopupLayoutBinding((RelativeLayout) rootView, ivPopupIcon,
          tvNotificationDesc, tvNotificationTitle);
    }
    // Example: if only tvNotificationTitle is absent, the first two lookups succeed and the
    // message names tvNotificationTitle's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
