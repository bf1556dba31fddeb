/*
 * Holds typed references to the twenty child views of the fragment_deposit_blv layout, so callers
 * can reach them without repeated lookups. Either inflate overload builds the layout's view tree
 * and passes it to bind. bind finds each required child by ID, in field order, and builds the
 * instance only if every one is present. The first view that is not found stops the search and
 * raises a NullPointerException naming that view's resource name. All fields are final, so an
 * instance never changes after construction, and getRoot exposes the RelativeLayout at the top of
 * the tree.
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
import com.google.android.material.divider.MaterialDivider;

public final class FragmentDepositBlvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivWalletAddressQRCode;

  @NonNull
  public final LinearLayout llLinkBlock;

  @NonNull
  public final RelativeLayout rlValuesInfoBlock;

  /**
   * Although it sits beside RelativeLayout fields, this view is a LinearLayout, so code that sets
   * layout params on its children must use LinearLayout.LayoutParams.
   */
  @NonNull
  public final LinearLayout rlWalletInfo;

  @NonNull
  public final TextView tvDepositDescription;

  @NonNull
  public final TextView tvDepositWarning;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvMaximumDepositHeading;

  @NonNull
  public final TextView tvMaximumDepositValue;

  @NonNull
  public final TextView tvMinimumDepositHeading;

  @NonNull
  public final TextView tvMinimumDepositValue;

  /**
   * Bound from the resource ID tvPurchase_blv, whose name differs from the field name by the
   * underscore, so a text search for one will not find the other.
   */
  @NonNull
  public final TextView tvPurchaseBlv;

  @NonNull
  public final TextView tvRemainingLimitHeading;

  @NonNull
  public final TextView tvRemainingLimitValue;

  @NonNull
  public final TextView tvWalletAddressLabel;

  @NonNull
  public final TextView tvWalletLabel;

  /**
   * Private, so instances come only from bind, which passes each view after checking it is
   * non-null.
   */
  private FragmentDepositBlvBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull MaterialDivider divider,
      @NonNull ImageView ivCopy, @NonNull ImageView ivShare,
      @NonNull ImageView ivWalletAddressQRCode, @NonNull LinearLayout llLinkBlock,
      @NonNull RelativeLayout rlValuesInfoBlock, @NonNull LinearLayout rlWalletInfo,
      @NonNull TextView tvDepositDescription, @NonNull TextView tvDepositWarning,
      @NonNull TextView tvLink, @NonNull TextView tvMaximumDepositHeading,
      @NonNull TextView tvMaximumDepositValue, @NonNull TextView tvMinimumDepositHeading,
      @NonNull TextView tvMinimumDepositValue, @NonNull TextView tvPurchaseBlv,
      @NonNull TextView tvRemainingLimitHeading, @NonNull TextView tvRemainingLimitValue,
      @NonNull TextView tvWalletAddressLabel, @NonNull TextView tvWalletLabel) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.divider = divider;
    this.ivCopy = ivCopy;
    this.ivShare = ivShare;
    this.ivWalletAddressQRCode = ivWalletAddressQRCode;
    this.llLinkBlock = llLinkBlock;
    this.rlValuesInfoBlock = rlValuesInfoBlock;
    this.rlWalletInfo = rlWalletInfo;
    this.tvDepositDescription = tvDepositDescription;
    this.tvDepositWarning = tvDepositWarning;
    this.tvLink = tvLink;
    this.tvMaximumDepositHeading = tvMaximumDepositHeading;
    this.tvMaximumDepositValue = tvMaximumDepositValue;
    this.tvMinimumDepositHeading = tvMinimumDepositHeading;
    this.tvMinimumDepositValue = tvMinimumDepositValue;
    this.tvPurchaseBlv = tvPurchaseBlv;
    this.tvRemainingLimitHeading = tvRemainingLimitHeading;
    this.tvRemainingLimitValue = tvRemainingLimitValue;
    this.tvWalletAddressLabel = tvWalletAddressLabel;
    this.tvWalletLabel = tvWalletLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received as rootView, after the cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentDepositBlvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's layout params from the XML are not resolved
    // against any container; the caller must supply params when adding the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositBlvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent; parent, when given, still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.fragment_deposit_blv, parent, false);
    if (attachToParent) {
      // Attaching here keeps root, not parent, as the view handed to bind; parent must be non-null
      // whenever attachToParent is true or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositBlvBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the throw below report the right view: if
      // btnConfirm is found but divider is not, the block exits with id equal to R.id.divider and
      // none of the later lookups run.
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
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

      id = R.id.tvDepositDescription;
      TextView tvDepositDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositDescription == null) {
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

      id = R.id.tvMaximumDepositHeading;
      TextView tvMaximumDepositHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvMaximumDepositHeading == null) {
        break missingId;
      }

      id = R.id.tvMaximumDepositValue;
      TextView tvMaximumDepositValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaximumDepositValue == null) {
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

      id = R.id.tvPurchase_blv;
      TextView tvPurchaseBlv = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseBlv == null) {
        break missingId;
      }

      id = R.id.tvRemainingLimitHeading;
      TextView tvRemainingLimitHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingLimitHeading == null) {
        break missingId;
      }

      id = R.id.tvRemainingLimitValue;
      TextView tvRemainingLimitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingLimitValue == null) {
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

      // Reached only when all twenty lookups succeed; the cast requires the layout root to be a
      // RelativeLayout, and any other root type fails here with a ClassCastException instead of
      // the missing-view error.
      return new FragmentDepositBlvBinding((RelativeLayout) rootView, btnConfirm, divider, ivCopy,
          ivShare, ivWalletAddressQRCode, llLinkBlock, rlValuesInfoBlock, rlWalletInfo,
          tvDepositDescription, tvDepositWarning, tvLink, tvMaximumDepositHeading,
          tvMaximumDepositValue, tvMinimumDepositHeading, tvMinimumDepositValue, tvPurchaseBlv,
          tvRemainingLimitHeading, tvRemainingLimitValue, tvWalletAddressLabel, tvWalletLabel);
    }
    // Reached only through a break, so id holds the first missing view; getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout variant lacking any of these IDs fails here, at bind time, rather than later when
    // the field would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
