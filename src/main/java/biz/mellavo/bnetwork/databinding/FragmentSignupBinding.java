/*
 * Binds the sign-up layout's views to typed fields. inflate builds the fragment_signup tree and
 * passes its root to bind, which looks up twenty-eight required children by id in a fixed order
 * and passes them with the root to the private constructor. All fields are final and set once, so
 * an instance stays tied to the tree it was bound from. Each text input and the layout that wraps
 * it are held as separate fields found by separate ids, and the progress bar is held as a plain
 * view with no nested binding. The first id bind cannot find ends binding with a
 * NullPointerException naming it.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

/**
 * Exposes the sign-up tree through getRoot, the one method ViewBinding requires, and through
 * public final fields that callers read directly.
 */
public final class FragmentSignupBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a RelativeLayout, the type bind casts the root to before
   * constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProgressButton btnRegister;

  /**
   * Found by id like every other child, with no extra binding step; its state is read through the
   * picker object itself.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final CheckBox checkboxRememberme;

  /**
   * A plain ProgressBar found directly by id, so bind does nothing for it beyond the null check.
   */
  @NonNull
  public final ProgressBar circularProgressbar;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etPhone;

  /**
   * Each TextInputEditText here has a TextInputLayout field with the same suffix; the two are
   * found independently by their own ids, so neither is reached through the other.
   */
  @NonNull
  public final TextInputEditText etPwd;

  @NonNull
  public final TextInputEditText etRePwd;

  @NonNull
  public final TextInputEditText etReferalCode;

  @NonNull
  public final TextInputEditText etUserName;

  /**
   * Container views are required as much as inputs: if this id disappears from the layout, bind
   * throws even when every input is still present.
   */
  @NonNull
  public final LinearLayout formBlock;

  @NonNull
  public final LinearLayout llAggrement;

  @NonNull
  public final LinearLayout llPhonenumber;

  @NonNull
  public final LinearLayout llSignup;

  @NonNull
  public final TextView termsandcond;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilPwd;

  @NonNull
  public final TextInputLayout tilRePwd;

  @NonNull
  public final TextInputLayout tilReferalCode;

  @NonNull
  public final TextInputLayout tilUserName;

  @NonNull
  public final TextView tvChangePwd;

  @NonNull
  public final TextView tvLetEarn;

  @NonNull
  public final TextView tvSignin;

  /**
   * Takes twenty-nine references in exactly the order bind passes them. Many share a type, so two
   * swapped arguments of the same type would still compile; when a view is added or removed, the
   * parameter list here and the argument list in bind must change together.
   */
  private FragmentSignupBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressButton btnRegister, @NonNull CountryCodePicker ccp,
      @NonNull CheckBox checkboxRememberme, @NonNull ProgressBar circularProgressbar,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etFirstName,
      @NonNull TextInputEditText etLastName, @NonNull TextInputEditText etPhone,
      @NonNull TextInputEditText etPwd, @NonNull TextInputEditText etRePwd,
      @NonNull TextInputEditText etReferalCode, @NonNull TextInputEditText etUserName,
      @NonNull LinearLayout formBlock, @NonNull LinearLayout llAggrement,
      @NonNull LinearLayout llPhonenumber, @NonNull LinearLayout llSignup,
      @NonNull TextView termsandcond, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilFirstName, @NonNull TextInputLayout tilLastName,
      @NonNull TextInputLayout tilPhone, @NonNull TextInputLayout tilPwd,
      @NonNull TextInputLayout tilRePwd, @NonNull TextInputLayout tilReferalCode,
      @NonNull TextInputLayout tilUserName, @NonNull TextView tvChangePwd,
      @NonNull TextView tvLetEarn, @NonNull TextView tvSignin) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.ccp = ccp;
    this.checkboxRememberme = checkboxRememberme;
    this.circularProgressbar = circularProgressbar;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etRePwd = etRePwd;
    this.etReferalCode = etReferalCode;
    this.etUserName = etUserName;
    this.formBlock = formBlock;
    this.llAggrement = llAggrement;
    this.llPhonenumber = llPhonenumber;
    this.llSignup = llSignup;
    this.termsandcond = termsandcond;
    this.tilEmail = tilEmail;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.tilPhone = tilPhone;
    this.tilPwd = tilPwd;
    this.tilRePwd = tilRePwd;
    this.tilReferalCode = tilReferalCode;
    this.tilUserName = tilUserName;
    this.tvChangePwd = tvChangePwd;
    this.tvLetEarn = tvLetEarn;
    this.tvSignin = tvSignin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container-derived layout params until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater size layout params for parent
    // while still returning the inflated top view, which bind needs as its root; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    // Attaching happens first, so a failed bind leaves the root already added to parent when the
    // exception propagates.
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose ids match, not only one built by inflate. Lookups stop at the
   * first missing id, so only that id is reported even if several are gone.
   */
  @NonNull
  public static FragmentSignupBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw after it; the return inside is the
    // only way out when all twenty-eight views are found, so the lines after the block run only on
    // failure.
    missingId: {
      id = R.id.btnRegister;
      // findChildViewById gives null when nothing under rootView has this id; a view of a
      // different type fails the assignment with a ClassCastException instead of yielding null.
      CircularProgressButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.checkboxRememberme;
      CheckBox checkboxRememberme = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRememberme == null) {
        break missingId;
      }

      // Bound as a plain ProgressBar, so the layout must give this id to a ProgressBar or subclass
      // and not to an included layout.
      id = R.id.circularProgressbar;
      ProgressBar circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPwd;
      TextInputEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.etRePwd;
      TextInputEditText etRePwd = ViewBindings.findChildViewById(rootView, id);
      if (etRePwd == null) {
        break missingId;
      }

      id = R.id.etReferalCode;
      TextInputEditText etReferalCode = ViewBindings.findChildViewById(rootView, id);
      if (etReferalCode == null) {
        break missingId;
      }

      id = R.id.etUserName;
      TextInputEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.formBlock;
      LinearLayout formBlock = ViewBindings.findChildViewById(rootView, id);
      if (formBlock == null) {
        break missingId;
      }

      id = R.id.llAggrement;
      LinearLayout llAggrement = ViewBindings.findChildViewById(rootView, id);
      if (llAggrement == null) {
        break missingId;
      }

      id = R.id.llPhonenumber;
      LinearLayout llPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (llPhonenumber == null) {
        break missingId;
      }

      id = R.id.llSignup;
      LinearLayout llSignup = ViewBindings.findChildViewById(rootView, id);
      if (llSignup == null) {
        break missingId;
      }

      id = R.id.termsandcond;
      TextView termsandcond = ViewBindings.findChildViewById(rootView, id);
      if (termsandcond == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilFirstName;
      TextInputLayout tilFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilFirstName == null) {
        break missingId;
      }

      id = R.id.tilLastName;
      TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilLastName == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tilPwd;
      TextInputLayout tilPwd = ViewBindings.findChildViewById(rootView, id);
      if (tilPwd == null) {
        break missingId;
      }

      id = R.id.tilRePwd;
      TextInputLayout tilRePwd = ViewBindings.findChildViewById(rootView, id);
      if (tilRePwd == null) {
        break missingId;
      }

      id = R.id.tilReferalCode;
      TextInputLayout tilReferalCode = ViewBindings.findChildViewById(rootView, id);
      if (tilReferalCode == null) {
        break missingId;
      }

      id = R.id.tilUserName;
      TextInputLayout tilUserName = ViewBindings.findChildViewById(rootView, id);
      if (tilUserName == null) {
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

      id = R.id.tvSignin;
      TextView tvSignin = ViewBindings.findChildViewById(rootView, id);
      if (tvSignin == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a RelativeLayout; a different root type throws
      // ClassCastException here even after all lookups succeeded.
      return new FragmentSignupBinding((RelativeLayout) rootView, btnRegister, ccp,
          checkboxRememberme, circularProgressbar, etEmail, etFirstName, etLastName, etPhone,
          etPwd, etRePwd, etReferalCode, etUserName, formBlock, llAggrement, llPhonenumber,
          llSignup, termsandcond, tilEmail, tilFirstName, tilLastName, tilPhone, tilPwd, tilRePwd,
          tilReferalCode, tilUserName, tvChangePwd, tvLetEarn, tvSignin);
    }
    // id still holds the value of the failed lookup, which getResourceName turns into the
    // package:type/entry name; the local variable shares the label's name without conflict because
    // labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null ensures no caller ever holds a binding
    // with missing fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
