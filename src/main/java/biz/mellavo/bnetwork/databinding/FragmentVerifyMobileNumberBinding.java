/*
 * Binds the fragment_verify_mobile_number layout, whose RelativeLayout root holds seven required
 * child views, including a CountryCodePicker. inflate creates the tree and forwards it to bind,
 * and bind also accepts a tree that already exists. Fields are set once by the private constructor
 * and cannot change, so a binding always refers to the one tree it was built from.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;

public final class FragmentVerifyMobileNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSign;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final ProgressBar circularProgressbar;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final RelativeLayout llPhonenumber;

  @NonNull
  public final TextView phonetvlbl;

  @NonNull
  public final TextView tvChangePwd;

  /**
   * Only bind calls this, after checking each view for null.
   */
  private FragmentVerifyMobileNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSign, @NonNull CountryCodePicker ccp,
      @NonNull ProgressBar circularProgressbar, @NonNull EditText etPhone,
      @NonNull RelativeLayout llPhonenumber, @NonNull TextView phonetvlbl,
      @NonNull TextView tvChangePwd) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.ccp = ccp;
    this.circularProgressbar = circularProgressbar;
    this.etPhone = etPhone;
    this.llPhonenumber = llPhonenumber;
    this.phonetvlbl = phonetvlbl;
    this.tvChangePwd = tvChangePwd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor sized by a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps LayoutInflater from attaching; parent is still used for layout
    // params.
    View root = inflater.inflate(R.layout.fragment_verify_mobile_number, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyMobileNumberBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each null lookup jumps past the constructor to the error path, with id set to the view that
    // was missing. For example, if ccp is absent, only btnSign was found and the message names
    // ccp. The lookup order decides which id is reported when more than one is missing.
    missingId: {
      id = R.id.btnSign;
      MaterialButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.ccp;
      // findChildViewById is generic, so if a view of another type had this id, the assignment
      // would throw ClassCastException instead of returning null.
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.circularProgressbar;
      ProgressBar circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.llPhonenumber;
      RelativeLayout llPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (llPhonenumber == null) {
        break missingId;
      }

      id = R.id.phonetvlbl;
      TextView phonetvlbl = ViewBindings.findChildViewById(rootView, id);
      if (phonetvlbl == null) {
        break missingId;
      }

      id = R.id.tvChangePwd;
      TextView tvChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePwd == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentVerifyMobileNumberBinding((RelativeLayout) rootView, btnSign, ccp,
          circularProgressbar, etPhone, llPhonenumber, phonetvlbl, tvChangePwd);
    }
    // The reported name includes the package, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
