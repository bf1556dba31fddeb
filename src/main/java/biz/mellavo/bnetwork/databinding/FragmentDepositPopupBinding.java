/*
 * Binds the ten child views of the fragment_deposit_popup layout to final fields: three buttons, a
 * close icon, two container layouts, a RecyclerView and three text views. inflate builds the view
 * tree and passes it to bind. bind looks up each view by ID in declaration order and constructs
 * the binding only when every one is found; otherwise it throws a NullPointerException naming the
 * first missing ID. getRoot returns the top-level RelativeLayout.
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

public final class FragmentDepositPopupBinding implements ViewBinding {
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

  /**
   * Typed as RelativeLayout, so children placed in it take RelativeLayout.LayoutParams.
   */
  @NonNull
  public final RelativeLayout llTitleBlock;

  /**
   * Bound with no adapter or layout manager; the caller must set both before the list can show
   * items.
   */
  @NonNull
  public final RecyclerView rvBtns;

  @NonNull
  public final TextView tvChooseAsset;

  @NonNull
  public final TextView tvDepositDescription;

  @NonNull
  public final TextView tvMainTitle;

  private FragmentDepositPopupBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentDepositPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's XML layout
    // params are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects,
    // whatever parent is.
    View root = inflater.inflate(R.layout.fragment_deposit_popup, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositPopupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Example: if btnBFIC and btnBLV are found but btnConfirm is not, the block exits with id
      // equal to R.id.btnConfirm and the remaining seven lookups are skipped.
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

      // Reached only after all ten lookups succeed; the cast fails with a ClassCastException if
      // the layout root is not a RelativeLayout.
      return new FragmentDepositPopupBinding((RelativeLayout) rootView, btnBFIC, btnBLV, btnConfirm,
          ivClose, llSortByStatusBlock, llTitleBlock, rvBtns, tvChooseAsset, tvDepositDescription,
          tvMainTitle);
    }
    // Only a break reaches this point, so id names the first missing view, and its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
