/*
 * Declares the data-binding class for R.layout.fragment_statement_withdrawal. It holds that
 * layout's views, including three nested bindings, plus a bindable AllWithdrawModel that the
 * layout's expressions can read. Instances are created only through ViewDataBinding's
 * inflateInternal or bind with this layout id, which produce a concrete subclass that implements
 * setStatementDetail. The inflate and bind overloads without a component use DataBindingUtil's
 * default component and delegate to the deprecated overloads that take one explicitly.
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
import biz.mellavo.bnetwork.models.AllWithdrawModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Abstract because setStatementDetail has no body here; every field except mStatementDetail is
 * final and set once by the constructor.
 */
public abstract class FragmentStatementWithdrawalBinding extends ViewDataBinding {
  /**
   * This field and the emptyDataParent and statsBar fields are binding objects rather than plain
   * views, so their inner views are reached through those bindings' own fields.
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

  @NonNull
  public final StatsBarBinding statsBar;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Public and mutable so subclasses can store the model; getStatementDetail returns null until
   * something has been assigned.
   */
  @Bindable
  public AllWithdrawModel mStatementDetail;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
   * observable local fields; the view arguments are stored as given, with no null checks here.
   */
  public FragmentStatementWithdrawalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingViewLayoutBinding circularProgressbar,
      ItemEmptyDatasetBinding emptyDataParent, ShimmerFrameLayout flShimmer,
      ShimmerFrameLayout flShimmer1, FloatingActionButton ivFilter, MaterialButton loadMoreBtn,
      NestedScrollView nestScroll, ProgressBar pbCircular, RelativeLayout rlEmpty,
      RelativeLayout rlStatementHead, ShimmerFrameLayout shimmerLayout,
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
   * Subclasses supply the body; getStatementDetail reads mStatementDetail directly, so it reflects
   * only what has been stored in that field.
   */
  public abstract void setStatementDetail(@Nullable AllWithdrawModel statementDetail);

  @Nullable
  public AllWithdrawModel getStatementDetail() {
    return mStatementDetail;
  }

  @NonNull
  public static FragmentStatementWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument component overload, which inflates with a null parent and
    // attachToParent false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStatementWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatementWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and builds the binding from the result,
    // attaching it to parent only when attachToParent is true.
    return ViewDataBinding.<FragmentStatementWithdrawalBinding>inflateInternal(inflater, R.layout.fragment_statement_withdrawal, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentStatementWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToParent false.
    return ViewDataBinding.<FragmentStatementWithdrawalBinding>inflateInternal(inflater, R.layout.fragment_statement_withdrawal, null, false, component);
  }

  public static FragmentStatementWithdrawalBinding bind(@NonNull View view) {
    // Uses whatever default component DataBindingUtil holds at the moment of the call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStatementWithdrawalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create for view; the result comes
    // back as a ViewDataBinding and is cast to this type.
    return (FragmentStatementWithdrawalBinding)bind(component, view, R.layout.fragment_statement_withdrawal);
  }
}
