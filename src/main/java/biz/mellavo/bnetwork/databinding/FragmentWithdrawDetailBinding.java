/*
 * Binds the views of the withdraw detail layout to typed fields so callers can reach each one
 * without repeated id lookups. Instances come only from inflate or bind. Inflate builds the view
 * tree from the layout resource and hands its root to bind. Bind looks up every required child by
 * id in a fixed order and, if all are present, passes them to the private constructor. A single
 * missing child stops the lookup and raises a NullPointerException naming that child's resource.
 * Once built, the object holds only final references and keeps no other state.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the root RelativeLayout and 35 child views found under it; every field is assigned once in
 * the constructor and never reassigned.
 */
public final class FragmentWithdrawDetailBinding implements ViewBinding {
  /**
   * Kept private and read only through getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The constructor is the only writer of these public fields, and bind calls it only after every
   * lookup returned non-null, so none of them is ever null.
   */
  @NonNull
  public final MaterialButton btnCopyAll;

  @NonNull
  public final ProgressBar circularProgressbar;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final RelativeLayout llHash;

  @NonNull
  public final RelativeLayout llName;

  @NonNull
  public final RelativeLayout llTransfer;

  @NonNull
  public final RelativeLayout llamount;

  @NonNull
  public final RelativeLayout llcharges;

  @NonNull
  public final RelativeLayout lldt;

  @NonNull
  public final RelativeLayout llfromAddress;

  @NonNull
  public final RelativeLayout llstatus;

  @NonNull
  public final RelativeLayout lltoAddress;

  @NonNull
  public final RelativeLayout lltype;

  @NonNull
  public final RelativeLayout rlwithdrawData;

  @NonNull
  public final TextView tvChangePwd;

  @NonNull
  public final TextView tvHash;

  @NonNull
  public final TextView tvHashlbl;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final TextView tvTransferlbl;

  @NonNull
  public final TextView tvamount;

  @NonNull
  public final TextView tvamountlbl;

  @NonNull
  public final TextView tvcharges;

  @NonNull
  public final TextView tvchargeslbl;

  @NonNull
  public final TextView tvdt;

  @NonNull
  public final TextView tvdtlbl;

  @NonNull
  public final TextView tvfromAddress;

  @NonNull
  public final TextView tvfromAddresslbl;

  @NonNull
  public final TextView tvidlbl;

  @NonNull
  public final TextView tvstatus;

  @NonNull
  public final TextView tvstatuslbl;

  @NonNull
  public final TextView tvtoAddress;

  @NonNull
  public final TextView tvtoAddresslbl;

  @NonNull
  public final TextView tvtype;

  @NonNull
  public final TextView tvtypelbl;

