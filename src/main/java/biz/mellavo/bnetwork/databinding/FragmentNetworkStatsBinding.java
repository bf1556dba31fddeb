/*
 * Wraps the fragment_network_stats layout in typed fields: a loading-view sub-binding, a
 * RecyclerView, a SwipeRefreshLayout and a MaterialButton under a RelativeLayout root. Both
 * inflate overloads end in bind, which finds each required child by id and either builds the
 * binding or throws, naming the first absent id. Callers keep the returned object and read its
 * public fields, and getRoot gives them the root view.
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

import com.google.android.material.button.MaterialButton;

public final class FragmentNetworkStatsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingViewLayoutBinding circularProgressbar;

  @NonNull
  public final RecyclerView networkStatsGridRV;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final MaterialButton topStakeBtn;

  private FragmentNetworkStatsBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingViewLayoutBinding circularProgressbar,
      @NonNull RecyclerView networkStatsGridRV, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull MaterialButton topStakeBtn) {
    this.rootView = rootView;
    this.circularProgressbar = circularProgressbar;
    this.networkStatsGridRV = networkStatsGridRV;
    this.swipeLayout = swipeLayout;
    this.topStakeBtn = topStakeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve the root's layout params, and attachment happens below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_network_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkStatsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null, so only that first absent id reaches
    // the message below.
    missingId: {
      id = R.id.circularProgressbar;
      View circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }
      LoadingViewLayoutBinding binding_circularProgressbar = LoadingViewLayoutBinding.bind(circularProgressbar);

      id = R.id.networkStatsGridRV;
      RecyclerView networkStatsGridRV = ViewBindings.findChildViewById(rootView, id);
      if (networkStatsGridRV == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.topStakeBtn;
      MaterialButton topStakeBtn = ViewBindings.findChildViewById(rootView, id);
      if (topStakeBtn == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentNetworkStatsBinding((RelativeLayout) rootView, binding_circularProgressbar,
          networkStatsGridRV, swipeLayout, topStakeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
