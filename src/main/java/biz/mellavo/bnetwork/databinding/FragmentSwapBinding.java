/*
 * Holds typed references to the views of the fragment_swap layout, so callers reach them through
 * fields instead of repeated lookups. Both inflate methods build the view tree and pass it to
 * bind. Bind finds each required child by ID, wraps the two included layouts in their own binding
 * classes, and only then calls the private constructor. Because construction happens only after
 * every lookup succeeds, a FragmentSwapBinding never exists with a missing view; a layout lacking
 * any ID fails in bind with a NullPointerException. The root must be a ConstraintLayout, since
 * bind casts it to one.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSwapBinding implements ViewBinding {
  @NonNull
  public final MaterialButton btn;

  /**
   * This is not a raw view: bind wraps the found child in LoadingViewLayoutBinding, so the
   * included layout's own views are reached through this nested binding.
   */
  @NonNull
  public final LoadingViewLayoutBinding circularProgressbar;

  /**
   * This is also a nested binding, built by ItemEmptyDatasetBinding.bind from the child found
   * under R.id.emptyData.
   */
  @NonNull
  public final ItemEmptyDatasetBinding emptyData;

  @NonNull
  public final TextInputEditText etFirstAmount;

  @NonNull
  public final TextInputEditText etPwd;

  @NonNull
  public final TextInputEditText etRePwd;

  @NonNull
  public final TextInputEditText etSecondAmount;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final RelativeLayout flSwapPay;

  @NonNull
  public final TextView lblNetwork;

  @NonNull
  public final TextView lblNetworkEnd;

  @NonNull
  public final TextView lblPwd;

  @NonNull
  public final TextView lblSwapRequest;

  @NonNull
  public final TextView lblTop;

  @NonNull
  public final RelativeLayout llFirstAmount;

  @NonNull
  public final RelativeLayout llSecondAmount;

  @NonNull
  public final TextView retypePwd;

  @NonNull
  public final RelativeLayout rlCoin;

  @NonNull
  public final RelativeLayout rlCoinEnd;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlempty;

  @NonNull
  public final RecyclerView rvSwaps;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final TextView selectCoinDropdown;

  @NonNull
  public final TextView selectCoinDropdownEnd;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextInputLayout tilPwd;

  @NonNull
  public final TextInputLayout tilRePwd;

  /**
   * Despite the tv prefix, this field is a TextInputLayout, as is tvSecondAmount; go by the
   * declared type when calling its methods.
   */
  @NonNull
  public final TextInputLayout tvFirstAmount;

  @NonNull
  public final TextView tvRateFirst;

  @NonNull
  public final TextView tvRateSecond;

  @NonNull
  public final TextInputLayout tvSecondAmount;

  /**
   * The constructor is private, so bind is the only way to build an instance. The argument order
   * must match the call in bind exactly: many parameters share a type, and a swap would still
   * compile but wire the wrong views.
   */
  private FragmentSwapBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btn,
      @NonNull LoadingViewLayoutBinding circularProgressbar,
      @NonNull ItemEmptyDatasetBinding emptyData, @NonNull TextInputEditText etFirstAmount,
      @NonNull TextInputEditText etPwd, @NonNull TextInputEditText etRePwd,
      @NonNull TextInputEditText etSecondAmount, @NonNull View firstDivider,
      @NonNull RelativeLayout flSwapPay, @NonNull TextView lblNetwork,
      @NonNull TextView lblNetworkEnd, @NonNull TextView lblPwd, @NonNull TextView lblSwapRequest,
      @NonNull TextView lblTop, @NonNull RelativeLayout llFirstAmount,
      @NonNull RelativeLayout llSecondAmount, @NonNull TextView retypePwd,
      @NonNull RelativeLayout rlCoin, @NonNull RelativeLayout rlCoinEnd,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlempty,
      @NonNull RecyclerView rvSwaps, @NonNull NestedScrollView scrollView,
      @NonNull View secondDivider, @NonNull TextView selectCoinDropdown,
      @NonNull TextView selectCoinDropdownEnd, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextInputLayout tilPwd, @NonNull TextInputLayout tilRePwd,
      @NonNull TextInputLayout tvFirstAmount, @NonNull TextView tvRateFirst,
      @NonNull TextView tvRateSecond, @NonNull TextInputLayout tvSecondAmount) {
    this.rootView = rootView;
    this.btn = btn;
    this.circularProgressbar = circularProgressbar;
    this.emptyData = emptyData;
    this.etFirstAmount = etFirstAmount;
    this.etPwd = etPwd;
    this.etRePwd = etRePwd;
    this.etSecondAmount = etSecondAmount;
    this.firstDivider = firstDivider;
    this.flSwapPay = flSwapPay;
    this.lblNetwork = lblNetwork;
    this.lblNetworkEnd = lblNetworkEnd;
    this.lblPwd = lblPwd;
    this.lblSwapRequest = lblSwapRequest;
    this.lblTop = lblTop;
    this.llFirstAmount = llFirstAmount;
    this.llSecondAmount = llSecondAmount;
    this.retypePwd = retypePwd;
    this.rlCoin = rlCoin;
    this.rlCoinEnd = rlCoinEnd;
    this.rlTop = rlTop;
    this.rlempty = rlempty;
    this.rvSwaps = rvSwaps;
    this.scrollView = scrollView;
    this.secondDivider = secondDivider;
    this.selectCoinDropdown = selectCoinDropdown;
    this.selectCoinDropdownEnd = selectCoinDropdownEnd;
    this.shimmerLayout = shimmerLayout;
    this.tilPwd = tilPwd;
    this.tilRePwd = tilRePwd;
    this.tvFirstAmount = tvFirstAmount;
    this.tvRateFirst = tvRateFirst;
    this.tvRateSecond = tvRateSecond;
    this.tvSecondAmount = tvSecondAmount;
  }

  /**
   * Returns the same ConstraintLayout that bind was given, the top of the view tree whose children
   * the fields point to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Declared after getRoot but assigned first in the constructor; where a field sits in the source
   * has no effect on when it is set here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentSwapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. The parent is used
    // only to build fitting layout parameters, and the view is added by hand below, so inflate
    // returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_swap, parent, false);
    // When attachToParent is true, the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view still throws from bind, but by then the
    // root may already sit in the parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree matches fragment_swap, not only one made by inflate.
   * ViewBindings.findChildViewById searches the children below rootView, not rootView itself, and
   * returns null when no view has the ID.
   */
  @NonNull
  public static FragmentSwapBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Each step stores the ID in id before the lookup, so a break reports exactly the view that
      // failed. For example, if btn is found but circularProgressbar is not, the block exits at
      // that check with id equal to R.id.circularProgressbar, and every later lookup is skipped.
      id = R.id.btn;
      // findChildViewById is generic, so its result is cast to the local's type at this
      // assignment. A view with the right ID but another class throws ClassCastException here
      // rather than breaking out as missing.
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.circularProgressbar;
      View circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }
      // The found view is passed to LoadingViewLayoutBinding.bind, and the constructor receives
      // the resulting binding, not the view itself.
      LoadingViewLayoutBinding binding_circularProgressbar = LoadingViewLayoutBinding.bind(circularProgressbar);

      id = R.id.emptyData;
      View emptyData = ViewBindings.findChildViewById(rootView, id);
      if (emptyData == null) {
        break missingId;
      }
      // Follows the same pattern for the empty-state include: the constructor stores the
      // ItemEmptyDatasetBinding, so callers reach that layout's root and children through it.
      ItemEmptyDatasetBinding binding_emptyData = ItemEmptyDatasetBinding.bind(emptyData);

      id = R.id.etFirstAmount;
      TextInputEditText etFirstAmount = ViewBindings.findChildViewById(rootView, id);
      if (etFirstAmount == null) {
        break missingId;
      }

      id = R.id.etPwd;
      TextInputEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.etRePwd;
      TextInputEditText etRePwd = ViewBindings.findChildViewById(rootView, id);
      if (etRePwd == null) {
        break missingId;
      }

      id = R.id.etSecondAmount;
      TextInputEditText etSecondAmount = ViewBindings.findChildViewById(rootView, id);
      if (etSecondAmount == null) {
        break missingId;
      }

      id = R.id.firstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.flSwapPay;
      RelativeLayout flSwapPay = ViewBindings.findChildViewById(rootView, id);
      if (flSwapPay == null) {
        break missingId;
      }

      id = R.id.lblNetwork;
      TextView lblNetwork = ViewBindings.findChildViewById(rootView, id);
      if (lblNetwork == null) {
        break missingId;
      }

      id = R.id.lblNetworkEnd;
      TextView lblNetworkEnd = ViewBindings.findChildViewById(rootView, id);
      if (lblNetworkEnd == null) {
        break missingId;
      }

      id = R.id.lblPwd;
      TextView lblPwd = ViewBindings.findChildViewById(rootView, id);
      if (lblPwd == null) {
        break missingId;
      }

      id = R.id.lblSwapRequest;
      TextView lblSwapRequest = ViewBindings.findChildViewById(rootView, id);
      if (lblSwapRequest == null) {
        break missingId;
      }

      id = R.id.lblTop;
      TextView lblTop = ViewBindings.findChildViewById(rootView, id);
      if (lblTop == null) {
        break missingId;
      }

      id = R.id.llFirstAmount;
      RelativeLayout llFirstAmount = ViewBindings.findChildViewById(rootView, id);
      if (llFirstAmount == null) {
        break missingId;
      }

      id = R.id.llSecondAmount;
      RelativeLayout llSecondAmount = ViewBindings.findChildViewById(rootView, id);
      if (llSecondAmount == null) {
        break missingId;
      }

      id = R.id.retypePwd;
      TextView retypePwd = ViewBindings.findChildViewById(rootView, id);
      if (retypePwd == null) {
        break missingId;
      }

      id = R.id.rlCoin;
      RelativeLayout rlCoin = ViewBindings.findChildViewById(rootView, id);
      if (rlCoin == null) {
        break missingId;
      }

      id = R.id.rlCoinEnd;
      RelativeLayout rlCoinEnd = ViewBindings.findChildViewById(rootView, id);
      if (rlCoinEnd == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlempty;
      RelativeLayout rlempty = ViewBindings.findChildViewById(rootView, id);
      if (rlempty == null) {
        break missingId;
      }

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

      id = R.id.secondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.selectCoinDropdown;
      TextView selectCoinDropdown = ViewBindings.findChildViewById(rootView, id);
      if (selectCoinDropdown == null) {
        break missingId;
      }

      id = R.id.selectCoinDropdownEnd;
      TextView selectCoinDropdownEnd = ViewBindings.findChildViewById(rootView, id);
      if (selectCoinDropdownEnd == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tilPwd;
      TextInputLayout tilPwd = ViewBindings.findChildViewById(rootView, id);
      if (tilPwd == null) {
        break missingId;
      }

      id = R.id.tilRePwd;
      TextInputLayout tilRePwd = ViewBindings.findChildViewById(rootView, id);
      if (tilRePwd == null) {
        break missingId;
      }

      id = R.id.tvFirstAmount;
      TextInputLayout tvFirstAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstAmount == null) {
        break missingId;
      }

      id = R.id.tvRateFirst;
      TextView tvRateFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvRateFirst == null) {
        break missingId;
      }

      id = R.id.tvRateSecond;
      TextView tvRateSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvRateSecond == null) {
        break missingId;
      }

      id = R.id.tvSecondAmount;
      TextInputLayout tvSecondAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondAmount == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast throws ClassCastException if the
      // root handed to bind is not a ConstraintLayout.
      return new FragmentSwapBinding((ConstraintLayout) rootView, btn, binding_circularProgressbar,
          binding_emptyData, etFirstAmount, etPwd, etRePwd, etSecondAmount, firstDivider, flSwapPay,
          lblNetwork, lblNetworkEnd, lblPwd, lblSwapRequest, lblTop, llFirstAmount, llSecondAmount,
          retypePwd, rlCoin, rlCoinEnd, rlTop, rlempty, rvSwaps, scrollView, secondDivider,
          selectCoinDropdown, selectCoinDropdownEnd, shimmerLayout, tilPwd, tilRePwd, tvFirstAmount,
          tvRateFirst, tvRateSecond, tvSecondAmount);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, in package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException naming the first missing view, so a layout
    // that drops or renames any bound ID fails at bind time rather than later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
