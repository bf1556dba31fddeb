/*
 * Binds the views of the fragment_your_stats_pro layout to typed, final fields so callers can use
 * them without repeated id lookups. Either inflate method builds the view tree and then hands its
 * root to bind, which looks up each required descendant by id in a fixed order. If any lookup
 * fails, bind stops and throws a NullPointerException naming the first missing id. The donut graph
 * is a nested layout wrapped in its own binding, and the layout root must be a RelativeLayout,
 * which is exposed both as the root and as statisticsFragment.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;

/**
 * Instances are immutable once built: every field is assigned once by the private constructor, and
 * only bind calls that constructor, after all lookups have returned non-null views.
 */
public final class FragmentYourStatsProBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; this is the same object stored in statisticsFragment.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Most view fields come in pairs with the suffixes Staked and TeamDetail; each member of a pair
   * is resolved from its own id, so the two sections can be updated independently.
   */
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final MaterialButton btn10daysStaked;

  @NonNull
  public final MaterialButton btn10daysTeamDetail;

  @NonNull
  public final MaterialButton btn5daysStaked;

  @NonNull
  public final MaterialButton btn5daysTeamDetail;

  @NonNull
  public final MaterialButton btnCustomStaked;

  @NonNull
  public final MaterialButton btnCustomTeamDetail;

  /**
   * Holds a binding for the nested donut graph layout rather than a bare view, so its inner views
   * are reached through this object's own fields.
   */
  @NonNull
  public final DonutGraphYourStatsViewBinding donutGraph;

  @NonNull
  public final LinearLayout llSortByStatusBlockStaked;

  @NonNull
  public final LinearLayout llSortByStatusBlockTeamDetail;

  @NonNull
  public final RelativeLayout rlStakedHeadingBlock;

  @NonNull
  public final RelativeLayout rlTeamDetailHeadingBlock;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialButton statementDetailsBtn;

  /**
   * Not a separate lookup: bind casts the root view into this field, so it is identical to
   * rootView.
   */
  @NonNull
  public final RelativeLayout statisticsFragment;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvFilterDescStaked;

  @NonNull
  public final TextView tvFilterDescTeamDetail;

  @NonNull
  public final TextView tvInvestedBLVStaked;

  @NonNull
  public final TextView tvInvestedBLVTeamDetail;

  @NonNull
  public final TextView tvStakedTitleStaked;

  @NonNull
  public final TextView tvTeamDetailTitleTeamDetail;

  @NonNull
  public final MaterialButton withdrawRewardsBtn;

  @NonNull
  public final RecyclerView yourStatsGridRV;

  @NonNull
  public final LineChart yourStatsLineChartStaked;

  @NonNull
  public final LineChart yourStatsLineChartTeamDetail;

  private FragmentYourStatsProBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull MaterialButton btn10daysStaked,
      @NonNull MaterialButton btn10daysTeamDetail, @NonNull MaterialButton btn5daysStaked,
      @NonNull MaterialButton btn5daysTeamDetail, @NonNull MaterialButton btnCustomStaked,
      @NonNull MaterialButton btnCustomTeamDetail, @NonNull DonutGraphYourStatsViewBinding donutGraph,
      @NonNull LinearLayout llSortByStatusBlockStaked,
      @NonNull LinearLayout llSortByStatusBlockTeamDetail,
      @NonNull RelativeLayout rlStakedHeadingBlock,
      @NonNull RelativeLayout rlTeamDetailHeadingBlock, @NonNull ScrollView scrollView,
      @NonNull MaterialButton statementDetailsBtn, @NonNull RelativeLayout statisticsFragment,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvFilterDescStaked,
      @NonNull TextView tvFilterDescTeamDetail, @NonNull TextView tvInvestedBLVStaked,
      @NonNull TextView tvInvestedBLVTeamDetail, @NonNull TextView tvStakedTitleStaked,
      @NonNull TextView tvTeamDetailTitleTeamDetail, @NonNull MaterialButton withdrawRewardsBtn,
      @NonNull RecyclerView yourStatsGridRV, @NonNull LineChart yourStatsLineChartStaked,
      @NonNull LineChart yourStatsLineChartTeamDetail) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btn10daysStaked = btn10daysStaked;
    this.btn10daysTeamDetail = btn10daysTeamDetail;
    this.btn5daysStaked = btn5daysStaked;
    this.btn5daysTeamDetail = btn5daysTeamDetail;
    this.btnCustomStaked = btnCustomStaked;
    this.btnCustomTeamDetail = btnCustomTeamDetail;
    this.donutGraph = donutGraph;
    this.llSortByStatusBlockStaked = llSortByStatusBlockStaked;
    this.llSortByStatusBlockTeamDetail = llSortByStatusBlockTeamDetail;
    this.rlStakedHeadingBlock = rlStakedHeadingBlock;
    this.rlTeamDetailHeadingBlock = rlTeamDetailHeadingBlock;
    this.scrollView = scrollView;
    this.statementDetailsBtn = statementDetailsBtn;
    this.statisticsFragment = statisticsFragment;
    this.swipeLayout = swipeLayout;
    this.tvFilterDescStaked = tvFilterDescStaked;
    this.tvFilterDescTeamDetail = tvFilterDescTeamDetail;
    this.tvInvestedBLVStaked = tvInvestedBLVStaked;
    this.tvInvestedBLVTeamDetail = tvInvestedBLVTeamDetail;
    this.tvStakedTitleStaked = tvStakedTitleStaked;
    this.tvTeamDetailTitleTeamDetail = tvTeamDetailTitleTeamDetail;
    this.withdrawRewardsBtn = withdrawRewardsBtn;
    this.yourStatsGridRV = yourStatsGridRV;
    this.yourStatsLineChartStaked = yourStatsLineChartStaked;
    this.yourStatsLineChartTeamDetail = yourStatsLineChartTeamDetail;
  }

  /**
   * Returns the RelativeLayout root, which callers such as a fragment's onCreateView would return
   * as their view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static FragmentYourStatsProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView after inflation.
   */
  @NonNull
  public static FragmentYourStatsProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root instead of the parent; attachment
    // is done by hand below so that bind always receives the root.
    View root = inflater.inflate(R.layout.fragment_your_stats_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view surfaces here as the NullPointerException thrown by bind, after
    // the tree may already have been added to parent.
    return bind(root);
  }

  /**
   * Resolves every required view under rootView. The order of the checks sets which id is
   * reported: if both swipeLayout and withdrawRewardsBtn were absent, the message would name
   * swipeLayout, because it is checked first.
   */
  @NonNull
  public static FragmentYourStatsProBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A labeled block stands in for a chain of nested ifs: each break skips the constructor call
    // and lands on the throw at the end of the method.
    missingId: {
      id = R.id.bottomBar;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches; the generic return is inferred as the declared local type.
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn10daysStaked;
      MaterialButton btn10daysStaked = ViewBindings.findChildViewById(rootView, id);
      if (btn10daysStaked == null) {
        break missingId;
      }

      id = R.id.btn10daysTeamDetail;
      MaterialButton btn10daysTeamDetail = ViewBindings.findChildViewById(rootView, id);
      if (btn10daysTeamDetail == null) {
        break missingId;
      }

      id = R.id.btn5daysStaked;
      MaterialButton btn5daysStaked = ViewBindings.findChildViewById(rootView, id);
      if (btn5daysStaked == null) {
        break missingId;
      }

      id = R.id.btn5daysTeamDetail;
      MaterialButton btn5daysTeamDetail = ViewBindings.findChildViewById(rootView, id);
      if (btn5daysTeamDetail == null) {
        break missingId;
      }

      id = R.id.btnCustomStaked;
      MaterialButton btnCustomStaked = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomStaked == null) {
        break missingId;
      }

      id = R.id.btnCustomTeamDetail;
      MaterialButton btnCustomTeamDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomTeamDetail == null) {
        break missingId;
      }

      id = R.id.donutGraph;
      // Looked up as a plain View because it is the root of an included layout, then wrapped by
      // its binding; that nested bind runs its own checks and can throw for views missing inside
      // the include.
      View donutGraph = ViewBindings.findChildViewById(rootView, id);
      if (donutGraph == null) {
        break missingId;
      }
      // Bound before the remaining lookups, so a fault inside the donut graph is reported even
      // when views checked later are also missing.
      DonutGraphYourStatsViewBinding binding_donutGraph = DonutGraphYourStatsViewBinding.bind(donutGraph);

      id = R.id.llSortByStatusBlockStaked;
      LinearLayout llSortByStatusBlockStaked = ViewBindings.findChildViewById(rootView, id);
      if (llSortByStatusBlockStaked == null) {
        break missingId;
      }

      id = R.id.llSortByStatusBlockTeamDetail;
      LinearLayout llSortByStatusBlockTeamDetail = ViewBindings.findChildViewById(rootView, id);
      if (llSortByStatusBlockTeamDetail == null) {
        break missingId;
      }

      id = R.id.rlStakedHeadingBlock;
      RelativeLayout rlStakedHeadingBlock = ViewBindings.findChildViewById(rootView, id);
      if (rlStakedHeadingBlock == null) {
        break missingId;
      }

      id = R.id.rlTeamDetailHeadingBlock;
      RelativeLayout rlTeamDetailHeadingBlock = ViewBindings.findChildViewById(rootView, id);
      if (rlTeamDetailHeadingBlock == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statementDetailsBtn;
      MaterialButton statementDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (statementDetailsBtn == null) {
        break missingId;
      }

      // No id lookup is needed for the root itself; the cast throws ClassCastException if the
      // inflated root is not a RelativeLayout, before any later lookup is tried.
      RelativeLayout statisticsFragment = (RelativeLayout) rootView;

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvFilterDescStaked;
      TextView tvFilterDescStaked = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterDescStaked == null) {
        break missingId;
      }

      id = R.id.tvFilterDescTeamDetail;
      TextView tvFilterDescTeamDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterDescTeamDetail == null) {
        break missingId;
      }

      id = R.id.tvInvestedBLVStaked;
      TextView tvInvestedBLVStaked = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestedBLVStaked == null) {
        break missingId;
      }

      id = R.id.tvInvestedBLVTeamDetail;
      TextView tvInvestedBLVTeamDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestedBLVTeamDetail == null) {
        break missingId;
      }

      id = R.id.tvStakedTitleStaked;
      TextView tvStakedTitleStaked = ViewBindings.findChildViewById(rootView, id);
      if (tvStakedTitleStaked == null) {
        break missingId;
      }

      id = R.id.tvTeamDetailTitleTeamDetail;
      TextView tvTeamDetailTitleTeamDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamDetailTitleTeamDetail == null) {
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

      id = R.id.yourStatsLineChartStaked;
      LineChart yourStatsLineChartStaked = ViewBindings.findChildViewById(rootView, id);
      if (yourStatsLineChartStaked == null) {
        break missingId;
      }

      id = R.id.yourStatsLineChartTeamDetail;
      LineChart yourStatsLineChartTeamDetail = ViewBindings.findChildViewById(rootView, id);
      if (yourStatsLineChartTeamDetail == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and statisticsFragment refer to
      // the same instance.
      return new FragmentYourStatsProBinding((RelativeLayout) rootView, bottomBar, btn10daysStaked,
          btn10daysTeamDetail, btn5daysStaked, btn5daysTeamDetail, btnCustomStaked,
          btnCustomTeamDetail, binding_donutGraph, llSortByStatusBlockStaked,
          llSortByStatusBlockTeamDetail, rlStakedHeadingBlock, rlTeamDetailHeadingBlock, scrollView,
          statementDetailsBtn, statisticsFragment, swipeLayout, tvFilterDescStaked,
          tvFilterDescTeamDetail, tvInvestedBLVStaked, tvInvestedBLVTeamDetail, tvStakedTitleStaked,
          tvTeamDetailTitleTeamDetail, withdrawRewardsBtn, yourStatsGridRV,
          yourStatsLineChartStaked, yourStatsLineChartTeamDetail);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the message is readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a checked exception, so callers of inflate or bind are not
    // forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
