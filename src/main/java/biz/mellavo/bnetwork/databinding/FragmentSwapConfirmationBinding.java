/*
 * Holds typed references to each view with an id in the swap confirmation layout, so callers reach
 * them through fields instead of repeated lookups. The inflate overloads inflate
 * R.layout.fragment_swap_confirmation and pass the root to bind. Bind looks up each required child
 * by id in a fixed order. It then either builds the instance through the private constructor or
 * throws, naming the first id it could not find. The loading indicator is exposed as a nested
 * LoadingViewLayoutBinding rather than as a plain view. Each reference is final and set once, so
 * an instance stays tied to the single view tree it was bound from.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public final class FragmentSwapConfirmationBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. Bind casts whatever view it
   * receives to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnWithdraw;

  /**
   * This is a nested binding, not a view. It wraps the child with id circularProgressbar, so that
   * layout's own views are reached through this object's fields.
   */
  @NonNull
  public final LoadingViewLayoutBinding circularProgressbar;

  /**
   * Typed only as View, so anything beyond the base View methods needs a cast by the caller.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final ImageView fromIcon;

  @NonNull
  public final TextView fromTokenName;

  @NonNull
  public final TextView giveAmout;

  @NonNull
  public final TextView giveTotalAmout;

  @NonNull
  public final ImageView ivArchiveIcon;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final TextView lblBuy;

  @NonNull
  public final TextView lblInfo;

  @NonNull
  public final TextView lblSwapRequest;

  @NonNull
  public final RelativeLayout llBuyInfo;

  @NonNull
  public final RelativeLayout llDate;

  @NonNull
  public final RelativeLayout llGet;

  @NonNull
  public final RelativeLayout llGive;

  @NonNull
  public final RelativeLayout llStatus;

  /**
   * Typed as LinearLayout, unlike the RelativeLayout fields around it. If this view's class
   * changes in the layout, the type here and in bind must change with it, or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout llTotal;

  @NonNull
  public final RelativeLayout llTotalGive;

  @NonNull
  public final RelativeLayout llTotalTake;

  @NonNull
  public final RelativeLayout llTransaction;

  @NonNull
  public final TextView remainingAmount;

  @NonNull
  public final TextView remainingAmountLable;

  @NonNull
  public final RelativeLayout rlBtns;

  @NonNull
  public final RelativeLayout rlempty;

  /**
   * Only the RecyclerView itself is stored. Bind sets no adapter on it, so the caller has to
   * attach one before any items can appear.
   */
  @NonNull
  public final RecyclerView rvSwaps;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Bind only stores this ShimmerFrameLayout; it neither starts nor stops its shimmer animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView takeAmount;

  @NonNull
  public final TextView takeDate;

  @NonNull
  public final TextView takeStatus;

  @NonNull
  public final TextView takeTotalAmout;

  @NonNull
  public final ImageView toIcon;

  @NonNull
  public final TextView toTokenName;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarning;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The constructor just stores each reference without checking it again.
   */
  private FragmentSwapConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnWithdraw,
      @NonNull LoadingViewLayoutBinding circularProgressbar, @NonNull View divider,
      @NonNull View dividerSecond, @NonNull ImageView fromIcon, @NonNull TextView fromTokenName,
      @NonNull TextView giveAmout, @NonNull TextView giveTotalAmout, @NonNull ImageView ivArchiveIcon,
      @NonNull ImageView ivWarning, @NonNull TextView lblBuy, @NonNull TextView lblInfo,
      @NonNull TextView lblSwapRequest, @NonNull RelativeLayout llBuyInfo,
      @NonNull RelativeLayout llDate, @NonNull RelativeLayout llGet, @NonNull RelativeLayout llGive,
      @NonNull RelativeLayout llStatus, @NonNull LinearLayout llTop, @NonNull RelativeLayout llTotal,
      @NonNull RelativeLayout llTotalGive, @NonNull RelativeLayout llTotalTake,
      @NonNull RelativeLayout llTransaction, @NonNull TextView remainingAmount,
      @NonNull TextView remainingAmountLable, @NonNull RelativeLayout rlBtns,
      @NonNull RelativeLayout rlempty, @NonNull RecyclerView rvSwaps,
      @NonNull NestedScrollView scrollView, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView takeAmount, @NonNull TextView takeDate, @NonNull TextView takeStatus,
      @NonNull TextView takeTotalAmout, @NonNull ImageView toIcon, @NonNull TextView toTokenName,
      @NonNull TextView tvTimer, @NonNull TextView tvTitle, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnWithdraw = btnWithdraw;
    this.circularProgressbar = circularProgressbar;
    this.divider = divider;
    this.dividerSecond = dividerSecond;
    this.fromIcon = fromIcon;
    this.fromTokenName = fromTokenName;
    this.giveAmout = giveAmout;
    this.giveTotalAmout = giveTotalAmout;
    this.ivArchiveIcon = ivArchiveIcon;
    this.ivWarning = ivWarning;
    this.lblBuy = lblBuy;
    this.lblInfo = lblInfo;
    this.lblSwapRequest = lblSwapRequest;
    this.llBuyInfo = llBuyInfo;
    this.llDate = llDate;
    this.llGet = llGet;
    this.llGive = llGive;
    this.llStatus = llStatus;
    this.llTop = llTop;
    this.llTotal = llTotal;
    this.llTotalGive = llTotalGive;
    this.llTotalTake = llTotalTake;
    this.llTransaction = llTransaction;
    this.remainingAmount = remainingAmount;
    this.remainingAmountLable = remainingAmountLable;
    this.rlBtns = rlBtns;
    this.rlempty = rlempty;
    this.rvSwaps = rvSwaps;
    this.scrollView = scrollView;
    this.shimmerLayout = shimmerLayout;
    this.takeAmount = takeAmount;
    this.takeDate = takeDate;
    this.takeStatus = takeStatus;
    this.takeTotalAmout = takeTotalAmout;
    this.toIcon = toIcon;
    this.toTokenName = toTokenName;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, already narrowed to ConstraintLayout, so
    // callers can use it without a cast.
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the inflater has no container from which to build
   * layout params for the root. The caller must place or size the view itself.
   */
  @NonNull
  public static FragmentSwapConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is passed to the inflater only so that the root gets layout params matching that
   * container; attachToRoot is always false there. Attaching is done afterwards by addView when
   * requested. As a result, bind always receives the inflated root itself rather than the parent.
   */
  @NonNull
  public static FragmentSwapConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_swap_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwapConfirmationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    // Every lookup first stores its id and then breaks out of this block on a null result.
    // Reaching the return below means all views were found, while any break skips straight to the
    // error path after the block. Because lookups run in field order, only the first missing id is
    // ever reported.
    missingId: {
      id = R.id.btnCancel;
      // The generic result type is taken from the variable it is assigned to. A view that has this
      // id but belongs to another class therefore fails here with ClassCastException, not with the
      // missing-id exception below.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnWithdraw;
      MaterialButton btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.circularProgressbar;
      View circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }
      // Wrapped in its own binding right after the null check, so the nested bind never receives
      // null. The field then keeps this wrapper instead of the raw view.
      LoadingViewLayoutBinding binding_circularProgressbar = LoadingViewLayoutBinding.bind(circularProgressbar);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerSecond;
      View dividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividerSecond == null) {
        break missingId;
      }

      id = R.id.fromIcon;
      ImageView fromIcon = ViewBindings.findChildViewById(rootView, id);
      if (fromIcon == null) {
        break missingId;
      }

      id = R.id.fromTokenName;
      TextView fromTokenName = ViewBindings.findChildViewById(rootView, id);
      if (fromTokenName == null) {
        break missingId;
      }

      id = R.id.giveAmout;
      TextView giveAmout = ViewBindings.findChildViewById(rootView, id);
      if (giveAmout == null) {
        break missingId;
      }

      id = R.id.giveTotalAmout;
      TextView giveTotalAmout = ViewBindings.findChildViewById(rootView, id);
      if (giveTotalAmout == null) {
        break missingId;
      }

      id = R.id.ivArchiveIcon;
      ImageView ivArchiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivArchiveIcon == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.lblBuy;
      TextView lblBuy = ViewBindings.findChildViewById(rootView, id);
      if (lblBuy == null) {
        break missingId;
      }

      id = R.id.lblInfo;
      TextView lblInfo = ViewBindings.findChildViewById(rootView, id);
      if (lblInfo == null) {
        break missingId;
      }

      id = R.id.lblSwapRequest;
      TextView lblSwapRequest = ViewBindings.findChildViewById(rootView, id);
      if (lblSwapRequest == null) {
        break missingId;
      }

      id = R.id.llBuyInfo;
      RelativeLayout llBuyInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBuyInfo == null) {
        break missingId;
      }

      id = R.id.llDate;
      RelativeLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.llGet;
      RelativeLayout llGet = ViewBindings.findChildViewById(rootView, id);
      if (llGet == null) {
        break missingId;
      }

      id = R.id.llGive;
      RelativeLayout llGive = ViewBindings.findChildViewById(rootView, id);
      if (llGive == null) {
        break missingId;
      }

      id = R.id.llStatus;
      RelativeLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      // Assigned to LinearLayout; this is the one lookup in this block whose container type
      // differs from its RelativeLayout neighbours.
      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.llTotal;
      RelativeLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.llTotalGive;
      RelativeLayout llTotalGive = ViewBindings.findChildViewById(rootView, id);
      if (llTotalGive == null) {
        break missingId;
      }

      id = R.id.llTotalTake;
      RelativeLayout llTotalTake = ViewBindings.findChildViewById(rootView, id);
      if (llTotalTake == null) {
        break missingId;
      }

      id = R.id.llTransaction;
      RelativeLayout llTransaction = ViewBindings.findChildViewById(rootView, id);
      if (llTransaction == null) {
        break missingId;
      }

      id = R.id.remainingAmount;
      TextView remainingAmount = ViewBindings.findChildViewById(rootView, id);
      if (remainingAmount == null) {
        break missingId;
      }

      id = R.id.remainingAmountLable;
      TextView remainingAmountLable = ViewBindings.findChildViewById(rootView, id);
      if (remainingAmountLable == null) {
        break missingId;
      }

      id = R.id.rlBtns;
      RelativeLayout rlBtns = ViewBindings.findChildViewById(rootView, id);
      if (rlBtns == null) {
        break missingId;
      }

      id = R.id.rlempty;
      RelativeLayout rlempty = ViewBindings.findChildViewById(rootView, id);
      if (rlempty == null) {
        break missingId;
      }

      // Like every other id in this block, this one is required; there are no optional views, so a
      // layout without a RecyclerView here makes bind throw.
      id = R.id.rvSwaps;
      RecyclerView rvSwaps = ViewBindings.findChildViewById(rootView, id);
      if (rvSwaps == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.takeAmount;
      TextView takeAmount = ViewBindings.findChildViewById(rootView, id);
      if (takeAmount == null) {
        break missingId;
      }

      id = R.id.takeDate;
      TextView takeDate = ViewBindings.findChildViewById(rootView, id);
      if (takeDate == null) {
        break missingId;
      }

      id = R.id.takeStatus;
      TextView takeStatus = ViewBindings.findChildViewById(rootView, id);
      if (takeStatus == null) {
        break missingId;
      }

      id = R.id.takeTotalAmout;
      TextView takeTotalAmout = ViewBindings.findChildViewById(rootView, id);
      if (takeTotalAmout == null) {
        break missingId;
      }

      id = R.id.toIcon;
      ImageView toIcon = ViewBindings.findChildViewById(rootView, id);
      if (toIcon == null) {
        break missingId;
      }

      id = R.id.toTokenName;
      TextView toTokenName = ViewBindings.findChildViewById(rootView, id);
      if (toTokenName == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last required lookup. Once it passes, every local is non-null and control falls through to
      // the constructor call.
      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The cast requires the view handed to bind to be a ConstraintLayout. Any other root class
      // throws ClassCastException here, even when all children were found.
      return new FragmentSwapConfirmationBinding((ConstraintLayout) rootView, btnCancel,
          btnWithdraw, binding_circularProgressbar, divider, dividerSecond, fromIcon,
          fromTokenName, giveAmout, giveTotalAmout, ivArchiveIcon, ivWarning, lblBuy, lblInfo,
          lblSwapRequest, llBuyInfo, llDate, llGet, llGive, llStatus, llTop, llTotal, llTotalGive,
          llTotalTake, llTransaction, remainingAmount, remainingAmountLable, rlBtns, rlempty,
          rvSwaps, scrollView, shimmerLayout, takeAmount, takeDate, takeStatus, takeTotalAmout,
          toIcon, toTokenName, tvTimer, tvTitle, tvWarning);
    }
    // Example: suppose every view up to lblBuy is found but the layout has none with id lblInfo.
    // Then id was last set to R.id.lblInfo before the null result, and getResourceName turns it
    // into its full resource name ending in lblInfo.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the message carries the readable name of the first missing
    // view rather than a raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
