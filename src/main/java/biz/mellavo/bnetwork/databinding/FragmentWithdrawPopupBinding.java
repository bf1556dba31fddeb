/*
 * Gives typed access to the views of the withdraw popup layout so callers avoid repeated ID
 * lookups. A caller either inflates the layout through an inflate overload or passes an existing
 * root to bind; both paths end in bind, which finds each required child by ID and throws if any is
 * absent. On success every public field refers to a non-null view below the root returned by
 * getRoot, and the object holds no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentWithdrawPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnBFIC;

  @NonNull
  public final MaterialButton btnBLV;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llSortByStatusBlock;

  @NonNull
  public final RelativeLayout llTitleBlock;

  @NonNull
  public final RecyclerView rvBtns;

  @NonNull
  public final TextView tvChooseAsset;

  @NonNull
  public final TextView tvDepositDescription;

  @NonNull
  public final TextView tvMainTitle;

  private FragmentWithdrawPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnBFIC, @NonNull MaterialButton btnBLV,
      @NonNull MaterialButton btnConfirm, @NonNull ImageView ivClose,
      @NonNull LinearLayout llSortByStatusBlock, @NonNull RelativeLayout llTitleBlock,
      @NonNull RecyclerView rvBtns, @NonNull TextView tvChooseAsset,
      @NonNull TextView tvDepositDescription, @NonNull TextView tvMainTitle) {
    this.rootView = rootView;
    this.btnBFIC = btnBFIC;
    this.btnBLV = btnBLV;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.llSortByStatusBlock = llSortByStatusBlock;
    this.llTitleBlock = llTitleBlock;
    this.rvBtns = rvBtns;
    this.tvChooseAsset = tvChooseAsset;
    this.tvDepositDescription = tvDepositDescription;
    this.tvMainTitle = tvMainTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into LayoutParams, and the
    // new hierarchy stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is fixed to false, so the root gets LayoutParams built
    // for that parent while inflate still returns the layout's own root rather than the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_withdraw_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawPopupBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and control breaks out of the
    // labeled block, id still holds the ID of the missing view.
    int id;
    // Lookups run in field-name order and stop at the first null, so only one missing view is
    // reported; if both ivClose and rvBtns are absent, the message names ivClose.
    missingId: {
      id = R.id.btnBFIC;
      MaterialButton btnBFIC = ViewBindings.findChildViewById(rootView, id);
      if (btnBFIC == null) {
        break missingId;
      }

      id = R.id.btnBLV;
      MaterialButton btnBLV = ViewBindings.findChildViewById(rootView, id);
      if (btnBLV == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llSortByStatusBlock;
      LinearLayout llSortByStatusBlock = ViewBindings.findChildViewById(rootView, id);
      if (llSortByStatusBlock == null) {
        break missingId;
      }

      id = R.id.llTitleBlock;
      RelativeLayout llTitleBlock = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBlock == null) {
        break missingId;
      }

      id = R.id.rvBtns;
      RecyclerView rvBtns = ViewBindings.findChildViewById(rootView, id);
      if (rvBtns == null) {
        break missingId;
      }

      id = R.id.tvChooseAsset;
      TextView tvChooseAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAsset == null) {
        break missingId;
      }

      id = R.id.tvDepositDescription;
      TextView tvDepositDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositDescription == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      return new FragmentWithdrawPopupBinding((RelativeLayout) rootView, btnBFIC, btnBLV,
          btnConfirm, ivClose, llSortByStatusBlock, llTitleBlock, rvBtns, tvChooseAsset,
          tvDepositDescription, tvMainTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
