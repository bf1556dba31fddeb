/*
 * Binds the sign-in layout's views to typed fields. inflate turns the fragment_signin layout into
 * a view tree and passes its root to bind, which looks up each required child by id and hands all
 * of them to the private constructor. Every field is final and set once, so one instance stays
 * tied to one inflated tree, and callers read views through it instead of repeating id lookups. If
 * any of the eighteen looked-up ids is absent, bind throws a NullPointerException naming that id,
 * so an instance only exists with every view present.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds one inflated sign-in tree. The ViewBinding contract it implements only requires getRoot;
 * every other view is reached through the public final fields.
 */
public final class FragmentSigninBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot so the root is typed as RelativeLayout, the type bind
   * casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProgressButton btnSign;

  @NonNull
  public final MaterialButton btnTwitter;

  @NonNull
  public final CheckBox checkboxRememberme;

  /**
   * Not a plain view but the binding of a nested layout, built in bind from the view found under
   * this id; reach that layout's own children through this object.
   */
  @NonNull
  public final LoadingViewLayoutBinding circularProgressbar;

  @NonNull
  public final TextView emailUserNameLbl;

  @NonNull
  public final TextInputEditText etPwd;

  @NonNull
  public final TextInputEditText etUserName;

  @NonNull
  public final ImageView ivBlove;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final LinearLayout llSignup;

  @NonNull
  public final TextView passwordLbl;

  @NonNull
  public final TextInputLayout tilPwd;

  @NonNull
  public final TextInputLayout tilUserName;

  @NonNull
  public final TextView tvBlove;

  @NonNull
  public final TextView tvChangePwd;

  @NonNull
  public final TextView tvForgotPwd;

  @NonNull
  public final TextView tvLetEarn;

  @NonNull
  public final TextView tvSignUp;

  /**
   * Private, so bind is the only way to obtain an instance and has already checked every argument;
   * the constructor just stores references and checks nothing itself.
   */
  private FragmentSigninBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressButton btnSign, @NonNull MaterialButton btnTwitter,
      @NonNull CheckBox checkboxRememberme, @NonNull LoadingViewLayoutBinding circularProgressbar,
      @NonNull TextView emailUserNameLbl, @NonNull TextInputEditText etPwd,
      @NonNull TextInputEditText etUserName, @NonNull ImageView ivBlove,
      @NonNull LinearLayout llPwd, @NonNull LinearLayout llSignup, @NonNull TextView passwordLbl,
      @NonNull TextInputLayout tilPwd, @NonNull TextInputLayout tilUserName,
      @NonNull TextView tvBlove, @NonNull TextView tvChangePwd, @NonNull TextView tvForgotPwd,
      @NonNull TextView tvLetEarn, @NonNull TextView tvSignUp) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.btnTwitter = btnTwitter;
    this.checkboxRememberme = checkboxRememberme;
    this.circularProgressbar = circularProgressbar;
    this.emailUserNameLbl = emailUserNameLbl;
    this.etPwd = etPwd;
    this.etUserName = etUserName;
    this.ivBlove = ivBlove;
    this.llPwd = llPwd;
    this.llSignup = llSignup;
    this.passwordLbl = passwordLbl;
    this.tilPwd = tilPwd;
    this.tilUserName = tilUserName;
    this.tvBlove = tvBlove;
    this.tvChangePwd = tvChangePwd;
    this.tvForgotPwd = tvForgotPwd;
    this.tvLetEarn = tvLetEarn;
    this.tvSignUp = tvSignUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a container until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted. Passing parent still lets
    // LayoutInflater build layout params that suit it, and inflate then returns the layout's own
    // top view rather than parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_signin, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    // Binding runs after attaching, so if an id is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any inflated tree, not only one made by inflate. Ids are checked in a fixed order,
   * the first missing one is the one reported, and later ids are not examined.
   */
  @NonNull
  public static FragmentSigninBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below; only a full set of lookups
    // reaches the return inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.btnSign;
      // findChildViewById returns null when no view with this id exists under rootView; if the
      // found view is not of the declared type, the assignment fails with a ClassCastException.
      CircularProgressButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.btnTwitter;
      MaterialButton btnTwitter = ViewBindings.findChildViewById(rootView, id);
      if (btnTwitter == null) {
        break missingId;
      }

      id = R.id.checkboxRememberme;
      CheckBox checkboxRememberme = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRememberme == null) {
        break missingId;
      }

      id = R.id.circularProgressbar;
      View circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }
      // The found view goes straight to LoadingViewLayoutBinding.bind, so the nested binding is
      // built before the remaining ids are checked and the raw View is not kept.
      LoadingViewLayoutBinding binding_circularProgressbar = LoadingViewLayoutBinding.bind(circularProgressbar);

      id = R.id.emailUserNameLbl;
      TextView emailUserNameLbl = ViewBindings.findChildViewById(rootView, id);
      if (emailUserNameLbl == null) {
        break missingId;
      }

      id = R.id.etPwd;
      TextInputEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.etUserName;
      TextInputEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.ivBlove;
      ImageView ivBlove = ViewBindings.findChildViewById(rootView, id);
      if (ivBlove == null) {
        break missingId;
      }

      id = R.id.llPwd;
      LinearLayout llPwd = ViewBindings.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.llSignup;
      LinearLayout llSignup = ViewBindings.findChildViewById(rootView, id);
      if (llSignup == null) {
        break missingId;
      }

      id = R.id.passwordLbl;
      TextView passwordLbl = ViewBindings.findChildViewById(rootView, id);
      if (passwordLbl == null) {
        break missingId;
      }

      id = R.id.tilPwd;
      TextInputLayout tilPwd = ViewBindings.findChildViewById(rootView, id);
      if (tilPwd == null) {
        break missingId;
      }

      id = R.id.tilUserName;
      TextInputLayout tilUserName = ViewBindings.findChildViewById(rootView, id);
      if (tilUserName == null) {
        break missingId;
      }

      id = R.id.tvBlove;
      TextView tvBlove = ViewBindings.findChildViewById(rootView, id);
      if (tvBlove == null) {
        break missingId;
      }

      id = R.id.tvChangePwd;
      TextView tvChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePwd == null) {
        break missingId;
      }

      id = R.id.tvForgotPwd;
      TextView tvForgotPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPwd == null) {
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

      // The cast requires the layout's top view to be a RelativeLayout; any other root type fails
      // here with a ClassCastException even after every id was found.
      return new FragmentSigninBinding((RelativeLayout) rootView, btnSign, btnTwitter,
          checkboxRememberme, binding_circularProgressbar, emailUserNameLbl, etPwd, etUserName,
          ivBlove, llPwd, llSignup, passwordLbl, tilPwd, tilUserName, tvBlove, tvChangePwd,
          tvForgotPwd, tvLetEarn, tvSignUp);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, for the
    // message. The local name can match the block label because labels and variables live in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
