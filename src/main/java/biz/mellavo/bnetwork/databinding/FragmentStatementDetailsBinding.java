/*
 * Declares the typed handle for the fragment_statement_details layout: one final field per view or
 * included layout that a subclass pulls out of the inflated tree, plus the bindable StatementModel
 * variable. The static inflate and bind methods all route through ViewDataBinding with that layout
 * resource, and the data binding runtime returns the concrete subclass mapped to it. Overloads
 * without a component argument pass DataBindingUtil's default component; the ones that take a
 * component are deprecated.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import biz.mellavo.bnetwork.R;
import biz.mellavo.bnetwork.models.StatementModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentStatementDetailsBinding extends ViewDataBinding {
  /**
   * Included layouts such as this one are exposed as their own binding objects rather than as raw
   * views.
   */
  @NonNull
  public final LoadingViewLayoutBinding circularProgressbar;

  @NonNull
  public final ItemEmptyDatasetBinding emptyDataParent;

  @NonNull
  public final ShimmerFrameLayout flShimmer;

  @NonNull
  public final ShimmerFrameLayout flShimmer1;

  @NonNull
  public final FloatingActionButton ivFilter;

  @NonNull
  public final MaterialButton loadMoreBtn;

  @NonNull
  public final NestedScrollView nestScroll;

  @NonNull
  public final ProgressBar pbCircular;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RelativeLayout rlStatementHead;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final RecyclerView statementListRV;

  /**
   * Another included layout, reached through its own binding.
   */
  @NonNull
  public final StatsBarBinding statsBar;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @Bindable
  public StatementModel mStatementDetail;

  /**
   * Receives views already located and cast by the subclass; it passes component, root and
   * observed-field count to ViewDataBinding and then only stores each argument.
   */
  public FragmentStatementDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingViewLayoutBinding circularProgressbar, ItemEmptyDatasetBinding emptyDataParent,
      ShimmerFrameLayout flShimmer, ShimmerFrameLayout flShimmer1, FloatingActionButton ivFilter,
      MaterialButton loadMoreBtn, NestedScrollView nestScroll, ProgressBar pbCircular,
      RelativeLayout rlEmpty, RelativeLayout rlStatementHead, ShimmerFrameLayout shimmerLayout,
      RecyclerView statementListRV, StatsBarBinding statsBar, SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circularProgressbar = circularProgressbar;
    this.emptyDataParent = emptyDataParent;
    this.flShimmer = flShimmer;
    this.flShimmer1 = flShimmer1;
    this.ivFilter = ivFilter;
    this.loadMoreBtn = loadMoreBtn;
    this.nestScroll = nestScroll;
    this.pbCircular = pbCircular;
    this.rlEmpty = rlEmpty;
    this.rlStatementHead = rlStatementHead;
    this.shimmerLayout = shimmerLayout;
    this.statementListRV = statementListRV;
    this.statsBar = statsBar;
    this.swipeLayout = swipeLayout;
  }

  /**
   * Each subclass decides whether setting the model schedules a rebind.
   */
  public abstract void setStatementDetail(@Nullable StatementModel statementDetail);

  @Nullable
  public StatementModel getStatementDetail() {
    return mStatementDetail;
  }

  @NonNull
  public static FragmentStatementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStatementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is still passed to the inflater, which can use it to supply
    // layout parameters without attaching the view.
    return ViewDataBinding.<FragmentStatementDetailsBinding>inflateInternal(inflater, R.layout.fragment_statement_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStatementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStatementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no container supplies layout parameters
    // for the root view.
    return ViewDataBinding.<FragmentStatementDetailsBinding>inflateInternal(inflater, R.layout.fragment_statement_details, null, false, component);
  }

  public static FragmentStatementDetailsBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStatementDetailsBinding bind(@NonNull View view, @Nullable Object component)
  {
    // Expects view to be the root of a fragment_statement_details inflation; the cast assumes the
    // runtime returned this binding type for that layout.
    return (FragmentStatementDetailsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_statement_details);
  }
}
