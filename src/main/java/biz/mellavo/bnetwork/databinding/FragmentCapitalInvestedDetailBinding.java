/*
 * Holds typed references to twenty-three views of the capital invested detail layout under its
 * ConstraintLayout root: three buttons, a bar chart, four images, two LinearLayout and four
 * RelativeLayout containers, and nine text views. Either inflate method reads the layout and
 * passes its root to bind. bind looks up each child id in a fixed order and calls the private
 * constructor only when every lookup succeeds. A missing id ends the lookup with a
 * NullPointerException naming that id, so a returned instance has every field set. All fields are
 * final and assigned once, so the object does not change after bind returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.button.MaterialButton;

@SuppressWarnings("ALL")
public final class FragmentCapitalInvestedDetailBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so a layout whose top element is another
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below refers to the view with the same-named id in this layout and is
   * non-null once bind succeeds; callers read them directly instead of calling findViewById.
   */
  @NonNull
  public final MaterialButton btnCustom;

  @NonNull
  public final MaterialButton btnDay10;

  @NonNull
  public final MaterialButton btnDay5;

  @NonNull
  public final BarChart chartBar;

  @NonNull
  public final ImageView ivBitcoin;

  @NonNull
  public final ImageView ivOrange;

  @NonNull
  public final ImageView ivPink;

  @NonNull
  public final ImageView ivPurple;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llTotalEarned;

  @NonNull
  public final RelativeLayout rlAccInfo;

  @NonNull
  public final RelativeLayout rlBarItemDesc;

  @NonNull
  public final RelativeLayout rlLocked;

  @NonNull
  public final RelativeLayout rlUnlocked;

  @NonNull
  public final TextView tvCapInvest;

  @NonNull
  public final TextView tvCapLocked;

  @NonNull
  public final TextView tvCapUnlocked;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInvestedValue;

  @NonNull
  public final TextView tvLockedValue;

  @NonNull
  public final TextView tvTotalLabel;

  @NonNull
  public final TextView tvTotalVale;

  @NonNull
  public final TextView tvUnlockedValue;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null; the constructor stores its 24 arguments without checks.
   */
  private FragmentCapitalInvestedDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCustom, @NonNull MaterialButton btnDay10,
      @NonNull MaterialButton btnDay5, @NonNull BarChart chartBar, @NonNull ImageView ivBitcoin,
      @NonNull ImageView ivOrange, @NonNull ImageView ivPink, @NonNull ImageView ivPurple,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llTotalEarned,
      @NonNull RelativeLayout rlAccInfo, @NonNull RelativeLayout rlBarItemDesc,
      @NonNull RelativeLayout rlLocked, @NonNull RelativeLayout rlUnlocked,
      @NonNull TextView tvCapInvest, @NonNull TextView tvCapLocked, @NonNull TextView tvCapUnlocked,
      @NonNull TextView tvDate, @NonNull TextView tvInvestedValue, @NonNull TextView tvLockedValue,
      @NonNull TextView tvTotalLabel, @NonNull TextView tvTotalVale,
      @NonNull TextView tvUnlockedValue) {
    this.rootView = rootView;
    this.btnCustom = btnCustom;
    this.btnDay10 = btnDay10;
    this.btnDay5 = btnDay5;
    this.chartBar = chartBar;
    this.ivBitcoin = ivBitcoin;
    this.ivOrange = ivOrange;
    this.ivPink = ivPink;
    this.ivPurple = ivPurple;
    this.llFilter = llFilter;
    this.llTotalEarned = llTotalEarned;
    this.rlAccInfo = rlAccInfo;
    this.rlBarItemDesc = rlBarItemDesc;
    this.rlLocked = rlLocked;
    this.rlUnlocked = rlUnlocked;
    this.tvCapInvest = tvCapInvest;
    this.tvCapLocked = tvCapLocked;
    this.tvCapUnlocked = tvCapUnlocked;
    this.tvDate = tvDate;
    this.tvInvestedValue = tvInvestedValue;
    this.tvLockedValue = tvLockedValue;
    this.tvTotalLabel = tvTotalLabel;
    this.tvTotalVale = tvTotalVale;
    this.tvUnlockedValue = tvUnlockedValue;
  }

  /**
   * Returns the same view that was passed to bind; for an instance built by inflate this is the
   * freshly inflated layout root, which the caller still has to place on screen unless it was
   * attached to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no parent LayoutParams to resolve against,
   * and the caller must attach the view itself.
   */
  @NonNull
  public static FragmentCapitalInvestedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCapitalInvestedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout_ attributes resolve against it. attachToRoot is
    // false so that inflate returns the layout root itself rather than parent, which bind needs
    // for its cast.
    View root = inflater.inflate(R.layout.fragment_capital_invested_detail, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required id is missing the view is already in parent
    // when bind throws.
    return bind(root);
  }

  @NonNull
  public static FragmentCapitalInvestedDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id always holds the id being searched for, so after a break it names the view that was not
    // found. For example, if btnCustom and btnDay10 are found but btnDay5 is not, id is left at
    // R.id.btnDay5 and the lookups after it never run.
    missingId: {
      id = R.id.btnCustom;
      // The found view is assigned to MaterialButton through generic inference, so a layout
      // element of an incompatible type fails here with a ClassCastException rather than a null.
      MaterialButton btnCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnCustom == null) {
        break missingId;
      }

      id = R.id.btnDay10;
      MaterialButton btnDay10 = ViewBindings.findChildViewById(rootView, id);
      if (btnDay10 == null) {
        break missingId;
      }

      id = R.id.btnDay5;
      MaterialButton btnDay5 = ViewBindings.findChildViewById(rootView, id);
      if (btnDay5 == null) {
        break missingId;
      }

      id = R.id.chartBar;
      BarChart chartBar = ViewBindings.findChildViewById(rootView, id);
      if (chartBar == null) {
        break missingId;
      }

      id = R.id.ivBitcoin;
      ImageView ivBitcoin = ViewBindings.findChildViewById(rootView, id);
      if (ivBitcoin == null) {
        break missingId;
      }

      id = R.id.ivOrange;
      ImageView ivOrange = ViewBindings.findChildViewById(rootView, id);
      if (ivOrange == null) {
        break missingId;
      }

      id = R.id.ivPink;
      ImageView ivPink = ViewBindings.findChildViewById(rootView, id);
      if (ivPink == null) {
        break missingId;
      }

      id = R.id.ivPurple;
      ImageView ivPurple = ViewBindings.findChildViewById(rootView, id);
      if (ivPurple == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llTotalEarned;
      LinearLayout llTotalEarned = ViewBindings.findChildViewById(rootView, id);
      if (llTotalEarned == null) {
        break missingId;
      }

      id = R.id.rlAccInfo;
      RelativeLayout rlAccInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlAccInfo == null) {
        break missingId;
      }

      id = R.id.rlBarItemDesc;
      RelativeLayout rlBarItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (rlBarItemDesc == null) {
        break missingId;
      }

      id = R.id.rlLocked;
      RelativeLayout rlLocked = ViewBindings.findChildViewById(rootView, id);
      if (rlLocked == null) {
        break missingId;
      }

      id = R.id.rlUnlocked;
      RelativeLayout rlUnlocked = ViewBindings.findChildViewById(rootView, id);
      if (rlUnlocked == null) {
        break missingId;
      }

      id = R.id.tvCapInvest;
      TextView tvCapInvest = ViewBindings.findChildViewById(rootView, id);
      if (tvCapInvest == null) {
        break missingId;
      }

      id = R.id.tvCapLocked;
      TextView tvCapLocked = ViewBindings.findChildViewById(rootView, id);
      if (tvCapLocked == null) {
        break missingId;
      }

      id = R.id.tvCapUnlocked;
      TextView tvCapUnlocked = ViewBindings.findChildViewById(rootView, id);
      if (tvCapUnlocked == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvInvestedValue;
      TextView tvInvestedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestedValue == null) {
        break missingId;
      }

      id = R.id.tvLockedValue;
      TextView tvLockedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLockedValue == null) {
        break missingId;
      }

      id = R.id.tvTotalLabel;
      TextView tvTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalVale;
      TextView tvTotalVale = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalVale == null) {
        break missingId;
      }

      id = R.id.tvUnlockedValue;
      TextView tvUnlockedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockedValue == null) {
        break missingId;
      }

      return new FragmentCapitalInvestedDetailBinding((ConstraintLayout) rootView, btnCustom,
          btnDay10, btnDay5, chartBar, ivBitcoin, ivOrange, ivPink, ivPurple, llFilter,
          llTotalEarned, rlAccInfo, rlBarItemDesc, rlLocked, rlUnlocked, tvCapInvest, tvCapLocked,
          tvCapUnlocked, tvDate, tvInvestedValue, tvLockedValue, tvTotalLabel, tvTotalVale,
          tvUnlockedValue);
    }
    // getResourceName turns the last attempted id into its full package:type/entry name, so the
    // message names the view as the layout declares it.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets callers of bind and inflate use every field without
    // null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
