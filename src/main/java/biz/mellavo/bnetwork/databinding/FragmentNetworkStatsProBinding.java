/*
 * Wraps the fragment_network_stats_pro layout in typed fields for two parallel panels, named
 * Staked and TeamDetail, each with 5-day, 10-day and custom buttons, a line chart, a sort block, a
 * heading and text views. The layout also holds a donut-graph sub-binding, a grid RecyclerView, a
 * ScrollView, a SwipeRefreshLayout and a top button. inflate builds the view tree and hands it to
 * bind, which resolves every child in a fixed order. bind either returns one binding with all
 * fields set or throws on the first id it cannot find, so no caller ever sees a partly filled
 * binding. getRoot and statisticsFragment both give the same RelativeLayout root.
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

public final class FragmentNetworkStatsProBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  @NonNull
  public final DonutGraphNetworkStatsViewBinding donutGraphYourStats;

  @NonNull
  public final LineChart globalStatsLineChartStaked;

  @NonNull
  public final LineChart globalStatsLineChartTeamDetail;

  @NonNull
  public final LinearLayout llSortByStatusBlockStaked;

  @NonNull
  public final LinearLayout llSortByStatusBlockTeamDetail;

  @NonNull
  public final RecyclerView networkStatsGridRV;

  @NonNull
  public final RelativeLayout rlStakedHeadingBlock;

  @NonNull
  public final RelativeLayout rlTeamDetailHeadingBlock;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout statisticsFragment;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final MaterialButton topStakeBtn;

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

  private FragmentNetworkStatsProBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btn10daysStaked, @NonNull MaterialButton btn10daysTeamDetail,
      @NonNull MaterialButton btn5daysStaked, @NonNull MaterialButton btn5daysTeamDetail,
      @NonNull MaterialButton btnCustomStaked, @NonNull MaterialButton btnCustomTeamDetail,
      @NonNull DonutGraphNetworkStatsViewBinding donutGraphYourStats,
      @NonNull LineChart globalStatsLineChartStaked,
      @NonNull LineChart globalStatsLineChartTeamDetail,
      @NonNull LinearLayout llSortByStatusBlockStaked,
      @NonNull LinearLayout llSortByStatusBlockTeamDetail,
      @NonNull RecyclerView networkStatsGridRV, @NonNull RelativeLayout rlStakedHeadingBlock,
      @NonNull RelativeLayout rlTeamDetailHeadingBlock, @NonNull ScrollView scrollView,
      @NonNull RelativeLayout statisticsFragment, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull MaterialButton topStakeBtn, @NonNull TextView tvFilterDescStaked,
      @NonNull TextView tvFilterDescTeamDetail, @NonNull TextView tvInvestedBLVStaked,
      @NonNull TextView tvInvestedBLVTeamDetail, @NonNull TextView tvStakedTitleStaked,
      @NonNull TextView tvTeamDetailTitleTeamDetail) {
    // Every argument has already been checked non-null by bind. Many parameters share a type, so a
    // swapped pair in the call would compile yet bind the wrong view.
    this.rootView = rootView;
    this.btn10daysStaked = btn10daysStaked;
    this.btn10daysTeamDetail = btn10daysTeamDetail;
    this.btn5daysStaked = btn5daysStaked;
    this.btn5daysTeamDetail = btn5daysTeamDetail;
    this.btnCustomStaked = btnCustomStaked;
    this.btnCustomTeamDetail = btnCustomTeamDetail;
    this.donutGraphYourStats = donutGraphYourStats;
    this.globalStatsLineChartStaked = globalStatsLineChartStaked;
    this.globalStatsLineChartTeamDetail = globalStatsLineChartTeamDetail;
    this.llSortByStatusBlockStaked = llSortByStatusBlockStaked;
    this.llSortByStatusBlockTeamDetail = llSortByStatusBlockTeamDetail;
    this.networkStatsGridRV = networkStatsGridRV;
    this.rlStakedHeadingBlock = rlStakedHeadingBlock;
    this.rlTeamDetailHeadingBlock = rlTeamDetailHeadingBlock;
    this.scrollView = scrollView;
    this.statisticsFragment = statisticsFragment;
    this.swipeLayout = swipeLayout;
    this.topStakeBtn = topStakeBtn;
    this.tvFilterDescStaked = tvFilterDescStaked;
    this.tvFilterDescTeamDetail = tvFilterDescTeamDetail;
    this.tvInvestedBLVStaked = tvInvestedBLVStaked;
    this.tvInvestedBLVTeamDetail = tvInvestedBLVTeamDetail;
    this.tvStakedTitleStaked = tvStakedTitleStaked;
    this.tvTeamDetailTitleTeamDetail = tvTeamDetailTitleTeamDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkStatsProBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkStatsProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params. Attachment is done by hand below, so
    // attachToParent true needs a non-null parent, or addView fails on null.
    View root = inflater.inflate(R.layout.fragment_network_stats_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkStatsProBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block exits by returning a finished binding or by breaking with id set to the failed
    // lookup. For example, if the six buttons are found but donutGraphYourStats is not, id holds
    // R.id.donutGraphYourStats when control leaves the block.
    missingId: {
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

      id = R.id.donutGraphYourStats;
      // This lookup is fetched as a plain View because it is then wrapped by its own binding class
      // instead of being cast to a widget.
      View donutGraphYourStats = ViewBindings.findChildViewById(rootView, id);
      if (donutGraphYourStats == null) {
        break missingId;
      }
      // This line runs only after the null check, so the sub-binding is never built from a missing
      // view.
      DonutGraphNetworkStatsViewBinding binding_donutGraphYourStats = DonutGraphNetworkStatsViewBinding.bind(donutGraphYourStats);

      id = R.id.globalStatsLineChartStaked;
      LineChart globalStatsLineChartStaked = ViewBindings.findChildViewById(rootView, id);
      if (globalStatsLineChartStaked == null) {
        break missingId;
      }

      id = R.id.globalStatsLineChartTeamDetail;
      LineChart globalStatsLineChartTeamDetail = ViewBindings.findChildViewById(rootView, id);
      if (globalStatsLineChartTeamDetail == null) {
        break missingId;
      }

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

      id = R.id.networkStatsGridRV;
      RecyclerView networkStatsGridRV = ViewBindings.findChildViewById(rootView, id);
      if (networkStatsGridRV == null) {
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

      // The root itself fills this field, so no lookup runs and it can never be the reported
      // missing id. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout statisticsFragment = (RelativeLayout) rootView;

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

      // The argument order must match the constructor exactly; the root is passed both as rootView
      // and as statisticsFragment.
      return new FragmentNetworkStatsProBinding((RelativeLayout) rootView, btn10daysStaked,
          btn10daysTeamDetail, btn5daysStaked, btn5daysTeamDetail, btnCustomStaked,
          btnCustomTeamDetail, binding_donutGraphYourStats, globalStatsLineChartStaked,
          globalStatsLineChartTeamDetail, llSortByStatusBlockStaked, llSortByStatusBlockTeamDetail,
          networkStatsGridRV, rlStakedHeadingBlock, rlTeamDetailHeadingBlock, scrollView,
          statisticsFragment, swipeLayout, topStakeBtn, tvFilterDescStaked, tvFilterDescTeamDetail,
          tvInvestedBLVStaked, tvInvestedBLVTeamDetail, tvStakedTitleStaked,
          tvTeamDetailTitleTeamDetail);
    }
    // getResourceName turns the numeric id into a package:type/entry string. For instance, a
    // missing tvFilterDescStaked gives a message ending in id/tvFilterDescStaked.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not as a layout or resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
