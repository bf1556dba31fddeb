/*
 * Wraps the donut_graph_your_stats_view layout, whose root is a RelativeLayout, exposing fourteen
 * child views as final public fields: a MaterialButton, a CircularStatusView, two layout
 * containers and ten TextViews. Calls flow from inflate to bind, and bind alone can reach the
 * private constructor. It fetches the views one by one and either succeeds for all of them or
 * throws on the first gap, so no instance ever holds a missing view.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;
import biz.mellavo.bnetwork.common.donutgraph.CircularStatusView;

import com.google.android.material.button.MaterialButton;

public final class DonutGraphYourStatsViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnWithDraw;

  /**
   * Its id is donut_view, which differs in spelling from this field's name.
   */
  @NonNull
  public final CircularStatusView donutView;

  @NonNull
  public final RelativeLayout llBFICInvested;

  @NonNull
  public final LinearLayout llLabelsBlock;

  @NonNull
  public final TextView tvCapitalInvestedLabel;

  @NonNull
  public final TextView tvCapitalInvestedValue;

  @NonNull
  public final TextView tvCapitalLockedLabel;

  @NonNull
  public final TextView tvCapitalLockedValue;

  @NonNull
  public final TextView tvCapitalUnLockedLabel;

  @NonNull
  public final TextView tvCapitalUnLockedValue;

  @NonNull
  public final TextView tvInvestedBFIC;

  @NonNull
  public final TextView tvInvestedTitle;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvTapToCancel;

  /**
   * Private and reached only from bind once every lookup there has returned non-null.
   */
  private DonutGraphYourStatsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnWithDraw, @NonNull CircularStatusView donutView,
      @NonNull RelativeLayout llBFICInvested, @NonNull LinearLayout llLabelsBlock,
      @NonNull TextView tvCapitalInvestedLabel, @NonNull TextView tvCapitalInvestedValue,
      @NonNull TextView tvCapitalLockedLabel, @NonNull TextView tvCapitalLockedValue,
      @NonNull TextView tvCapitalUnLockedLabel, @NonNull TextView tvCapitalUnLockedValue,
      @NonNull TextView tvInvestedBFIC, @NonNull TextView tvInvestedTitle,
      @NonNull TextView tvPercentage, @NonNull TextView tvTapToCancel) {
    this.rootView = rootView;
    this.btnWithDraw = btnWithDraw;
    this.donutView = donutView;
    this.llBFICInvested = llBFICInvested;
    this.llLabelsBlock = llLabelsBlock;
    this.tvCapitalInvestedLabel = tvCapitalInvestedLabel;
    this.tvCapitalInvestedValue = tvCapitalInvestedValue;
    this.tvCapitalLockedLabel = tvCapitalLockedLabel;
    this.tvCapitalLockedValue = tvCapitalLockedValue;
    this.tvCapitalUnLockedLabel = tvCapitalUnLockedLabel;
    this.tvCapitalUnLockedValue = tvCapitalUnLockedValue;
    this.tvInvestedBFIC = tvInvestedBFIC;
    this.tvInvestedTitle = tvInvestedTitle;
    this.tvPercentage = tvPercentage;
    this.tvTapToCancel = tvTapToCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonutGraphYourStatsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent defaults to null and attaching to false, so the returned root stands alone until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonutGraphYourStatsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that the inflater returns this layout's own root;
    // attaching is handled by the branch below.
    View root = inflater.inflate(R.layout.donut_graph_your_stats_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonutGraphYourStatsViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gives every failed check a single exit: break skips the return and falls
    // through to the error code.
    missingId: {
      id = R.id.btnWithDraw;
      // The search covers rootView's descendants; a view whose id differs, or that is absent from
      // the tree, leaves the result null.
      MaterialButton btnWithDraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithDraw == null) {
        break missingId;
      }

      id = R.id.donut_view;
      CircularStatusView donutView = ViewBindings.findChildViewById(rootView, id);
      if (donutView == null) {
        break missingId;
      }

      id = R.id.llBFICInvested;
      RelativeLayout llBFICInvested = ViewBindings.findChildViewById(rootView, id);
      if (llBFICInvested == null) {
        break missingId;
      }

      id = R.id.llLabelsBlock;
      LinearLayout llLabelsBlock = ViewBindings.findChildViewById(rootView, id);
      if (llLabelsBlock == null) {
        break missingId;
      }

      id = R.id.tvCapitalInvestedLabel;
      TextView tvCapitalInvestedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCapitalInvestedLabel == null) {
        break missingId;
      }

      id = R.id.tvCapitalInvestedValue;
      TextView tvCapitalInvestedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCapitalInvestedValue == null) {
        break missingId;
      }

      id = R.id.tvCapitalLockedLabel;
      TextView tvCapitalLockedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCapitalLockedLabel == null) {
        break missingId;
      }

      id = R.id.tvCapitalLockedValue;
      TextView tvCapitalLockedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCapitalLockedValue == null) {
        break missingId;
      }

      id = R.id.tvCapitalUnLockedLabel;
      TextView tvCapitalUnLockedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCapitalUnLockedLabel == null) {
        break missingId;
      }

      id = R.id.tvCapitalUnLockedValue;
      TextView tvCapitalUnLockedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCapitalUnLockedValue == null) {
        break missingId;
      }

      id = R.id.tvInvestedBFIC;
      TextView tvInvestedBFIC = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestedBFIC == null) {
        break missingId;
      }

      id = R.id.tvInvestedTitle;
      TextView tvInvestedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestedTitle == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvTapToCancel;
      // Final check of fourteen; when it passes, the constructor call below has a non-null
      // argument for every field.
      TextView tvTapToCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvTapToCancel == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout fails with ClassCastException if bind is handed a view
      // of another type.
      return new DonutGraphYourStatsViewBinding((RelativeLayout) rootView, btnWithDraw, donutView,
          llBFICInvested, llLabelsBlock, tvCapitalInvestedLabel, tvCapitalInvestedValue,
          tvCapitalLockedLabel, tvCapitalLockedValue, tvCapitalUnLockedLabel, tvCapitalUnLockedValue,
          tvInvestedBFIC, tvInvestedTitle, tvPercentage, tvTapToCancel);
    }
    // Because id is reassigned before each lookup, it names the view that broke out; a missing
    // btnWithDraw would yield a name ending in id/btnWithDraw.
    String missingId = rootView.getResources().getResourceName(id);
    // The message combines a fixed prefix with the resolved name, so the failure shows which view
    // the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
