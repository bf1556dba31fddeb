package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public final class FragmentLevelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included loading layout, so its inner views are reached through this
   * object instead of by a second lookup.
   */
  @NonNull
  public final LoadingViewLayoutBinding circularProgressbar;

  /**
   * A nested binding for the included empty-state layout, built the same way as
   * circularProgressbar.
   */
  @NonNull
  public final ItemEmptyDatasetBinding emptyData;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView levelListRV;

  @NonNull
  public final RecyclerView levelTopGridRV;

  @NonNull
  public final MaterialButton loadMoreBtn;

  @NonNull
  public final NestedScrollView nestScroll;

  @NonNull
  public final ProgressBar pbCircular;

  @NonNull
  public final RelativeLayout rlempty;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutGrid;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvSearchLbl;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentLevelsBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingViewLayoutBinding circularProgressbar,
      @NonNull ItemEmptyDatasetBinding emptyData, @NonNull ImageView ivFilter,
      @NonNull ImageView ivSearch, @NonNull RecyclerView levelListRV,
      @NonNull RecyclerView levelTopGridRV, @NonNull MaterialButton loadMoreBtn,
      @NonNull NestedScrollView nestScroll, @NonNull ProgressBar pbCircular,
      @NonNull RelativeLayout rlempty, @NonNull EditText searchBar,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ShimmerFrameLayout shimmerLayoutGrid,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvSearchLbl) {
    this.rootView = rootView;
    this.circularProgressbar = circularProgressbar;
    this.emptyData = emptyData;
    this.ivFilter = ivFilter;
    this.ivSearch = ivSearch;
    this.levelListRV = levelListRV;
    this.levelTopGridRV = levelTopGridRV;
    this.loadMoreBtn = loadMoreBtn;
    this.nestScroll = nestScroll;
    this.pbCircular = pbCircular;
    this.rlempty = rlempty;
    this.searchBar = searchBar;
    this.shimmerLayout = shimmerLayout;
    this.shimmerLayoutGrid = shimmerLayoutGrid;
    this.swipeLayout = swipeLayout;
    this.tvSearchLbl = tvSearchLbl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere;
    // the caller must add it or return it from its view-creation step.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater never attaches; whether the view is added
    // to parent is decided only by attachToParent below, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLevelsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.circularProgressbar;
      // Typed as a plain View because the included layout is handed to its own binding's bind
      // rather than stored directly.
      View circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }
      // The nested bind runs before any later id here is looked up, so a problem inside the
      // included layout surfaces from this call first.
      LoadingViewLayoutBinding binding_circularProgressbar = LoadingViewLayoutBinding.bind(circularProgressbar);

      id = R.id.emptyData;
      View emptyData = ViewBindings.findChildViewById(rootView, id);
      if (emptyData == null) {
        break missingId;
      }
      // The same two-step pattern as circularProgressbar. The lookup order therefore decides which
      // missing view is reported when several are absent.
      ItemEmptyDatasetBinding binding_emptyData = ItemEmptyDatasetBinding.bind(emptyData);

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.levelListRV;
      RecyclerView levelListRV = ViewBindings.findChildViewById(rootView, id);
      if (levelListRV == null) {
        break missingId;
      }

      id = R.id.levelTopGridRV;
      RecyclerView levelTopGridRV = ViewBindings.findChildViewById(rootView, id);
      if (levelTopGridRV == null) {
        break missingId;
      }

      id = R.id.loadMoreBtn;
      MaterialButton loadMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreBtn == null) {
        break missingId;
      }

      id = R.id.nestScroll;
      NestedScrollView nestScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestScroll == null) {
        break missingId;
      }

      id = R.id.pbCircular;
      ProgressBar pbCircular = ViewBindings.findChildViewById(rootView, id);
      if (pbCircular == null) {
        break missingId;
      }

      id = R.id.rlempty;
      RelativeLayout rlempty = ViewBindings.findChildViewById(rootView, id);
      if (rlempty == null) {
        break missingId;
      }

      id = R.id.searchBar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutGrid;
      ShimmerFrameLayout shimmerLayoutGrid = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutGrid == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvSearchLbl;
      TextView tvSearchLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchLbl == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentLevelsBinding((LinearLayout) rootView, binding_circularProgressbar,
          binding_emptyData, ivFilter, ivSearch, levelListRV, levelTopGridRV, loadMoreBtn, nestScroll,
          pbCircular, rlempty, searchBar, shimmerLayout, shimmerLayoutGrid, swipeLayout, tvSearchLbl);
    }
    // Turns the int id into its full resource name so the message shows a readable name rather
    // than a number. For example, if levelListRV is absent, id still holds R.id.levelListRV and
    // the text ends in <package>:id/levelListRV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
