/*
 * Wraps the fragment_notifications layout in typed fields: two included sub-bindings (a loading
 * view and an empty-dataset view), a notifications RecyclerView and a SwipeRefreshLayout under a
 * RelativeLayout root. inflate creates the tree and passes it to bind, which resolves the children
 * in order. bind returns a complete binding or throws, naming the first id it could not find.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingViewLayoutBinding circularProgressbar;

  @NonNull
  public final ItemEmptyDatasetBinding emptyDataParent;

  @NonNull
  public final RecyclerView notificationsRV;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingViewLayoutBinding circularProgressbar,
      @NonNull ItemEmptyDatasetBinding emptyDataParent, @NonNull RecyclerView notificationsRV,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.circularProgressbar = circularProgressbar;
    this.emptyDataParent = emptyDataParent;
    this.notificationsRV = notificationsRV;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachment is done below. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block is left by returning a built binding or by breaking with id set to whichever
    // lookup returned null first.
    missingId: {
      id = R.id.circularProgressbar;
      View circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }
      LoadingViewLayoutBinding binding_circularProgressbar = LoadingViewLayoutBinding.bind(circularProgressbar);

      id = R.id.empty_data_parent;
      // The included views are fetched as plain Views and then wrapped by their own binding
      // classes, once their null checks pass.
      View emptyDataParent = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataParent == null) {
        break missingId;
      }
      ItemEmptyDatasetBinding binding_emptyDataParent = ItemEmptyDatasetBinding.bind(emptyDataParent);

      id = R.id.notificationsRV;
      RecyclerView notificationsRV = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRV == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new FragmentNotificationsBinding((RelativeLayout) rootView,
          binding_circularProgressbar, binding_emptyDataParent, notificationsRV, swipeLayout);
    }
    // For example, a missing notificationsRV leaves id at R.id.notificationsRV, and
    // getResourceName renders it as a package:id/notificationsRV string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
