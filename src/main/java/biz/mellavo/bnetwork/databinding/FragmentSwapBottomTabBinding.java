/*
 * Holds typed references to the views of the fragment_swap_bottom_tab layout, whose root is a
 * RelativeLayout. Inflating passes the new tree to bind, which looks up each required child by ID
 * in a fixed order and wraps the included loading layout in LoadingViewLayoutBinding. Bind calls
 * the private constructor only when every lookup has succeeded. A missing ID stops bind with a
 * NullPointerException naming that ID, so a built object never holds a null field.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

public final class FragmentSwapBottomTabBinding implements ViewBinding {
  /**
   * This is a nested binding rather than a view. The same ID and binding type appear in
   * FragmentSwapBinding, but each lookup is scoped to its own root, so the two do not clash.
   */
  @NonNull
  public final LoadingViewLayoutBinding circularProgressbar;

  @NonNull
  public final View divider;

  @NonNull
  public final ShimmerFrameLayout flShimmer5;

  @NonNull
  public final ShimmerFrameLayout flShimmerBtns;

  @NonNull
  public final ImageView ivDeposit;

  @NonNull
  public final ImageView ivSwap;

  @NonNull
  public final ImageView ivWithdraw;

  @NonNull
  public final LinearLayout llBtnBlock;

  @NonNull
  public final LinearLayout llDeposit;

  @NonNull
  public final LinearLayout llSwap;

  @NonNull
  public final LinearLayout llWithdraw;

  @NonNull
  public final LinearLayout llbtns;

  @NonNull
  public final MaterialButton makeofferBtn;

  @NonNull
  public final MaterialButton myoffersBtn;

  @NonNull
  public final NestedScrollView nestScroll;

  @NonNull
  public final RecyclerView rvWallet;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * The constructor is private and reached only from bind. Arguments must stay in the order of the
   * call there, since several share a type such as LinearLayout or ShimmerFrameLayout, and a swap
   * would still compile.
   */
  private FragmentSwapBottomTabBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingViewLayoutBinding circularProgressbar, @NonNull View divider,
      @NonNull ShimmerFrameLayout flShimmer5, @NonNull ShimmerFrameLayout flShimmerBtns,
      @NonNull ImageView ivDeposit, @NonNull ImageView ivSwap, @NonNull ImageView ivWithdraw,
      @NonNull LinearLayout llBtnBlock, @NonNull LinearLayout llDeposit,
      @NonNull LinearLayout llSwap, @NonNull LinearLayout llWithdraw, @NonNull LinearLayout llbtns,
      @NonNull MaterialButton makeofferBtn, @NonNull MaterialButton myoffersBtn,
      @NonNull NestedScrollView nestScroll, @NonNull RecyclerView rvWallet,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.circularProgressbar = circularProgressbar;
    this.divider = divider;
    this.flShimmer5 = flShimmer5;
    this.flShimmerBtns = flShimmerBtns;
    this.ivDeposit = ivDeposit;
    this.ivSwap = ivSwap;
    this.ivWithdraw = ivWithdraw;
    this.llBtnBlock = llBtnBlock;
    this.llDeposit = llDeposit;
    this.llSwap = llSwap;
    this.llWithdraw = llWithdraw;
    this.llbtns = llbtns;
    this.makeofferBtn = makeofferBtn;
    this.myoffersBtn = myoffersBtn;
    this.nestScroll = nestScroll;
    this.rvWallet = rvWallet;
    this.shimmerLayout = shimmerLayout;
    this.swipeLayout = swipeLayout;
  }

  /**
   * Returns the RelativeLayout that bind cast and stored, the root of the whole tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public static FragmentSwapBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwapBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by addView below, which
    // keeps the return value as the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_swap_bottom_tab, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers passing true must
    // supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose subtree carries these IDs. findChildViewById searches below rootView,
   * not rootView itself, and yields null for an absent ID, which sends control to the break.
   */
  @NonNull
  public static FragmentSwapBottomTabBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // id is set before each lookup so the failing one is known. With circularProgressbar and
      // divider found but flShimmer5 absent, the block ends at the flShimmer5 check holding
      // R.id.flShimmer5, and none of the later IDs are looked up.
      id = R.id.circularProgressbar;
      View circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }
      // The constructor receives this binding, not the raw view, so callers reach the loading
      // layout's views through circularProgressbar.
      LoadingViewLayoutBinding binding_circularProgressbar = LoadingViewLayoutBinding.bind(circularProgressbar);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flShimmer5;
      ShimmerFrameLayout flShimmer5 = ViewBindings.findChildViewById(rootView, id);
      if (flShimmer5 == null) {
        break missingId;
      }

      id = R.id.flShimmerBtns;
      ShimmerFrameLayout flShimmerBtns = ViewBindings.findChildViewById(rootView, id);
      if (flShimmerBtns == null) {
        break missingId;
      }

      id = R.id.ivDeposit;
      // The generic lookup casts at this assignment, so a view under this ID that is not an
      // ImageView throws ClassCastException rather than being reported as missing.
      ImageView ivDeposit = ViewBindings.findChildViewById(rootView, id);
      if (ivDeposit == null) {
        break missingId;
      }

      id = R.id.ivSwap;
      ImageView ivSwap = ViewBindings.findChildViewById(rootView, id);
      if (ivSwap == null) {
        break missingId;
      }

      id = R.id.ivWithdraw;
      ImageView ivWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdraw == null) {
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

      id = R.id.llSwap;
      LinearLayout llSwap = ViewBindings.findChildViewById(rootView, id);
      if (llSwap == null) {
        break missingId;
      }

      id = R.id.llWithdraw;
      LinearLayout llWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (llWithdraw == null) {
        break missingId;
      }

      id = R.id.llbtns;
      LinearLayout llbtns = ViewBindings.findChildViewById(rootView, id);
      if (llbtns == null) {
        break missingId;
      }

      id = R.id.makeofferBtn;
      MaterialButton makeofferBtn = ViewBindings.findChildViewById(rootView, id);
      if (makeofferBtn == null) {
        break missingId;
      }

      id = R.id.myoffersBtn;
      MaterialButton myoffersBtn = ViewBindings.findChildViewById(rootView, id);
      if (myoffersBtn == null) {
        break missingId;
      }

      id = R.id.nestScroll;
      NestedScrollView nestScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestScroll == null) {
        break missingId;
      }

      id = R.id.rvWallet;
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

      // Reached only after all eighteen lookups succeed; the cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new FragmentSwapBottomTabBinding((RelativeLayout) rootView, binding_circularProgressbar,
          divider, flShimmer5, flShimmerBtns, ivDeposit, ivSwap, ivWithdraw, llBtnBlock, llDeposit,
          llSwap, llWithdraw, llbtns, makeofferBtn, myoffersBtn, nestScroll, rvWallet, shimmerLayout,
          swipeLayout);
    }
    // Only a break reaches here; the numeric id is turned into its package:type/entry resource
    // name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout that loses any of these IDs fails at once instead of at a
    // later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
