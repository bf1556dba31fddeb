/*
 * Gives typed access to the views of the fragment_your_wallet layout, so callers skip repeated id
 * lookups. A caller either inflates the layout through one of the two inflate methods, which both
 * end in bind, or passes an already inflated root straight to bind. bind finds every required view
 * by id in a fixed order and builds the object only once all are found. The first missing view
 * ends the search with a NullPointerException that names its id. Beyond final references to views
 * fixed at construction, the object holds no state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Since the constructor
 * is private, instances come only from bind, directly or through inflate.
 */
public final class FragmentYourWalletBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is the same object as the public parent
   * field, because bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a view but the binding of the included layout whose root has the id circularProgressbar.
   * Its inner views are reached through this nested object rather than through fields here.
   */
  @NonNull
  public final LoadingViewLayoutBinding circularProgressbar;

  /**
   * Typed as plain View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * flShimmer1 to flShimmer5 and shimmerLayout are six separate ShimmerFrameLayout references,
   * each found by its own id in bind.
   */
  @NonNull
  public final ShimmerFrameLayout flShimmer1;

  @NonNull
  public final ShimmerFrameLayout flShimmer2;

  @NonNull
  public final ShimmerFrameLayout flShimmer3;

  @NonNull
  public final ShimmerFrameLayout flShimmer4;

  @NonNull
  public final ShimmerFrameLayout flShimmer5;

  @NonNull
  public final ImageView ivBitcoin;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivDeposit;

  @NonNull
  public final ImageView ivDownArrow;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSwap;

  @NonNull
  public final ImageView ivUpArrow;

  @NonNull
  public final ImageView ivWithdraw;

  @NonNull
  public final LinearLayout llBficCoinPrice;

  @NonNull
  public final LinearLayout llBottomRightBloc;

  @NonNull
  public final LinearLayout llBtnBlock;

  @NonNull
  public final LinearLayout llDeposit;

  @NonNull
  public final LinearLayout llRightBlock;

  @NonNull
  public final LinearLayout llSwap;

  @NonNull
  public final LinearLayout llTotalEarnedBfic;

  @NonNull
  public final LinearLayout llUsdEarned;

  @NonNull
  public final LinearLayout llWithdraw;

  @NonNull
  public final LinearLayout llleftBlock;

  /**
   * Unlike the other view fields, parent is not looked up by id: bind fills it with the root view
   * itself, cast to RelativeLayout, so it equals what getRoot returns.
   */
  @NonNull
  public final RelativeLayout parent;

  /**
   * Declared as ConstraintLayout. If the layout element with this id is of another class, the
   * assignment in bind throws ClassCastException rather than returning null.
   */
  @NonNull
  public final ConstraintLayout rlAccInfo;

  @NonNull
  public final RelativeLayout rlBlockHidden;

  @NonNull
  public final RelativeLayout rlWalletInfo;

  @NonNull
  public final RecyclerView rvWallet;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Like every field, it is non-null once built, because bind reaches the constructor only after
   * every lookup succeeded.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView titleWalletValue;

  @NonNull
  public final TextView tvAvailableBLV;

  @NonNull
  public final TextView tvAvailableBfic;

  @NonNull
  public final TextView tvBFICPrice;

  @NonNull
  public final TextView tvBLVPrice;

  @NonNull
  public final TextView tvWalletAddressLabel;

  @NonNull
  public final TextView tvWalletBalance;

  @NonNull
  public final TextView tvWalletLabel;

  @NonNull
  public final TextView tvWalletValue;

  @NonNull
  public final TextView tvlblAvailableBLV;

  @NonNull
  public final TextView tvlblAvailableBfic;

  @NonNull
  public final TextView tvlblBLVPrice;

  @NonNull
  public final TextView tvlblBficPrice;

  @NonNull
  public final TextView tvlblWalletBalance;

  @NonNull
  public final TextView tvlblWalletValue;

  /**
   * Only stores references and does no checking, so callers must pass views that bind has already
   * confirmed non-null. Many neighbouring parameters share a type, for example the run of
   * TextViews. The argument order in bind must therefore match this list, since a swap would still
   * compile and silently bind the wrong view.
   */
  private FragmentYourWalletBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingViewLayoutBinding circularProgressbar, @NonNull View divider,
      @NonNull ShimmerFrameLayout flShimmer1, @NonNull ShimmerFrameLayout flShimmer2,
      @NonNull ShimmerFrameLayout flShimmer3, @NonNull ShimmerFrameLayout flShimmer4,
      @NonNull ShimmerFrameLayout flShimmer5, @NonNull ImageView ivBitcoin,
      @NonNull ImageView ivCopy, @NonNull ImageView ivDeposit, @NonNull ImageView ivDownArrow,
      @NonNull ImageView ivShare, @NonNull ImageView ivSwap, @NonNull ImageView ivUpArrow,
      @NonNull ImageView ivWithdraw, @NonNull LinearLayout llBficCoinPrice,
      @NonNull LinearLayout llBottomRightBloc, @NonNull LinearLayout llBtnBlock,
      @NonNull LinearLayout llDeposit, @NonNull LinearLayout llRightBlock,
      @NonNull LinearLayout llSwap, @NonNull LinearLayout llTotalEarnedBfic,
      @NonNull LinearLayout llUsdEarned, @NonNull LinearLayout llWithdraw,
      @NonNull LinearLayout llleftBlock, @NonNull RelativeLayout parent,
      @NonNull ConstraintLayout rlAccInfo, @NonNull RelativeLayout rlBlockHidden,
      @NonNull RelativeLayout rlWalletInfo, @NonNull RecyclerView rvWallet,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView titleWalletValue, @NonNull TextView tvAvailableBLV,
      @NonNull TextView tvAvailableBfic, @NonNull TextView tvBFICPrice,
      @NonNull TextView tvBLVPrice, @NonNull TextView tvWalletAddressLabel,
      @NonNull TextView tvWalletBalance, @NonNull TextView tvWalletLabel,
      @NonNull TextView tvWalletValue, @NonNull TextView tvlblAvailableBLV,
      @NonNull TextView tvlblAvailableBfic, @NonNull TextView tvlblBLVPrice,
      @NonNull TextView tvlblBficPrice, @NonNull TextView tvlblWalletBalance,
      @NonNull TextView tvlblWalletValue) {
    // Plain reference assignments in parameter order; no view is copied or inspected here.
    this.rootView = rootView;
    this.circularProgressbar = circularProgressbar;
    this.divider = divider;
    this.flShimmer1 = flShimmer1;
    this.flShimmer2 = flShimmer2;
    this.flShimmer3 = flShimmer3;
    this.flShimmer4 = flShimmer4;
    this.flShimmer5 = flShimmer5;
    this.ivBitcoin = ivBitcoin;
    this.ivCopy = ivCopy;
    this.ivDeposit = ivDeposit;
    this.ivDownArrow = ivDownArrow;
    this.ivShare = ivShare;
    this.ivSwap = ivSwap;
    this.ivUpArrow = ivUpArrow;
    this.ivWithdraw = ivWithdraw;
    this.llBficCoinPrice = llBficCoinPrice;
    this.llBottomRightBloc = llBottomRightBloc;
    this.llBtnBlock = llBtnBlock;
    this.llDeposit = llDeposit;
    this.llRightBlock = llRightBlock;
    this.llSwap = llSwap;
    this.llTotalEarnedBfic = llTotalEarnedBfic;
    this.llUsdEarned = llUsdEarned;
    this.llWithdraw = llWithdraw;
    this.llleftBlock = llleftBlock;
    this.parent = parent;
    this.rlAccInfo = rlAccInfo;
    this.rlBlockHidden = rlBlockHidden;
    this.rlWalletInfo = rlWalletInfo;
    this.rvWallet = rvWallet;
    this.shimmerLayout = shimmerLayout;
    this.swipeLayout = swipeLayout;
    this.titleWalletValue = titleWalletValue;
    this.tvAvailableBLV = tvAvailableBLV;
    this.tvAvailableBfic = tvAvailableBfic;
    this.tvBFICPrice = tvBFICPrice;
    this.tvBLVPrice = tvBLVPrice;
    this.tvWalletAddressLabel = tvWalletAddressLabel;
    this.tvWalletBalance = tvWalletBalance;
    this.tvWalletLabel = tvWalletLabel;
    this.tvWalletValue = tvWalletValue;
    this.tvlblAvailableBLV = tvlblAvailableBLV;
    this.tvlblAvailableBfic = tvlblAvailableBfic;
    this.tvlblBLVPrice = tvlblBLVPrice;
    this.tvlblBficPrice = tvlblBficPrice;
    this.tvlblWalletBalance = tvlblWalletBalance;
    this.tvlblWalletValue = tvlblWalletValue;
  }

  /**
   * Returns RelativeLayout, narrower than the View that ViewBinding declares, so callers of this
   * class need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same object that was given to bind; no lookup happens here.
    return rootView;
  }

  /**
   * Inflates without a container, so the root gets no layout params from a parent and stays
   * detached. Use the three-argument form when the eventual parent is known.
   */
  @NonNull
  public static FragmentYourWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false keeps the precondition of the other overload satisfied, since
    // addView is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYourWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is wanted. With true,
    // LayoutInflater would return the parent instead of the layout's own root, and bind would then
    // search and cast the wrong view. The parent is still passed so the root gets layout params
    // suited to it.
    View root = inflater.inflate(R.layout.fragment_your_wallet, parent, false);
    // Precondition: attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so it receives the same root either way and the result does
    // not depend on attachToParent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all required ids, not only one from inflate. The root
   * itself must be a RelativeLayout, or the casts for parent and the constructor throw
   * ClassCastException.
   */
  @NonNull
  public static FragmentYourWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // This labelled block is the single failure exit. Any break skips the return and lands on the
    // error report after the block, with id still holding the id that was not found.
    missingId: {
      id = R.id.circularProgressbar;
      // findChildViewById searches the views under the root. A null result means the tree has no
      // view with this id, and the break leaves id pointing at it.
      View circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }
      // Binds the included layout at once, before the remaining lookups. If its own inner views
      // are missing, that nested bind fails first and reports its own missing id, so the later
      // checks here never run.
      LoadingViewLayoutBinding binding_circularProgressbar = LoadingViewLayoutBinding.bind(circularProgressbar);

      // Each remaining lookup follows the same pattern in field order: assign id, search, break on
      // null. For example, if ivCopy were absent, every lookup up to ivBitcoin succeeds, id is
      // left as R.id.ivCopy, and the message names ivCopy even if later views are also missing.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flShimmer1;
      ShimmerFrameLayout flShimmer1 = ViewBindings.findChildViewById(rootView, id);
      if (flShimmer1 == null) {
        break missingId;
      }

      id = R.id.flShimmer2;
      ShimmerFrameLayout flShimmer2 = ViewBindings.findChildViewById(rootView, id);
      if (flShimmer2 == null) {
        break missingId;
      }

      id = R.id.flShimmer3;
      ShimmerFrameLayout flShimmer3 = ViewBindings.findChildViewById(rootView, id);
      if (flShimmer3 == null) {
        break missingId;
      }

      id = R.id.flShimmer4;
      ShimmerFrameLayout flShimmer4 = ViewBindings.findChildViewById(rootView, id);
      if (flShimmer4 == null) {
        break missingId;
      }

      id = R.id.flShimmer5;
      ShimmerFrameLayout flShimmer5 = ViewBindings.findChildViewById(rootView, id);
      if (flShimmer5 == null) {
        break missingId;
      }

      id = R.id.ivBitcoin;
      ImageView ivBitcoin = ViewBindings.findChildViewById(rootView, id);
      if (ivBitcoin == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivDeposit;
      ImageView ivDeposit = ViewBindings.findChildViewById(rootView, id);
      if (ivDeposit == null) {
        break missingId;
      }

      id = R.id.ivDownArrow;
      ImageView ivDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownArrow == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivSwap;
      ImageView ivSwap = ViewBindings.findChildViewById(rootView, id);
      if (ivSwap == null) {
        break missingId;
      }

      id = R.id.ivUpArrow;
      ImageView ivUpArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUpArrow == null) {
        break missingId;
      }

      id = R.id.ivWithdraw;
      ImageView ivWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdraw == null) {
        break missingId;
      }

      id = R.id.llBficCoinPrice;
      LinearLayout llBficCoinPrice = ViewBindings.findChildViewById(rootView, id);
      if (llBficCoinPrice == null) {
        break missingId;
      }

      id = R.id.llBottomRightBloc;
      LinearLayout llBottomRightBloc = ViewBindings.findChildViewById(rootView, id);
      if (llBottomRightBloc == null) {
        break missingId;
      }

      id = R.id.llBtnBlock;
      LinearLayout llBtnBlock = ViewBindings.findChildViewById(rootView, id);
      if (llBtnBlock == null) {
        break missingId;
      }

      id = R.id.llDeposit;
      LinearLayout llDeposit = ViewBindings.findChildViewById(rootView, id);
      if (llDeposit == null) {
        break missingId;
      }

      id = R.id.llRightBlock;
      LinearLayout llRightBlock = ViewBindings.findChildViewById(rootView, id);
      if (llRightBlock == null) {
        break missingId;
      }

      id = R.id.llSwap;
      LinearLayout llSwap = ViewBindings.findChildViewById(rootView, id);
      if (llSwap == null) {
        break missingId;
      }

      id = R.id.llTotalEarnedBfic;
      LinearLayout llTotalEarnedBfic = ViewBindings.findChildViewById(rootView, id);
      if (llTotalEarnedBfic == null) {
        break missingId;
      }

      id = R.id.llUsdEarned;
      LinearLayout llUsdEarned = ViewBindings.findChildViewById(rootView, id);
      if (llUsdEarned == null) {
        break missingId;
      }

      id = R.id.llWithdraw;
      LinearLayout llWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (llWithdraw == null) {
        break missingId;
      }

      id = R.id.llleftBlock;
      LinearLayout llleftBlock = ViewBindings.findChildViewById(rootView, id);
      if (llleftBlock == null) {
        break missingId;
      }

      // No lookup and no null check: the root is non-null by contract, so only the cast can fail
      // here.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.rlAccInfo;
      // The generic lookup returns whatever type is assigned; the implicit cast to
      // ConstraintLayout happens at this assignment.
      ConstraintLayout rlAccInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlAccInfo == null) {
        break missingId;
      }

      id = R.id.rlBlockHidden;
      RelativeLayout rlBlockHidden = ViewBindings.findChildViewById(rootView, id);
      if (rlBlockHidden == null) {
        break missingId;
      }

      id = R.id.rlWalletInfo;
      RelativeLayout rlWalletInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlWalletInfo == null) {
        break missingId;
      }

      id = R.id.rvWallet;
      // A missing rvWallet stops binding here just like any other view; no view is optional in
      // this layout.
      RecyclerView rvWallet = ViewBindings.findChildViewById(rootView, id);
      if (rvWallet == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.titleWalletValue;
      TextView titleWalletValue = ViewBindings.findChildViewById(rootView, id);
      if (titleWalletValue == null) {
        break missingId;
      }

      id = R.id.tvAvailableBLV;
      TextView tvAvailableBLV = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBLV == null) {
        break missingId;
      }

      id = R.id.tvAvailableBfic;
      TextView tvAvailableBfic = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBfic == null) {
        break missingId;
      }

      id = R.id.tvBFICPrice;
      TextView tvBFICPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBFICPrice == null) {
        break missingId;
      }

      id = R.id.tvBLVPrice;
      TextView tvBLVPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBLVPrice == null) {
        break missingId;
      }

      id = R.id.tvWalletAddressLabel;
      TextView tvWalletAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddressLabel == null) {
        break missingId;
      }

      id = R.id.tvWalletBalance;
      TextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      id = R.id.tvWalletLabel;
      TextView tvWalletLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletLabel == null) {
        break missingId;
      }

      id = R.id.tvWalletValue;
      TextView tvWalletValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletValue == null) {
        break missingId;
      }

      id = R.id.tvlblAvailableBLV;
      TextView tvlblAvailableBLV = ViewBindings.findChildViewById(rootView, id);
      if (tvlblAvailableBLV == null) {
        break missingId;
      }

      id = R.id.tvlblAvailableBfic;
      TextView tvlblAvailableBfic = ViewBindings.findChildViewById(rootView, id);
      if (tvlblAvailableBfic == null) {
        break missingId;
      }

      id = R.id.tvlblBLVPrice;
      TextView tvlblBLVPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvlblBLVPrice == null) {
        break missingId;
      }

      id = R.id.tvlblBficPrice;
      TextView tvlblBficPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvlblBficPrice == null) {
        break missingId;
      }

      id = R.id.tvlblWalletBalance;
      TextView tvlblWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvlblWalletBalance == null) {
        break missingId;
      }

      id = R.id.tvlblWalletValue;
      TextView tvlblWalletValue = ViewBindings.findChildViewById(rootView, id);
      if (tvlblWalletValue == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all arguments are non-null as the NonNull
      // fields require. The root is cast a second time for rootView, and the same object fills
      // parent.
      return new FragmentYourWalletBinding((RelativeLayout) rootView, binding_circularProgressbar,
          divider, flShimmer1, flShimmer2, flShimmer3, flShimmer4, flShimmer5, ivBitcoin, ivCopy,
          ivDeposit, ivDownArrow, ivShare, ivSwap, ivUpArrow, ivWithdraw, llBficCoinPrice,
          llBottomRightBloc, llBtnBlock, llDeposit, llRightBlock, llSwap, llTotalEarnedBfic,
          llUsdEarned, llWithdraw, llleftBlock, parent, rlAccInfo, rlBlockHidden, rlWalletInfo,
          rvWallet, shimmerLayout, swipeLayout, titleWalletValue, tvAvailableBLV, tvAvailableBfic,
          tvBFICPrice, tvBLVPrice, tvWalletAddressLabel, tvWalletBalance, tvWalletLabel,
          tvWalletValue, tvlblAvailableBLV, tvlblAvailableBfic, tvlblBLVPrice, tvlblBficPrice,
          tvlblWalletBalance, tvlblWalletValue);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, for a
    // readable message. This line is reached only through a break, so id always holds the view
    // that bind failed to find.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast instead of returning null or a partly filled binding. The error therefore
    // surfaces at bind or inflate time rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