  /**
   * Private so that bind is the only way in, which is what backs the NonNull promise on every
   * argument. Parameter order must match the argument order in the call inside bind: many
   * parameters share a type, so a swap would still compile but wire the wrong view to a field.
   */
  private FragmentWithdrawDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnCopyAll, @NonNull ProgressBar circularProgressbar,
      @NonNull ImageView ivCopy, @NonNull RelativeLayout llHash, @NonNull RelativeLayout llName,
      @NonNull RelativeLayout llTransfer, @NonNull RelativeLayout llamount,
      @NonNull RelativeLayout llcharges, @NonNull RelativeLayout lldt,
      @NonNull RelativeLayout llfromAddress, @NonNull RelativeLayout llstatus,
      @NonNull RelativeLayout lltoAddress, @NonNull RelativeLayout lltype,
      @NonNull RelativeLayout rlwithdrawData, @NonNull TextView tvChangePwd, @NonNull TextView tvHash,
      @NonNull TextView tvHashlbl, @NonNull TextView tvId, @NonNull TextView tvTransfer,
      @NonNull TextView tvTransferlbl, @NonNull TextView tvamount, @NonNull TextView tvamountlbl,
      @NonNull TextView tvcharges, @NonNull TextView tvchargeslbl, @NonNull TextView tvdt,
      @NonNull TextView tvdtlbl, @NonNull TextView tvfromAddress, @NonNull TextView tvfromAddresslbl,
      @NonNull TextView tvidlbl, @NonNull TextView tvstatus, @NonNull TextView tvstatuslbl,
      @NonNull TextView tvtoAddress, @NonNull TextView tvtoAddresslbl, @NonNull TextView tvtype,
      @NonNull TextView tvtypelbl) {
    this.rootView = rootView;
    this.btnCopyAll = btnCopyAll;
    this.circularProgressbar = circularProgressbar;
    this.ivCopy = ivCopy;
    this.llHash = llHash;
    this.llName = llName;
    this.llTransfer = llTransfer;
    this.llamount = llamount;
    this.llcharges = llcharges;
    this.lldt = lldt;
    this.llfromAddress = llfromAddress;
    this.llstatus = llstatus;
    this.lltoAddress = lltoAddress;
    this.lltype = lltype;
    this.rlwithdrawData = rlwithdrawData;
    this.tvChangePwd = tvChangePwd;
    this.tvHash = tvHash;
    this.tvHashlbl = tvHashlbl;
    this.tvId = tvId;
    this.tvTransfer = tvTransfer;
    this.tvTransferlbl = tvTransferlbl;
    this.tvamount = tvamount;
    this.tvamountlbl = tvamountlbl;
    this.tvcharges = tvcharges;
    this.tvchargeslbl = tvchargeslbl;
    this.tvdt = tvdt;
    this.tvdtlbl = tvdtlbl;
    this.tvfromAddress = tvfromAddress;
    this.tvfromAddresslbl = tvfromAddresslbl;
    this.tvidlbl = tvidlbl;
    this.tvstatus = tvstatus;
    this.tvstatuslbl = tvstatuslbl;
    this.tvtoAddress = tvtoAddress;
    this.tvtoAddresslbl = tvtoAddresslbl;
    this.tvtype = tvtype;
    this.tvtypelbl = tvtypelbl;
  }

  /**
   * Satisfies ViewBinding and narrows the return type to RelativeLayout, so callers need no cast
   * to use layout-specific methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent, so the new tree is not attached to anything and gets
   * no layout params from a parent.
   */
  @NonNull
  public static FragmentWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced directly. When
   * false, parent may be null and is only used by the inflater to build layout params for the
   * root.
   */
  @NonNull
  public static FragmentWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so the inflater returns the layout's own root. With true,
    // LayoutInflater would return the parent instead, and bind would search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_withdraw_detail, parent, false);
    // Attaching by hand afterwards gives the same placement as inflating with attachment while
    // keeping the reference to the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree. rootView must be a RelativeLayout, or the cast at the end
   * throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static FragmentWithdrawDetailBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets every null check share one exit. Only a complete set of views reaches
    // the return inside it, and the code after the block is reached only through a break.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one in
      // this sequence is reported. Fixing it and running again may reveal the next.
      id = R.id.btnCopyAll;
      MaterialButton btnCopyAll = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyAll == null) {
        break missingId;
      }

      id = R.id.circularProgressbar;
      ProgressBar circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.llHash;
      RelativeLayout llHash = ViewBindings.findChildViewById(rootView, id);
      if (llHash == null) {
        break missingId;
      }

      id = R.id.llName;
      RelativeLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llTransfer;
      RelativeLayout llTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llTransfer == null) {
        break missingId;
      }

      id = R.id.llamount;
      RelativeLayout llamount = ViewBindings.findChildViewById(rootView, id);
      if (llamount == null) {
        break missingId;
      }

      id = R.id.llcharges;
      RelativeLayout llcharges = ViewBindings.findChildViewById(rootView, id);
      if (llcharges == null) {
        break missingId;
      }

      id = R.id.lldt;
      RelativeLayout lldt = ViewBindings.findChildViewById(rootView, id);
      if (lldt == null) {
        break missingId;
      }

      id = R.id.llfromAddress;
      RelativeLayout llfromAddress = ViewBindings.findChildViewById(rootView, id);
      if (llfromAddress == null) {
        break missingId;
      }

      id = R.id.llstatus;
      RelativeLayout llstatus = ViewBindings.findChildViewById(rootView, id);
      if (llstatus == null) {
        break missingId;
      }

      id = R.id.lltoAddress;
      RelativeLayout lltoAddress = ViewBindings.findChildViewById(rootView, id);
      if (lltoAddress == null) {
        break missingId;
      }

      id = R.id.lltype;
      RelativeLayout lltype = ViewBindings.findChildViewById(rootView, id);
      if (lltype == null) {
        break missingId;
      }

      id = R.id.rlwithdrawData;
      RelativeLayout rlwithdrawData = ViewBindings.findChildViewById(rootView, id);
      if (rlwithdrawData == null) {
        break missingId;
      }

      id = R.id.tvChangePwd;
      TextView tvChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePwd == null) {
        break missingId;
      }

      // Example: if the layout lacks tvHash but has every view checked above it, id is set to
      // R.id.tvHash, the lookup returns null, and the break skips all later lookups and the
      // constructor. The exception message then ends in id/tvHash.
      id = R.id.tvHash;
      TextView tvHash = ViewBindings.findChildViewById(rootView, id);
      if (tvHash == null) {
        break missingId;
      }

      id = R.id.tvHashlbl;
      TextView tvHashlbl = ViewBindings.findChildViewById(rootView, id);
      if (tvHashlbl == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvTransfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      id = R.id.tvTransferlbl;
      TextView tvTransferlbl = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferlbl == null) {
        break missingId;
      }

      id = R.id.tvamount;
      TextView tvamount = ViewBindings.findChildViewById(rootView, id);
      if (tvamount == null) {
        break missingId;
      }

      id = R.id.tvamountlbl;
      TextView tvamountlbl = ViewBindings.findChildViewById(rootView, id);
      if (tvamountlbl == null) {
        break missingId;
      }

      id = R.id.tvcharges;
      TextView tvcharges = ViewBindings.findChildViewById(rootView, id);
      if (tvcharges == null) {
        break missingId;
      }

      id = R.id.tvchargeslbl;
      TextView tvchargeslbl = ViewBindings.findChildViewById(rootView, id);
      if (tvchargeslbl == null) {
        break missingId;
      }

      id = R.id.tvdt;
      TextView tvdt = ViewBindings.findChildViewById(rootView, id);
      if (tvdt == null) {
        break missingId;
      }

      id = R.id.tvdtlbl;
      TextView tvdtlbl = ViewBindings.findChildViewById(rootView, id);
      if (tvdtlbl == null) {
        break missingId;
      }

      id = R.id.tvfromAddress;
      TextView tvfromAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvfromAddress == null) {
        break missingId;
      }

      id = R.id.tvfromAddresslbl;
      TextView tvfromAddresslbl = ViewBindings.findChildViewById(rootView, id);
      if (tvfromAddresslbl == null) {
        break missingId;
      }

      id = R.id.tvidlbl;
      TextView tvidlbl = ViewBindings.findChildViewById(rootView, id);
      if (tvidlbl == null) {
        break missingId;
      }

      id = R.id.tvstatus;
      TextView tvstatus = ViewBindings.findChildViewById(rootView, id);
      if (tvstatus == null) {
        break missingId;
      }

      id = R.id.tvstatuslbl;
      TextView tvstatuslbl = ViewBindings.findChildViewById(rootView, id);
      if (tvstatuslbl == null) {
        break missingId;
      }

      id = R.id.tvtoAddress;
      TextView tvtoAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvtoAddress == null) {
        break missingId;
      }

      id = R.id.tvtoAddresslbl;
      TextView tvtoAddresslbl = ViewBindings.findChildViewById(rootView, id);
      if (tvtoAddresslbl == null) {
        break missingId;
      }

      id = R.id.tvtype;
      TextView tvtype = ViewBindings.findChildViewById(rootView, id);
      if (tvtype == null) {
        break missingId;
      }

      id = R.id.tvtypelbl;
      TextView tvtypelbl = ViewBindings.findChildViewById(rootView, id);
      if (tvtypelbl == null) {
        break missingId;
      }

      // Reached only when all 35 lookups succeeded. The root's type is not checked before this
      // cast, so a root of another type passes every lookup and fails only here.
      return new FragmentWithdrawDetailBinding((RelativeLayout) rootView, btnCopyAll,
          circularProgressbar, ivCopy, llHash, llName, llTransfer, llamount, llcharges, lldt,
          llfromAddress, llstatus, lltoAddress, lltype, rlwithdrawData, tvChangePwd, tvHash,
          tvHashlbl, tvId, tvTransfer, tvTransferlbl, tvamount, tvamountlbl, tvcharges, tvchargeslbl,
          tvdt, tvdtlbl, tvfromAddress, tvfromAddresslbl, tvidlbl, tvstatus, tvstatuslbl, tvtoAddress,
          tvtoAddresslbl, tvtype, tvtypelbl);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message tells a maintainer which view to add to the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
