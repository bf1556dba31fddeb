/*
 * Gives typed access to the views of the statistics screen: a refresh container, two shimmer
 * placeholders, a grid list, two buttons and an included loading view. The inflate overloads
 * create the layout and pass its root to bind, which can also be called on an existing root. bind
 * finds each child by ID, wraps the loading view in its own binding, and throws naming the first
 * view it cannot find.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public final class FragmentYourStatsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the included loading layout, built in bind from the view found under this
   * ID.
   */
  @NonNull
  public final LoadingViewLayoutBinding circularProgressbar;

  @NonNull
  public final ShimmerFrameLayout flShimmer;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final MaterialButton statementDetailsBtn;

  /**
   * The same object as rootView, so this field and getRoot refer to one view.
   */
  @NonNull
  public final RelativeLayout statisticsFragment;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final MaterialButton withdrawRewardsBtn;

  @NonNull
  public final RecyclerView yourStatsGridRV;

  private FragmentYourStatsBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingViewLayoutBinding circularProgressbar, @NonNull ShimmerFrameLayout flShimmer,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull MaterialButton statementDetailsBtn,
      @NonNull RelativeLayout statisticsFragment, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull MaterialButton withdrawRewardsBtn, @NonNull RecyclerView yourStatsGridRV) {
    this.rootView = rootView;
    this.circularProgressbar = circularProgressbar;
    this.flShimmer = flShimmer;
    this.shimmerLayout = shimmerLayout;
    this.statementDetailsBtn = statementDetailsBtn;
    this.statisticsFragment = statisticsFragment;
    this.swipeLayout = swipeLayout;
    this.withdrawRewardsBtn = withdrawRewardsBtn;
    this.yourStatsGridRV = yourStatsGridRV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYourStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into LayoutParams, and the
    // hierarchy stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYourStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the layout's own root is returned for bind; the parent
    // still shapes the root's LayoutParams, and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_your_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYourStatsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it still holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.circularProgressbar;
      View circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }
      // Any exception from LoadingViewLayoutBinding.bind propagates unchanged instead of producing
      // the missing-ID message.
      LoadingViewLayoutBinding binding_circularProgressbar = LoadingViewLayoutBinding.bind(circularProgressbar);

      id = R.id.flShimmer;
      ShimmerFrameLayout flShimmer = ViewBindings.findChildViewById(rootView, id);
      if (flShimmer == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.statementDetailsBtn;
      MaterialButton statementDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (statementDetailsBtn == null) {
        break missingId;
      }

      // The root layout itself is the statisticsFragment view
      RelativeLayout statisticsFragment = (RelativeLayout) rootView;

      // The root is assigned above instead of looked up because findChildViewById searches only
      // below the view it is given; a root that is not a RelativeLayout fails there with a
      // ClassCastException before swipeLayout is checked.
      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.withdrawRewardsBtn;
      MaterialButton withdrawRewardsBtn = ViewBindings.findChildViewById(rootView, id);
      if (withdrawRewardsBtn == null) {
        break missingId;
      }

      id = R.id.yourStatsGridRV;
      RecyclerView yourStatsGridRV = ViewBindings.findChildViewById(rootView, id);
      if (yourStatsGridRV == null) {
        break missingId;
      }

      // Reached only when all seven child lookups succeed, so every field is non-null.
      return new FragmentYourStatsBinding((RelativeLayout) rootView, binding_circularProgressbar,
          flShimmer, shimmerLayout, statementDetailsBtn, statisticsFragment, swipeLayout,
          withdrawRewardsBtn, yourStatsGridRV);
    }
    // getResourceName gives the full package:type/entry name of the missing ID, and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
