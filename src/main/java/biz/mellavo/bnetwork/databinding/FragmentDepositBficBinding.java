/*
 * Holds typed references to thirteen views of the deposit layout under its RelativeLayout root: a
 * MaterialButton, two ImageViews, two LinearLayout and one RelativeLayout container, and seven
 * TextViews. The inflate overloads read the layout and pass its root to bind. bind checks each id
 * in the order of the fields and calls the private constructor only when none is missing. The
 * first missing id is reported through a NullPointerException carrying its resource name, so every
 * field of a returned instance is set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

import com.google.android.material.button.MaterialButton;

@SuppressWarnings("ALL")
public final class FragmentDepositBficBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivWalletAddressQRCode;

  @NonNull
  public final LinearLayout llLinkBlock;

  @NonNull
  public final RelativeLayout rlValuesInfoBlock;

  /**
   * Typed LinearLayout, and bind assigns the view found under R.id.rlWalletInfo to that type, so
   * the layout element must be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout rlWalletInfo;

  @NonNull
  public final TextView tvDepositWarning;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvMinimumDepositHeading;

  @NonNull
  public final TextView tvMinimumDepositValue;

  @NonNull
  public final TextView tvPurchaseBlv;

  @NonNull
  public final TextView tvWalletAddressLabel;

  @NonNull
  public final TextView tvWalletLabel;

  private FragmentDepositBficBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull ImageView ivCopy,
      @NonNull ImageView ivWalletAddressQRCode, @NonNull LinearLayout llLinkBlock,
      @NonNull RelativeLayout rlValuesInfoBlock, @NonNull LinearLayout rlWalletInfo,
      @NonNull TextView tvDepositWarning, @NonNull TextView tvLink,
      @NonNull TextView tvMinimumDepositHeading, @NonNull TextView tvMinimumDepositValue,
      @NonNull TextView tvPurchaseBlv, @NonNull TextView tvWalletAddressLabel,
      @NonNull TextView tvWalletLabel) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivCopy = ivCopy;
    this.ivWalletAddressQRCode = ivWalletAddressQRCode;
    this.llLinkBlock = llLinkBlock;
    this.rlValuesInfoBlock = rlValuesInfoBlock;
    this.rlWalletInfo = rlWalletInfo;
    this.tvDepositWarning = tvDepositWarning;
    this.tvLink = tvLink;
    this.tvMinimumDepositHeading = tvMinimumDepositHeading;
    this.tvMinimumDepositValue = tvMinimumDepositValue;
    this.tvPurchaseBlv = tvPurchaseBlv;
    this.tvWalletAddressLabel = tvWalletAddressLabel;
    this.tvWalletLabel = tvWalletLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositBficBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositBficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToRoot false makes inflate return the layout root,
    // which bind needs for its cast.
    View root = inflater.inflate(R.layout.fragment_deposit_bfic, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    // Since the attach happens before bind, a missing id leaves the view already added when bind
    // throws.
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositBficBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id tracks the current lookup. If btnConfirm, ivCopy and ivWalletAddressQRCode are found but
    // llLinkBlock is not, id is R.id.llLinkBlock at the break, and the nine lookups after it never
    // run.
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivWalletAddressQRCode;
      ImageView ivWalletAddressQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletAddressQRCode == null) {
        break missingId;
      }

      id = R.id.llLinkBlock;
      LinearLayout llLinkBlock = ViewBindings.findChildViewById(rootView, id);
      if (llLinkBlock == null) {
        break missingId;
      }

      id = R.id.rlValuesInfoBlock;
      RelativeLayout rlValuesInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (rlValuesInfoBlock == null) {
        break missingId;
      }

      id = R.id.rlWalletInfo;
      LinearLayout rlWalletInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlWalletInfo == null) {
        break missingId;
      }

      id = R.id.tvDepositWarning;
      TextView tvDepositWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositWarning == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvMinimumDepositHeading;
      TextView tvMinimumDepositHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimumDepositHeading == null) {
        break missingId;
      }

      id = R.id.tvMinimumDepositValue;
      TextView tvMinimumDepositValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimumDepositValue == null) {
        break missingId;
      }

      // This id's name, tvPurchase_blv, differs from the field name tvPurchaseBlv, so renaming the
      // id in the layout means changing this lookup rather than the field.
      id = R.id.tvPurchase_blv;
      TextView tvPurchaseBlv = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseBlv == null) {
        break missingId;
      }

      id = R.id.tvWalletAddressLabel;
      TextView tvWalletAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddressLabel == null) {
        break missingId;
      }

      id = R.id.tvWalletLabel;
      TextView tvWalletLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletLabel == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast to RelativeLayout fails with a
      // ClassCastException if the layout has another root type.
      return new FragmentDepositBficBinding((RelativeLayout) rootView, btnConfirm, ivCopy,
          ivWalletAddressQRCode, llLinkBlock, rlValuesInfoBlock, rlWalletInfo, tvDepositWarning,
          tvLink, tvMinimumDepositHeading, tvMinimumDepositValue, tvPurchaseBlv,
          tvWalletAddressLabel, tvWalletLabel);
    }
    // getResourceName turns the last attempted id into its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
