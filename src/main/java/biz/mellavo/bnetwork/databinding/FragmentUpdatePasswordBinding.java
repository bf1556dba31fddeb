/*
 * Wraps an inflated fragment_update_password layout whose root must be a RelativeLayout, and holds
 * non-null typed references to ten of its child views. Callers get an instance from one of the
 * inflate methods, which build the view tree and pass it to bind, or by calling bind on a tree
 * that already exists. bind resolves every child by id before the private constructor runs, so a
 * missing view fails at once with a NullPointerException naming its id and no field is ever null.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentUpdatePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProgressButton btnChange;

  @NonNull
  public final ProgressBar circularProgressbar;

  @NonNull
  public final TextInputEditText etCurrentPwd;

  @NonNull
  public final TextInputEditText etNewPwd;

  @NonNull
  public final TextInputEditText etRetypePwd;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final TextInputLayout tilCurrentPwd;

  @NonNull
  public final TextInputLayout tilNewPwd;

  @NonNull
  public final TextInputLayout tilRetypePwd;

  @NonNull
  public final TextView tvChangePwd;

  /**
   * Private, so bind is the only path to an instance, and every argument has already been checked
   * non-null there.
   */
  private FragmentUpdatePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressButton btnChange, @NonNull ProgressBar circularProgressbar,
      @NonNull TextInputEditText etCurrentPwd, @NonNull TextInputEditText etNewPwd,
      @NonNull TextInputEditText etRetypePwd, @NonNull LinearLayout llPwd,
      @NonNull TextInputLayout tilCurrentPwd, @NonNull TextInputLayout tilNewPwd,
      @NonNull TextInputLayout tilRetypePwd, @NonNull TextView tvChangePwd) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.circularProgressbar = circularProgressbar;
    this.etCurrentPwd = etCurrentPwd;
    this.etNewPwd = etNewPwd;
    this.etRetypePwd = etRetypePwd;
    this.llPwd = llPwd;
    this.tilCurrentPwd = tilCurrentPwd;
    this.tilNewPwd = tilNewPwd;
    this.tilRetypePwd = tilRetypePwd;
    this.tvChangePwd = tvChangePwd;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, the type bind cast the root
   * to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the root gets no layout params from a container and
    // stays detached, so the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is told never to attach, so parent here only supplies layout params;
    // attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_update_password, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws after the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUpdatePasswordBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id just tried.
    // For example, if etNewPwd is absent, btnChange, circularProgressbar and etCurrentPwd were
    // found and id is R.id.etNewPwd below. The lookups run in this fixed order, so when several
    // views are missing only the earliest is reported.
    missingId: {
      id = R.id.btnChange;
      CircularProgressButton btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.circularProgressbar;
      ProgressBar circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }

      id = R.id.etCurrentPwd;
      TextInputEditText etCurrentPwd = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPwd == null) {
        break missingId;
      }

      id = R.id.etNewPwd;
      TextInputEditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.etRetypePwd;
      TextInputEditText etRetypePwd = ViewBindings.findChildViewById(rootView, id);
      if (etRetypePwd == null) {
        break missingId;
      }

      id = R.id.llPwd;
      LinearLayout llPwd = ViewBindings.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.tilCurrentPwd;
      TextInputLayout tilCurrentPwd = ViewBindings.findChildViewById(rootView, id);
      if (tilCurrentPwd == null) {
        break missingId;
      }

      id = R.id.tilNewPwd;
      TextInputLayout tilNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (tilNewPwd == null) {
        break missingId;
      }

      id = R.id.tilRetypePwd;
      TextInputLayout tilRetypePwd = ViewBindings.findChildViewById(rootView, id);
      if (tilRetypePwd == null) {
        break missingId;
      }

      id = R.id.tvChangePwd;
      TextView tvChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePwd == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new FragmentUpdatePasswordBinding((RelativeLayout) rootView, btnChange,
          circularProgressbar, etCurrentPwd, etNewPwd, etRetypePwd, llPwd, tilCurrentPwd,
          tilNewPwd, tilRetypePwd, tvChangePwd);
    }
    // getResourceName returns the package:type/entry form, so the message carries the package as
    // well as the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
