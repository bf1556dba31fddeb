/*
 * Binds the fragment_verify_otp_withdraw_rewards layout, keeping its RelativeLayout root and eight
 * required child views, among them a CircularProgressButton and a PinEntryEditText. The inflate
 * methods create the tree and pass it to bind, and bind can also wrap a tree created elsewhere. No
 * instance is built until every child id resolves, so the public final fields are never null.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.alimuzaffar.lib.pin.PinEntryEditText;

public final class FragmentVerifyOtpWithdrawRewardsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProgressButton btnSubmit;

  @NonNull
  public final ProgressBar circularProgressbar;

  @NonNull
  public final LinearLayout llSignup;

  @NonNull
  public final TextView tvChangePwd;

  @NonNull
  public final TextView tvLetEarn;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final PinEntryEditText txtPinEntry;

  /**
   * Reachable only from bind, after all eight lookups have returned non-null views.
   */
  private FragmentVerifyOtpWithdrawRewardsBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressButton btnSubmit, @NonNull ProgressBar circularProgressbar,
      @NonNull LinearLayout llSignup, @NonNull TextView tvChangePwd, @NonNull TextView tvLetEarn,
      @NonNull TextView tvSignUp, @NonNull TextView tvTimer, @NonNull PinEntryEditText txtPinEntry) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.circularProgressbar = circularProgressbar;
    this.llSignup = llSignup;
    this.tvChangePwd = tvChangePwd;
    this.tvLetEarn = tvLetEarn;
    this.tvSignUp = tvSignUp;
    this.tvTimer = tvTimer;
    this.txtPinEntry = txtPinEntry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyOtpWithdrawRewardsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching; the caller places the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyOtpWithdrawRewardsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by LayoutInflater here; parent only shapes the layout params and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_verify_otp_withdraw_rewards, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, and parent must then be non-null.
      parent.addView(root);
    }
    // Any attach happens before bind, so a missing child throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyOtpWithdrawRewardsBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // Failed lookups break out with id set to the view just tried. For example, if tvTimer is
    // missing, the six lookups before it succeeded and the message names tvTimer; only the first
    // missing view in this order is reported.
    missingId: {
      id = R.id.btnSubmit;
      CircularProgressButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.circularProgressbar;
      ProgressBar circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }

      id = R.id.llSignup;
      LinearLayout llSignup = ViewBindings.findChildViewById(rootView, id);
      if (llSignup == null) {
        break missingId;
      }

      id = R.id.tvChangePwd;
      TextView tvChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePwd == null) {
        break missingId;
      }

      id = R.id.tvLetEarn;
      TextView tvLetEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvLetEarn == null) {
        break missingId;
      }

      id = R.id.tvSignUp;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The resource id uses the snake-case name txt_pin_entry, unlike the field txtPinEntry, so
      // renaming the view in the layout means changing this id, not the field.
      id = R.id.txt_pin_entry;
      PinEntryEditText txtPinEntry = ViewBindings.findChildViewById(rootView, id);
      if (txtPinEntry == null) {
        break missingId;
      }

      // Casting rootView requires a RelativeLayout root; any other type throws ClassCastException.
      return new FragmentVerifyOtpWithdrawRewardsBinding((RelativeLayout) rootView, btnSubmit,
          circularProgressbar, llSignup, tvChangePwd, tvLetEarn, tvSignUp, tvTimer, txtPinEntry);
    }
    // The reported name is in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
