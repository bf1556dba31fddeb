/*
 * Gives typed access to the views of the fragment_stake_amount layout: an amount field inside its
 * text-input layout, balance and amount labels, a shimmer placeholder, an available-amount row and
 * a progress button. inflate builds the tree and passes its root to bind. bind looks up nine
 * children in a fixed order and throws at the first one missing, naming its resource. The private
 * constructor only stores the views, so the binding keeps no other state, and the root must be a
 * ConstraintLayout.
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

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of the fragment_stake_amount layout: the amount field, the balance and fee rows
 * and the stake button.
 */
public final class FragmentStakeAmountBinding implements ViewBinding {
  /**
   * The view given to bind, exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout availableRl;

  @NonNull
  public final CircularProgressButton btnDeposit;

  /**
   * The editable text view, as opposed to tilAmount, the TextInputLayout that wraps it and shows
   * its hint and error.
   */
  @NonNull
  public final TextInputEditText etAmount;

  /**
   * ShimmerFrameLayout is a container from the Shimmer library, so the views it wraps are reached
   * through the tree, not through this field.
   */
  @NonNull
  public final ShimmerFrameLayout flShimmer;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextView tvBLVBalance;

  @NonNull
  public final TextView tvCryptoAmount;

  @NonNull
  public final TextView tvCryptoAmountName;

  @NonNull
  public final TextView tvlblamountleft;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   */
  private FragmentStakeAmountBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout availableRl, @NonNull CircularProgressButton btnDeposit, @NonNull TextInputEditText etAmount, @NonNull ShimmerFrameLayout flShimmer, @NonNull TextInputLayout tilAmount, @NonNull TextView tvBLVBalance, @NonNull TextView tvCryptoAmount, @NonNull TextView tvCryptoAmountName, @NonNull TextView tvlblamountleft) {
    this.rootView = rootView;
    this.availableRl = availableRl;
    this.btnDeposit = btnDeposit;
    this.etAmount = etAmount;
    this.flShimmer = flShimmer;
    this.tilAmount = tilAmount;
    this.tvBLVBalance = tvBLVBalance;
    this.tvCryptoAmount = tvCryptoAmount;
    this.tvCryptoAmountName = tvCryptoAmountName;
    this.tvlblamountleft = tvlblamountleft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStakeAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStakeAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the layout root for bind. When attaching was
    // requested, the addView below does it.
    View root = inflater.inflate(R.layout.fragment_stake_amount, parent, false);
    if (attachToParent) {
      // Used whenever attachToParent is true, so a parent is required then despite the nullable
      // annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStakeAmountBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after an early exit it holds the ID that was not found.
    int id;
    // Any null lookup jumps past the return to the exception below. The views are checked in the
    // order listed, so only the first missing one is reported.
    missingId: {
      id = R.id.availableRl;
      RelativeLayout availableRl = ViewBindings.findChildViewById(rootView, id);
      if (availableRl == null) {
        break missingId;
      }

      id = R.id.btnDeposit;
      // CircularProgressButton comes from a third-party loading-button library. The lookup
      // succeeds only if the view with this ID is of that type, or a ClassCastException follows.
      CircularProgressButton btnDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeposit == null) {
        break missingId;
      }

      id = R.id.etAmount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.flShimmer;
      ShimmerFrameLayout flShimmer = ViewBindings.findChildViewById(rootView, id);
      if (flShimmer == null) {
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

      id = R.id.tvlblamountleft;
      TextView tvlblamountleft = ViewBindings.findChildViewById(rootView, id);
      if (tvlblamountleft == null) {
        break missingId;
      }

      // Reached only once all nine views are found. The cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentStakeAmountBinding((ConstraintLayout) rootView, availableRl, btnDeposit, etAmount, flShimmer, tilAmount, tvBLVBalance, tvCryptoAmount, tvCryptoAmountName, tvlblamountleft);
    }
    // This local shares the label's name, which Java allows because labels have their own
    // namespace. getResourceName turns the failed ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
