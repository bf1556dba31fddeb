/*
 * Binds the fragment_pincode layout in the same way as the phone pin binding, with one difference:
 * the action button is a CircularProgressButton from the loading button library instead of a
 * MaterialButton. Either inflate overload inflates the layout and hands the root to bind. bind
 * resolves eight children by id and only then constructs the instance. If a child is absent, it
 * throws a NullPointerException naming that resource instead of returning a partly filled binding.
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

public final class FragmentPincodeBinding implements ViewBinding {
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

  private FragmentPincodeBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentPincodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPincodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root, which
    // bind and the RelativeLayout cast depend on. Attaching happens afterwards through addView
    // when requested.
    View root = inflater.inflate(R.layout.fragment_pincode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPincodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById searches only the descendants of rootView, not rootView itself. The
      // generic result is checked against the declared type, so a view with this id but a
      // different class fails with ClassCastException rather than returning null.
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

      id = R.id.txt_pin_entry;
      PinEntryEditText txtPinEntry = ViewBindings.findChildViewById(rootView, id);
      if (txtPinEntry == null) {
        break missingId;
      }

      // Only reached after all eight views were found; the order of arguments must match the
      // constructor's parameter order.
      return new FragmentPincodeBinding((RelativeLayout) rootView, btnSubmit, circularProgressbar,
          llSignup, tvChangePwd, tvLetEarn, tvSignUp, tvTimer, txtPinEntry);
    }
    // Builds the error text from the resource name of the first id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
