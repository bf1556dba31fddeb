/*
 * Gives typed access to the 19 child views of the withdraw filter popup layout: six buttons, four
 * LinearLayouts, an ImageView and eight TextViews. Construction follows one path. Inflate builds
 * the tree and passes its root to bind. Bind looks up each child in a fixed order and either calls
 * the private constructor with all of them or throws a NullPointerException naming the first one
 * it could not find. The finished object is immutable.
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

public final class FragmentWithdrawFilterPopupBinding implements ViewBinding {
  /**
   * Private; callers read it through getRoot, which returns exactly the view bind was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Assigned only by the constructor, and bind calls it only when every lookup found its view, so
   * these fields are never null.
   */
  @NonNull
  public final MaterialButton btnAmount;

  @NonNull
  public final MaterialButton btnApplyFilter;

  @NonNull
  public final MaterialButton btnAscending;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnDate;

  @NonNull
  public final MaterialButton btnDescending;

  @NonNull
  public final LinearLayout datePickerBlock;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llSortByBlock;

  @NonNull
  public final LinearLayout llSortByOrderBlock;

  @NonNull
  public final LinearLayout llTitleBlock;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndDateValue;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSortBy;

  @NonNull
  public final TextView tvSortByOrder;

  @NonNull
  public final TextView tvSortByTime;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartDateValue;

  /**
   * Reachable only from bind. Six parameters are MaterialButtons and eight are TextViews, so
   * argument order in bind must match this list exactly or views end up in the wrong fields
   * without a compile error.
   */
  private FragmentWithdrawFilterPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnAmount, @NonNull MaterialButton btnApplyFilter,
      @NonNull MaterialButton btnAscending, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnDate, @NonNull MaterialButton btnDescending,
      @NonNull LinearLayout datePickerBlock, @NonNull ImageView ivClose,
      @NonNull LinearLayout llSortByBlock, @NonNull LinearLayout llSortByOrderBlock,
      @NonNull LinearLayout llTitleBlock, @NonNull TextView tvEndDate,
      @NonNull TextView tvEndDateValue, @NonNull TextView tvMainTitle, @NonNull TextView tvSortBy,
      @NonNull TextView tvSortByOrder, @NonNull TextView tvSortByTime, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartDateValue) {
    this.rootView = rootView;
    this.btnAmount = btnAmount;
    this.btnApplyFilter = btnApplyFilter;
    this.btnAscending = btnAscending;
    this.btnCancel = btnCancel;
    this.btnDate = btnDate;
    this.btnDescending = btnDescending;
    this.datePickerBlock = datePickerBlock;
    this.ivClose = ivClose;
    this.llSortByBlock = llSortByBlock;
    this.llSortByOrderBlock = llSortByOrderBlock;
    this.llTitleBlock = llTitleBlock;
    this.tvEndDate = tvEndDate;
    this.tvEndDateValue = tvEndDateValue;
    this.tvMainTitle = tvMainTitle;
    this.tvSortBy = tvSortBy;
    this.tvSortByOrder = tvSortByOrder;
    this.tvSortByTime = tvSortByTime;
    this.tvStartDate = tvStartDate;
    this.tvStartDateValue = tvStartDateValue;
  }

  /**
   * Returns the RelativeLayout type rather than View, so layout-specific calls need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static FragmentWithdrawFilterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent fails at addView, so a parent is required in
   * that case.
   */
  @NonNull
  public static FragmentWithdrawFilterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false so the inflater returns the popup's own root rather than the parent,
    // which keeps bind searching the right tree.
    View root = inflater.inflate(R.layout.fragment_withdraw_filter_popup, parent, false);
    // Adding the view by hand reproduces attachment while keeping the inflated root for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated tree; the root must be a RelativeLayout or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentWithdrawFilterPopupBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // All null checks exit through this label, so the only way past the block is a missing view.
    missingId: {
      // Views are checked in this order, and only the first missing one in it is ever reported.
      id = R.id.btnAmount;
      MaterialButton btnAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnAmount == null) {
        break missingId;
      }

      id = R.id.btnApplyFilter;
      MaterialButton btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btnAscending;
      MaterialButton btnAscending = ViewBindings.findChildViewById(rootView, id);
      if (btnAscending == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDate;
      MaterialButton btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.btnDescending;
      MaterialButton btnDescending = ViewBindings.findChildViewById(rootView, id);
      if (btnDescending == null) {
        break missingId;
      }

      id = R.id.datePickerBlock;
      LinearLayout datePickerBlock = ViewBindings.findChildViewById(rootView, id);
      if (datePickerBlock == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llSortByBlock;
      LinearLayout llSortByBlock = ViewBindings.findChildViewById(rootView, id);
      if (llSortByBlock == null) {
        break missingId;
      }

      id = R.id.llSortByOrderBlock;
      LinearLayout llSortByOrderBlock = ViewBindings.findChildViewById(rootView, id);
      if (llSortByOrderBlock == null) {
        break missingId;
      }

      id = R.id.llTitleBlock;
      LinearLayout llTitleBlock = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBlock == null) {
        break missingId;
      }

      // Example: with every earlier view present but tvEndDate absent, id becomes R.id.tvEndDate,
      // the null check breaks out, and the message names tvEndDate. The 7 later lookups never run.
      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvEndDateValue;
      TextView tvEndDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateValue == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvSortBy;
      TextView tvSortBy = ViewBindings.findChildViewById(rootView, id);
      if (tvSortBy == null) {
        break missingId;
      }

      id = R.id.tvSortByOrder;
      TextView tvSortByOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByOrder == null) {
        break missingId;
      }

      id = R.id.tvSortByTime;
      TextView tvSortByTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByTime == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartDateValue;
      TextView tvStartDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateValue == null) {
        break missingId;
      }

      // Only a root holding all 19 views gets here; the cast is the first check of the root's own
      // type.
      return new FragmentWithdrawFilterPopupBinding((RelativeLayout) rootView, btnAmount,
          btnApplyFilter, btnAscending, btnCancel, btnDate, btnDescending, datePickerBlock, ivClose,
          llSortByBlock, llSortByOrderBlock, llTitleBlock, tvEndDate, tvEndDateValue, tvMainTitle,
          tvSortBy, tvSortByOrder, tvSortByTime, tvStartDate, tvStartDateValue);
    }
    // getResourceName converts the failing id into its package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
