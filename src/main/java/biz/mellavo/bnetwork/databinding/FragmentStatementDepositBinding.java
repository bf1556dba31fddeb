/*
 * Defines the data-binding base for the fragment_statement_deposit layout: the list, refresh,
 * filter and load-more views, two included-layout bindings, and one bindable AllStakeModel. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and both bind
 * overloads go through ViewDataBinding.bind with the same id, so the concrete binding comes from
 * the data-binding mapper. The non-deprecated overloads only fill in DataBindingUtil's default
 * component. Writing the model is left to the abstract setStatementDetail, and the getter just
 * returns the stored field.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import biz.mellavo.bnetwork.R;
import biz.mellavo.bnetwork.models.AllStakeModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Data binding base for the stakes statement screen; FragmentStatementDepositBindingImpl
 * implements setStatementDetail.
 */
public abstract class FragmentStatementDepositBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout, not a plain view; its own views are reached through
   * it.
   */
  @NonNull
  public final LoadingViewLayoutBinding circularProgressbar;

  @NonNull
  public final ItemEmptyDatasetBinding emptyDataParent;

  @NonNull
  public final FloatingActionButton ivFilter;

  @NonNull
  public final MaterialButton loadMoreBtn;

  @NonNull
  public final ProgressBar pbCircular;

  @NonNull
  public final RelativeLayout rlStatementHead;

  @NonNull
  public final RecyclerView statementListRV;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * This class never assigns the field, so it starts as null by Java default and
   * getStatementDetail returns whatever was last stored here.
   */
  @Bindable
  public AllStakeModel mStatementDetail;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the view arguments are stored as
   * given, in parameter order.
   */
  public FragmentStatementDepositBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingViewLayoutBinding circularProgressbar,
      ItemEmptyDatasetBinding emptyDataParent, FloatingActionButton ivFilter,
      MaterialButton loadMoreBtn, ProgressBar pbCircular, RelativeLayout rlStatementHead,
      RecyclerView statementListRV, SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circularProgressbar = circularProgressbar;
    this.emptyDataParent = emptyDataParent;
    this.ivFilter = ivFilter;
    this.loadMoreBtn = loadMoreBtn;
    this.pbCircular = pbCircular;
    this.rlStatementHead = rlStatementHead;
    this.statementListRV = statementListRV;
    this.swipeLayout = swipeLayout;
  }

  public abstract void setStatementDetail(@Nullable AllStakeModel statementDetail);

  @Nullable
  public AllStakeModel getStatementDetail() {
    return mStatementDetail;
  }

  @NonNull
  public static FragmentStatementDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStatementDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatementDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent is used for layout params, and the view is attached to it only when
    // attachToParent is true.
    return ViewDataBinding.<FragmentStatementDepositBinding>inflateInternal(inflater, R.layout.fragment_statement_deposit, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentStatementDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStatementDepositBinding>inflateInternal(inflater, R.layout.fragment_statement_deposit, null, false, component);
  }

  public static FragmentStatementDepositBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStatementDepositBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build. The cast assumes the view was
    // inflated from fragment_statement_deposit.
    return (FragmentStatementDepositBinding)bind(component, view, R.layout.fragment_statement_deposit);
  }
}
