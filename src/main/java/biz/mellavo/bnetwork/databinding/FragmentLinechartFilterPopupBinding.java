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

public final class FragmentLinechartFilterPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnApplyFilter;

  @NonNull
  public final LinearLayout datePickerBlock;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTitleBlock;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndDateValue;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSortByTime;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartDateValue;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentLinechartFilterPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnApplyFilter, @NonNull LinearLayout datePickerBlock,
      @NonNull ImageView ivClose, @NonNull LinearLayout llTitleBlock, @NonNull TextView tvEndDate,
      @NonNull TextView tvEndDateValue, @NonNull TextView tvMainTitle,
      @NonNull TextView tvSortByTime, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartDateValue) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.datePickerBlock = datePickerBlock;
    this.ivClose = ivClose;
    this.llTitleBlock = llTitleBlock;
    this.tvEndDate = tvEndDate;
    this.tvEndDateValue = tvEndDateValue;
    this.tvMainTitle = tvMainTitle;
    this.tvSortByTime = tvSortByTime;
    this.tvStartDate = tvStartDate;
    this.tvStartDateValue = tvStartDateValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinechartFilterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no container layout
    // parameters until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinechartFilterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater never attaches; attaching happens only through
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_linechart_filter_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinechartFilterPopupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Each step sets id before the lookup, so when a lookup returns null, id names the view that
      // failed at the break.
      id = R.id.btnApplyFilter;
      MaterialButton btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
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

      id = R.id.llTitleBlock;
      LinearLayout llTitleBlock = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBlock == null) {
        break missingId;
      }

      // The start and end date views are checked end first, then the title and sort label, then
      // start. If tvEndDate and tvStartDate were both absent, the exception names tvEndDate.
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

      // Reached only when all ten lookups succeeded. The cast assumes the layout root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new FragmentLinechartFilterPopupBinding((RelativeLayout) rootView, btnApplyFilter,
          datePickerBlock, ivClose, llTitleBlock, tvEndDate, tvEndDateValue, tvMainTitle,
          tvSortByTime, tvStartDate, tvStartDateValue);
    }
    // Turns the int id into its full resource name, for example <package>:id/tvStartDateValue when
    // that text is the first one missing, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
