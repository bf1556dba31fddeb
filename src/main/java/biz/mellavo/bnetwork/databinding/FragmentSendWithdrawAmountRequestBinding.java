/*
 * Binds the withdraw-amount request layout, whose root is a ConstraintLayout, to typed fields. The
 * inflate overloads create the tree and pass its root to bind. bind resolves each required id in
 * turn and aborts with the first missing id's resource name; otherwise it calls the private
 * constructor. One entry, circularProgressbar, is an included layout: its view is found like the
 * others and then wrapped by LoadingViewLayoutBinding.bind, so the field holds that nested binding
 * rather than a View.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * All fields are final and filled once from bind; the nested loading binding wraps a view that
 * sits inside the same tree as rootView.
 */
public final class FragmentSendWithdrawAmountRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout availableRl;

  @NonNull
  public final CircularProgressButton btnDeposit;

  /**
   * Held as its own binding object, so callers go through that binding to reach the included
   * layout's views instead of a View found by id.
   */
  @NonNull
  public final LoadingViewLayoutBinding circularProgressbar;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final ImageView ivBitcoin;

  @NonNull
  public final LinearLayout llBficCoinPrice;

  @NonNull
  public final LinearLayout llTotalEarned;

  @NonNull
  public final RelativeLayout rlAccInfo;

  @NonNull
  public final Spinner spinnerCurrency;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextView tvBLVBalance;

  @NonNull
  public final TextView tvBficPriceLabel;

  @NonNull
  public final TextView tvCryptoAmount;

  @NonNull
  public final TextView tvCryptoAmountName;

  @NonNull
  public final TextView tvlblCurrency;

  @NonNull
  public final TextView tvlblamountleft;

  /**
   * Private; bind is the only caller, and only after every lookup and the nested bind have
   * succeeded.
   */
  private FragmentSendWithdrawAmountRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout availableRl, @NonNull CircularProgressButton btnDeposit,
      @NonNull LoadingViewLayoutBinding circularProgressbar, @NonNull TextInputEditText etAmount,
      @NonNull ImageView ivBitcoin, @NonNull LinearLayout llBficCoinPrice,
      @NonNull LinearLayout llTotalEarned, @NonNull RelativeLayout rlAccInfo,
      @NonNull Spinner spinnerCurrency, @NonNull TextInputLayout tilAmount,
      @NonNull TextView tvBLVBalance, @NonNull TextView tvBficPriceLabel,
      @NonNull TextView tvCryptoAmount, @NonNull TextView tvCryptoAmountName,
      @NonNull TextView tvlblCurrency, @NonNull TextView tvlblamountleft) {
    this.rootView = rootView;
    this.availableRl = availableRl;
    this.btnDeposit = btnDeposit;
    this.circularProgressbar = circularProgressbar;
    this.etAmount = etAmount;
    this.ivBitcoin = ivBitcoin;
    this.llBficCoinPrice = llBficCoinPrice;
    this.llTotalEarned = llTotalEarned;
    this.rlAccInfo = rlAccInfo;
    this.spinnerCurrency = spinnerCurrency;
    this.tilAmount = tilAmount;
    this.tvBLVBalance = tvBLVBalance;
    this.tvBficPriceLabel = tvBficPriceLabel;
    this.tvCryptoAmount = tvCryptoAmount;
    this.tvCryptoAmountName = tvCryptoAmountName;
    this.tvlblCurrency = tvlblCurrency;
    this.tvlblamountleft = tvlblamountleft;
  }

  /**
   * Returns the ConstraintLayout root, the ancestor of every view found for the fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendWithdrawAmountRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout parameters are not resolved against a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws; false with a null parent
   * is the plain detached case.
   */
  @NonNull
  public static FragmentSendWithdrawAmountRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root; attaching, when asked, is
    // done by the addView below so bind still receives root.
    View root = inflater.inflate(R.layout.fragment_send_withdraw_amount_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendWithdrawAmountRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: the return at its end is reached only if no lookup breaks out, and id keeps
    // the last attempted id for the message after the block.
    missingId: {
      id = R.id.availableRl;
      RelativeLayout availableRl = ViewBindings.findChildViewById(rootView, id);
      if (availableRl == null) {
        break missingId;
      }

      id = R.id.btnDeposit;
      CircularProgressButton btnDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeposit == null) {
        break missingId;
      }

      // The included layout is looked up as a plain View; a null still breaks out like any other
      // missing view.
      id = R.id.circularProgressbar;
      View circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }
      // Runs right after the null check and before the later lookups, so anything the nested bind
      // throws propagates from here ahead of the checks for etAmount and the rest.
      LoadingViewLayoutBinding binding_circularProgressbar = LoadingViewLayoutBinding.bind(circularProgressbar);

      // If etAmount were missing, id would be R.id.etAmount at the break and the message would
      // name it, even though the loading layout was already bound.
      id = R.id.etAmount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.ivBitcoin;
      ImageView ivBitcoin = ViewBindings.findChildViewById(rootView, id);
      if (ivBitcoin == null) {
        break missingId;
      }

      id = R.id.llBficCoinPrice;
      LinearLayout llBficCoinPrice = ViewBindings.findChildViewById(rootView, id);
      if (llBficCoinPrice == null) {
        break missingId;
      }

      id = R.id.llTotalEarned;
      LinearLayout llTotalEarned = ViewBindings.findChildViewById(rootView, id);
      if (llTotalEarned == null) {
        break missingId;
      }

      id = R.id.rlAccInfo;
      RelativeLayout rlAccInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlAccInfo == null) {
        break missingId;
      }

      id = R.id.spinnerCurrency;
      Spinner spinnerCurrency = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCurrency == null) {
        break missingId;
      }

      id = R.id.tilAmount;
      TextInputLayout tilAmount = ViewBindings.findChildViewById(rootView, id);
      if (tilAmount == null) {
        break missingId;
      }

      id = R.id.tvBLVBalance;
      TextView tvBLVBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBLVBalance == null) {
        break missingId;
      }

      id = R.id.tvBficPriceLabel;
      TextView tvBficPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBficPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvCryptoAmount;
      TextView tvCryptoAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCryptoAmount == null) {
        break missingId;
      }

      id = R.id.tvCryptoAmountName;
      TextView tvCryptoAmountName = ViewBindings.findChildViewById(rootView, id);
      if (tvCryptoAmountName == null) {
        break missingId;
      }

      id = R.id.tvlblCurrency;
      TextView tvlblCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvlblCurrency == null) {
        break missingId;
      }

      id = R.id.tvlblamountleft;
      TextView tvlblamountleft = ViewBindings.findChildViewById(rootView, id);
      if (tvlblamountleft == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root element to be a ConstraintLayout, otherwise
      // ClassCastException is thrown after all lookups passed; the nested binding is passed, not
      // the raw circularProgressbar view.
      return new FragmentSendWithdrawAmountRequestBinding((ConstraintLayout) rootView, availableRl,
          btnDeposit, binding_circularProgressbar, etAmount, ivBitcoin, llBficCoinPrice,
          llTotalEarned, rlAccInfo, spinnerCurrency, tilAmount, tvBLVBalance, tvBficPriceLabel,
          tvCryptoAmount, tvCryptoAmountName, tvlblCurrency, tvlblamountleft);
    }
    // Only reached after a break; the resource name replaces the raw integer so the message
    // identifies the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
