/*
 * Holds typed references to the views of the swap deposit layout, including an amount entry made
 * of a TextInputLayout and a TextInputEditText. The inflate overloads inflate
 * R.layout.fragment_swap_deposit and hand the root to bind. Bind looks up each required child by
 * id in a fixed order and throws, naming the first one missing; otherwise it builds the instance
 * through the private constructor. The loading indicator is exposed as a nested
 * LoadingViewLayoutBinding, which bind builds from the view with id circularProgressbar.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSwapDepositBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout availableRl;

  @NonNull
  public final MaterialButton btn;

  /**
   * This is a nested binding, not a view, so that layout's own child views are reached through its
   * fields.
   */
  @NonNull
  public final LoadingViewLayoutBinding circularProgressbar;

  @NonNull
  public final TextInputEditText etFirstAmount;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final RelativeLayout flSwapPay;

  @NonNull
  public final TextView lblSwapRequest;

  @NonNull
  public final RelativeLayout llFirstAmount;

  @NonNull
  public final RelativeLayout rlCoin;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView selectCoinDropdown;

  @NonNull
  public final TextView tvCryptoAmountName;

  /**
   * Typed as TextInputLayout rather than TextView. Bind's lookup assigns to this class, so the
   * view with this id in the layout must be one, or binding fails with ClassCastException.
   */
  @NonNull
  public final TextInputLayout tvFirstAmount;

  @NonNull
  public final TextView tvlblamountleft;

  private FragmentSwapDepositBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout availableRl, @NonNull MaterialButton btn,
      @NonNull LoadingViewLayoutBinding circularProgressbar,
      @NonNull TextInputEditText etFirstAmount, @NonNull View firstDivider,
      @NonNull RelativeLayout flSwapPay, @NonNull TextView lblSwapRequest,
      @NonNull RelativeLayout llFirstAmount, @NonNull RelativeLayout rlCoin,
      @NonNull RelativeLayout rlTop, @NonNull TextView selectCoinDropdown,
      @NonNull TextView tvCryptoAmountName, @NonNull TextInputLayout tvFirstAmount,
      @NonNull TextView tvlblamountleft) {
    this.rootView = rootView;
    this.availableRl = availableRl;
    this.btn = btn;
    this.circularProgressbar = circularProgressbar;
    this.etFirstAmount = etFirstAmount;
    this.firstDivider = firstDivider;
    this.flSwapPay = flSwapPay;
    this.lblSwapRequest = lblSwapRequest;
    this.llFirstAmount = llFirstAmount;
    this.rlCoin = rlCoin;
    this.rlTop = rlTop;
    this.selectCoinDropdown = selectCoinDropdown;
    this.tvCryptoAmountName = tvCryptoAmountName;
    this.tvFirstAmount = tvFirstAmount;
    this.tvlblamountleft = tvlblamountleft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, narrowed to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentSwapDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwapDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to give the root matching layout params and is never attached by the
    // inflater. This keeps the returned view as the root, which bind expects; addView attaches it
    // afterwards when asked.
    View root = inflater.inflate(R.layout.fragment_swap_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwapDepositBinding bind(@NonNull View rootView) {
    int id;
    // Id is set before every lookup, so a break leaves it on the id that returned null. Lookups
    // run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.availableRl;
      RelativeLayout availableRl = ViewBindings.findChildViewById(rootView, id);
      if (availableRl == null) {
        break missingId;
      }

      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.circularProgressbar;
      View circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind never receives null; the field stores
      // this wrapper, not the raw view.
      LoadingViewLayoutBinding binding_circularProgressbar = LoadingViewLayoutBinding.bind(circularProgressbar);

      id = R.id.etFirstAmount;
      TextInputEditText etFirstAmount = ViewBindings.findChildViewById(rootView, id);
      if (etFirstAmount == null) {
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

      id = R.id.lblSwapRequest;
      TextView lblSwapRequest = ViewBindings.findChildViewById(rootView, id);
      if (lblSwapRequest == null) {
        break missingId;
      }

      id = R.id.llFirstAmount;
      RelativeLayout llFirstAmount = ViewBindings.findChildViewById(rootView, id);
      if (llFirstAmount == null) {
        break missingId;
      }

      id = R.id.rlCoin;
      RelativeLayout rlCoin = ViewBindings.findChildViewById(rootView, id);
      if (rlCoin == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.selectCoinDropdown;
      TextView selectCoinDropdown = ViewBindings.findChildViewById(rootView, id);
      if (selectCoinDropdown == null) {
        break missingId;
      }

      id = R.id.tvCryptoAmountName;
      TextView tvCryptoAmountName = ViewBindings.findChildViewById(rootView, id);
      if (tvCryptoAmountName == null) {
        break missingId;
      }

      id = R.id.tvFirstAmount;
      TextInputLayout tvFirstAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstAmount == null) {
        break missingId;
      }

      id = R.id.tvlblamountleft;
      TextView tvlblamountleft = ViewBindings.findChildViewById(rootView, id);
      if (tvlblamountleft == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast still requires the root given to bind to
      // be a ConstraintLayout.
      return new FragmentSwapDepositBinding((ConstraintLayout) rootView, availableRl, btn,
          binding_circularProgressbar, etFirstAmount, firstDivider, flSwapPay, lblSwapRequest,
          llFirstAmount, rlCoin, rlTop, selectCoinDropdown, tvCryptoAmountName, tvFirstAmount,
          tvlblamountleft);
    }
    // Example: suppose views up to flSwapPay are found but none has id lblSwapRequest. Then id
    // still equals R.id.lblSwapRequest here, and the exception message ends with that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
