/*
 * Turns an inflated statement filter popup layout into one object with typed references to its
 * buttons, text views, close icon and linear-layout blocks, so callers reach each view through a
 * field instead of a lookup. Both inflate overloads inflate
 * R.layout.fragment_statement_filter_popup and pass the result to bind. Bind looks up every
 * required id under the root and calls the private constructor only when all of them were found.
 * The object never changes after construction, and getRoot hands back the RelativeLayout that the
 * caller places in its window or container.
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

/**
 * Every public view field is final and non-null, because bind returns an instance only after each
 * of its lookups has succeeded; no path builds one with a view left out.
 */
public final class FragmentStatementFilterPopupBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btn3Days;

  @NonNull
  public final MaterialButton btn7Days;

  @NonNull
  public final MaterialButton btnAmount;

  @NonNull
  public final MaterialButton btnAscending;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnCustom;

  @NonNull
  public final MaterialButton btnDate;

  @NonNull
  public final MaterialButton btnDeposit;

  @NonNull
  public final MaterialButton btnDescending;

  @NonNull
  public final MaterialButton btnReward;

  @NonNull
  public final MaterialButton btnWithdrawal;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final LinearLayout llSortBlock;

  @NonNull
  public final LinearLayout llSortByBlock;

  @NonNull
  public final LinearLayout llSortByTimeBlock;

  @NonNull
  public final LinearLayout llTitleBlock;

  @NonNull
  public final MaterialButton teamLevelsBtn;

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
  public final TextView tvSortByType;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartDateValue;

  /**
   * Private so that bind is the only way to get an instance; the arguments arrive in the same
   * order as bind's lookups and are stored unchanged.
   */
  private FragmentStatementFilterPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btn3Days, @NonNull MaterialButton btn7Days,
      @NonNull MaterialButton btnAmount, @NonNull MaterialButton btnAscending,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnCustom,
      @NonNull MaterialButton btnDate, @NonNull MaterialButton btnDeposit,
      @NonNull MaterialButton btnDescending, @NonNull MaterialButton btnReward,
      @NonNull MaterialButton btnWithdrawal, @NonNull ImageView ivClose,
      @NonNull LinearLayout llSort, @NonNull LinearLayout llSortBlock,
      @NonNull LinearLayout llSortByBlock, @NonNull LinearLayout llSortByTimeBlock,
      @NonNull LinearLayout llTitleBlock, @NonNull MaterialButton teamLevelsBtn,
      @NonNull TextView tvEndDate, @NonNull TextView tvEndDateValue, @NonNull TextView tvMainTitle,
      @NonNull TextView tvSortBy, @NonNull TextView tvSortByOrder, @NonNull TextView tvSortByTime,
      @NonNull TextView tvSortByType, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartDateValue) {
    this.rootView = rootView;
    this.btn3Days = btn3Days;
    this.btn7Days = btn7Days;
    this.btnAmount = btnAmount;
    this.btnAscending = btnAscending;
    this.btnCancel = btnCancel;
    this.btnCustom = btnCustom;
    this.btnDate = btnDate;
    this.btnDeposit = btnDeposit;
    this.btnDescending = btnDescending;
    this.btnReward = btnReward;
    this.btnWithdrawal = btnWithdrawal;
    this.ivClose = ivClose;
    this.llSort = llSort;
    this.llSortBlock = llSortBlock;
    this.llSortByBlock = llSortByBlock;
    this.llSortByTimeBlock = llSortByTimeBlock;
    this.llTitleBlock = llTitleBlock;
    this.teamLevelsBtn = teamLevelsBtn;
    this.tvEndDate = tvEndDate;
    this.tvEndDateValue = tvEndDateValue;
    this.tvMainTitle = tvMainTitle;
    this.tvSortBy = tvSortBy;
    this.tvSortByOrder = tvSortByOrder;
    this.tvSortByTime = tvSortByTime;
    this.tvSortByType = tvSortByType;
    this.tvStartDate = tvStartDate;
    this.tvStartDateValue = tvStartDateValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere; the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static FragmentStatementFilterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent only decides whether the root is added to parent afterwards; parent is still
   * handed to the inflater so it can produce layout parameters for the root.
   */
  @NonNull
  public static FragmentStatementFilterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: with attachToRoot true LayoutInflater would return parent
    // instead of the inflated layout, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_statement_filter_popup, parent, false);
    // When attachToParent is true, parent must be non-null, or addView below throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, not only on one made by inflate here; the
   * lookups run in a fixed order and each must return a view.
   */
  @NonNull
  public static FragmentStatementFilterPopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // The labeled block lets each null check jump to the error path with a single break; reaching
    // the return means all 27 lookups succeeded.
    missingId: {
      // id is assigned before each search so that after a break it still names the view that
      // failed.
      id = R.id.btn3Days;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches; the result takes the declared variable's type, so a view of another class
      // under this id fails with a ClassCastException here.
      MaterialButton btn3Days = ViewBindings.findChildViewById(rootView, id);
      if (btn3Days == null) {
        break missingId;
      }

      id = R.id.btn7Days;
      MaterialButton btn7Days = ViewBindings.findChildViewById(rootView, id);
      if (btn7Days == null) {
        break missingId;
      }

      id = R.id.btnAmount;
      MaterialButton btnAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnAmount == null) {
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

      id = R.id.btnCustom;
      MaterialButton btnCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnCustom == null) {
        break missingId;
      }

      id = R.id.btnDate;
      MaterialButton btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.btnDeposit;
      MaterialButton btnDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeposit == null) {
        break missingId;
      }

      id = R.id.btnDescending;
      MaterialButton btnDescending = ViewBindings.findChildViewById(rootView, id);
      if (btnDescending == null) {
        break missingId;
      }

      id = R.id.btnReward;
      MaterialButton btnReward = ViewBindings.findChildViewById(rootView, id);
      if (btnReward == null) {
        break missingId;
      }

      id = R.id.btnWithdrawal;
      MaterialButton btnWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawal == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llSort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.llSortBlock;
      LinearLayout llSortBlock = ViewBindings.findChildViewById(rootView, id);
      if (llSortBlock == null) {
        break missingId;
      }

      id = R.id.llSortByBlock;
      LinearLayout llSortByBlock = ViewBindings.findChildViewById(rootView, id);
      if (llSortByBlock == null) {
        break missingId;
      }

      id = R.id.llSortByTimeBlock;
      LinearLayout llSortByTimeBlock = ViewBindings.findChildViewById(rootView, id);
      if (llSortByTimeBlock == null) {
        break missingId;
      }

      id = R.id.llTitleBlock;
      LinearLayout llTitleBlock = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBlock == null) {
        break missingId;
      }

      id = R.id.teamLevelsBtn;
      MaterialButton teamLevelsBtn = ViewBindings.findChildViewById(rootView, id);
      if (teamLevelsBtn == null) {
        break missingId;
      }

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

      id = R.id.tvSortByType;
      TextView tvSortByType = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByType == null) {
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

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even after all
      // children were found.
      return new FragmentStatementFilterPopupBinding((RelativeLayout) rootView, btn3Days, btn7Days,
          btnAmount, btnAscending, btnCancel, btnCustom, btnDate, btnDeposit, btnDescending,
          btnReward, btnWithdrawal, ivClose, llSort, llSortBlock, llSortByBlock, llSortByTimeBlock,
          llTitleBlock, teamLevelsBtn, tvEndDate, tvEndDateValue, tvMainTitle, tvSortBy,
          tvSortByOrder, tvSortByTime, tvSortByType, tvStartDate, tvStartDateValue);
    }
    // Example: if btn3Days and btn7Days are found but btnAmount is not, id still holds
    // R.id.btnAmount, so the message names btnAmount even if later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives a name of the form package:id/entry, which is appended to the fixed
    // prefix; this path never returns a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
