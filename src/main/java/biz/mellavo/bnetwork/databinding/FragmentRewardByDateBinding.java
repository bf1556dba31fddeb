/*
 * Declares the typed view fields and the statementDetail variable for the reward-by-date layout,
 * while a concrete subclass holds the binding logic. It extends ViewDataBinding, so every inflate
 * and bind overload goes through the data binding library with this layout's resource ID. When no
 * component is given, the default component is used, and the library constructs the matching
 * implementation class. Two fields are nested bindings for included layouts: the progress overlay
 * and the empty-state view.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import biz.mellavo.bnetwork.R;
import biz.mellavo.bnetwork.models.StatementModel;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FragmentRewardByDateBinding extends ViewDataBinding {
  @NonNull
  public final LoadingViewLayoutBinding circularProgressbar;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final ItemEmptyDatasetBinding emptyDataParent;

  @NonNull
  public final RelativeLayout rlStatementHead;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final RecyclerView statementListRV;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @Bindable
  public StatementModel mStatementDetail;

  public FragmentRewardByDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingViewLayoutBinding circularProgressbar, TextView dateTxt,
      ItemEmptyDatasetBinding emptyDataParent, RelativeLayout rlStatementHead,
      ShimmerFrameLayout shimmerLayout, RecyclerView statementListRV,
      SwipeRefreshLayout swipeLayout) {
    // _localFieldCount is the number of observable objects the library tracks for this binding;
    // the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.circularProgressbar = circularProgressbar;
    this.dateTxt = dateTxt;
    this.emptyDataParent = emptyDataParent;
    this.rlStatementHead = rlStatementHead;
    this.shimmerLayout = shimmerLayout;
    this.statementListRV = statementListRV;
    this.swipeLayout = swipeLayout;
  }

  public abstract void setStatementDetail(@Nullable StatementModel statementDetail);

  @Nullable
  public StatementModel getStatementDetail() {
    return mStatementDetail;
  }

  @NonNull
  public static FragmentRewardByDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated forms pass DataBindingUtil.getDefaultComponent(), so callers do not need
    // to supply a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRewardByDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it through the library's mapper, which returns
    // the implementation subclass; when attachToRoot is true, the view is also added to root.
    return ViewDataBinding.<FragmentRewardByDateBinding>inflateInternal(inflater, R.layout.fragment_reward_by_date, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRewardByDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRewardByDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRewardByDateBinding>inflateInternal(inflater, R.layout.fragment_reward_by_date, null, false, component);
  }

  public static FragmentRewardByDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRewardByDateBinding bind(@NonNull View view, @Nullable Object component) {
    // Given this layout's ID, the library returns the binding for the view, which is cast back to
    // this type.
    return (FragmentRewardByDateBinding)bind(component, view, R.layout.fragment_reward_by_date);
  }
}
