/*
 * View binding for the fragment_account_activation screen, holding a deposit
 * CircularProgressButton, an included loading view, two shimmer layouts and the balance and
 * coin-price views under a ConstraintLayout root. inflate always inflates without attaching,
 * optionally adds the root to the parent, and then calls bind. bind resolves twelve child ids in a
 * fixed order and returns a holder only when every one is found. Otherwise it throws a
 * NullPointerException naming the first id missing in that order.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentAccountActivationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressButton btnDeposit;

  /**
   * Binding of the included loading layout, not a View. Its views are reached through this object.
   */
  @NonNull
  public final LoadingViewLayoutBinding circularProgressbar;

  /**
   * flShimmer and flShimmer1 are separate shimmer containers, looked up under two distinct ids.
   */
  @NonNull
  public final ShimmerFrameLayout flShimmer;

  @NonNull
  public final ShimmerFrameLayout flShimmer1;

  @NonNull
  public final ImageView ivBitcoin;

  @NonNull
  public final LinearLayout llBficCoinPrice;

  @NonNull
  public final LinearLayout llbalance;

  @NonNull
  public final RelativeLayout rlAccInfo;

  @NonNull
  public final TextView tvBLVBalance;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceLabel;

  @NonNull
  public final TextView tvBficPriceLabel;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. All twelve views
   * are therefore non-null.
   */
  private FragmentAccountActivationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressButton btnDeposit,
      @NonNull LoadingViewLayoutBinding circularProgressbar, @NonNull ShimmerFrameLayout flShimmer,
      @NonNull ShimmerFrameLayout flShimmer1, @NonNull ImageView ivBitcoin,
      @NonNull LinearLayout llBficCoinPrice, @NonNull LinearLayout llbalance,
      @NonNull RelativeLayout rlAccInfo, @NonNull TextView tvBLVBalance,
      @NonNull TextView tvBalance, @NonNull TextView tvBalanceLabel,
      @NonNull TextView tvBficPriceLabel) {
    this.rootView = rootView;
    this.btnDeposit = btnDeposit;
    this.circularProgressbar = circularProgressbar;
    this.flShimmer = flShimmer;
    this.flShimmer1 = flShimmer1;
    this.ivBitcoin = ivBitcoin;
    this.llBficCoinPrice = llBficCoinPrice;
    this.llbalance = llbalance;
    this.rlAccInfo = rlAccInfo;
    this.tvBLVBalance = tvBLVBalance;
    this.tvBalance = tvBalance;
    this.tvBalanceLabel = tvBalanceLabel;
    this.tvBficPriceLabel = tvBficPriceLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the layout root that bind expects. The
    // optional addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountActivationBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id set to the failing id. Lookups run in constructor
    // order, so an earlier missing view hides later ones.
    missingId: {
      id = R.id.btnDeposit;
      CircularProgressButton btnDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeposit == null) {
        break missingId;
      }

      id = R.id.circularProgressbar;
      // The include's root is fetched as a plain View because only LoadingViewLayoutBinding.bind
      // needs it, and the binding is what gets stored.
      View circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }
      LoadingViewLayoutBinding binding_circularProgressbar = LoadingViewLayoutBinding.bind(circularProgressbar);

      id = R.id.flShimmer;
      ShimmerFrameLayout flShimmer = ViewBindings.findChildViewById(rootView, id);
      if (flShimmer == null) {
        break missingId;
      }

      id = R.id.flShimmer1;
      ShimmerFrameLayout flShimmer1 = ViewBindings.findChildViewById(rootView, id);
      if (flShimmer1 == null) {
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

      id = R.id.llbalance;
      LinearLayout llbalance = ViewBindings.findChildViewById(rootView, id);
      if (llbalance == null) {
        break missingId;
      }

      id = R.id.rlAccInfo;
      RelativeLayout rlAccInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlAccInfo == null) {
        break missingId;
      }

      id = R.id.tvBLVBalance;
      TextView tvBLVBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBLVBalance == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceLabel;
      TextView tvBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tvBficPriceLabel;
      TextView tvBficPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBficPriceLabel == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Otherwise a
      // ClassCastException is thrown after all lookups have passed.
      return new FragmentAccountActivationBinding((ConstraintLayout) rootView, btnDeposit,
          binding_circularProgressbar, flShimmer, flShimmer1, ivBitcoin, llBficCoinPrice, llbalance,
          rlAccInfo, tvBLVBalance, tvBalance, tvBalanceLabel, tvBficPriceLabel);
    }
    // getResourceName returns the full package:type/entry name, which is appended to the message.
    // For example, a missing tvBalance reports "...:id/tvBalance".
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
