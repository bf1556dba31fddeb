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

public final class FragmentLevelsFilterPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton addReferralBtn;

  @NonNull
  public final MaterialButton btnActive;

  @NonNull
  public final MaterialButton btnAll;

  @NonNull
  public final MaterialButton btnApplyFilter;

  @NonNull
  public final MaterialButton btnAscending;

  @NonNull
  public final MaterialButton btnDescending;

  @NonNull
  public final MaterialButton btnInActive;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llSortByStatusBlock;

  @NonNull
  public final LinearLayout llSortByTimeBlock;

  @NonNull
  public final LinearLayout llTitleBlock;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSortByStatus;

  @NonNull
  public final TextView tvSortByTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentLevelsFilterPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton addReferralBtn, @NonNull MaterialButton btnActive,
      @NonNull MaterialButton btnAll, @NonNull MaterialButton btnApplyFilter,
      @NonNull MaterialButton btnAscending, @NonNull MaterialButton btnDescending,
      @NonNull MaterialButton btnInActive, @NonNull ImageView ivClose,
      @NonNull LinearLayout llSortByStatusBlock, @NonNull LinearLayout llSortByTimeBlock,
      @NonNull LinearLayout llTitleBlock, @NonNull TextView tvMainTitle,
      @NonNull TextView tvSortByStatus, @NonNull TextView tvSortByTime) {
    this.rootView = rootView;
    this.addReferralBtn = addReferralBtn;
    this.btnActive = btnActive;
    this.btnAll = btnAll;
    this.btnApplyFilter = btnApplyFilter;
    this.btnAscending = btnAscending;
    this.btnDescending = btnDescending;
    this.btnInActive = btnInActive;
    this.ivClose = ivClose;
    this.llSortByStatusBlock = llSortByStatusBlock;
    this.llSortByTimeBlock = llSortByTimeBlock;
    this.llTitleBlock = llTitleBlock;
    this.tvMainTitle = tvMainTitle;
    this.tvSortByStatus = tvSortByStatus;
    this.tvSortByTime = tvSortByTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, so callers can add it to a container or
    // show it in a popup.
    return rootView;
  }

  @NonNull
  public static FragmentLevelsFilterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no container layout parameters
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLevelsFilterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater never attaches on its own; adding to parent happens
    // only through the addView below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_levels_filter_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLevelsFilterPopupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared; if btnActive and ivClose were both
      // absent, btnActive is reported because it is checked first.
      id = R.id.addReferralBtn;
      MaterialButton addReferralBtn = ViewBindings.findChildViewById(rootView, id);
      if (addReferralBtn == null) {
        break missingId;
      }

      id = R.id.btnActive;
      MaterialButton btnActive = ViewBindings.findChildViewById(rootView, id);
      if (btnActive == null) {
        break missingId;
      }

      id = R.id.btnAll;
      MaterialButton btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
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

      id = R.id.btnDescending;
      MaterialButton btnDescending = ViewBindings.findChildViewById(rootView, id);
      if (btnDescending == null) {
        break missingId;
      }

      id = R.id.btnInActive;
      MaterialButton btnInActive = ViewBindings.findChildViewById(rootView, id);
      if (btnInActive == null) {
        break missingId;
      }

      // After the seven buttons come the close icon, the three LinearLayout blocks and the three
      // TextViews, each checked the same way.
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

      id = R.id.tvMainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvSortByStatus;
      TextView tvSortByStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByStatus == null) {
        break missingId;
      }

      id = R.id.tvSortByTime;
      TextView tvSortByTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByTime == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast assumes the layout root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new FragmentLevelsFilterPopupBinding((RelativeLayout) rootView, addReferralBtn,
          btnActive, btnAll, btnApplyFilter, btnAscending, btnDescending, btnInActive, ivClose,
          llSortByStatusBlock, llSortByTimeBlock, llTitleBlock, tvMainTitle, tvSortByStatus,
          tvSortByTime);
    }
    // Turns the int id into its full resource name, for example <package>:id/tvSortByTime when
    // that label is the first one missing, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
