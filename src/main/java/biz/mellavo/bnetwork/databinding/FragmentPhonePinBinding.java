/*
 * Gives callers direct, non-null references to the views of the fragment_phone_pin layout: a sign
 * button, a progress bar, a signup row, four text views and a pin entry field. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each required child by id
 * and calls the private constructor only after every lookup has succeeded, so no field of a
 * returned instance is ever null. getRoot hands back the same RelativeLayout that was bound.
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

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.google.android.material.button.MaterialButton;

public final class FragmentPhonePinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSign;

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

  private FragmentPhonePinBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnSign,
      @NonNull ProgressBar circularProgressbar, @NonNull LinearLayout llSignup,
      @NonNull TextView tvChangePwd, @NonNull TextView tvLetEarn, @NonNull TextView tvSignUp,
      @NonNull TextView tvTimer, @NonNull PinEntryEditText txtPinEntry) {
    this.rootView = rootView;
    this.btnSign = btnSign;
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
  public static FragmentPhonePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhonePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot
    // stays false, so attaching is left to the explicit addView below, and bind always receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_phone_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhonePinBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first null breaks out of this block. For example, if
    // btnSign is found but circularProgressbar is not, id is R.id.circularProgressbar when the
    // exception is built, and no later view is looked up.
    missingId: {
      id = R.id.btnSign;
      MaterialButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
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

      id = R.id.txt_pin_entry;
      PinEntryEditText txtPinEntry = ViewBindings.findChildViewById(rootView, id);
      if (txtPinEntry == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the layout's root element
      // to be a RelativeLayout, so binding any other root view throws ClassCastException here.
      return new FragmentPhonePinBinding((RelativeLayout) rootView, btnSign, circularProgressbar,
          llSignup, tvChangePwd, tvLetEarn, tvSignUp, tvTimer, txtPinEntry);
    }
    // The id variable was declared outside the labeled block, so it still holds the failed id
    // here. getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
