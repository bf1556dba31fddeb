/*
 * Binds the fragment_private_key_validation layout: a confirm button, logout and paste buttons, a
 * private key input, a warning text and a row container. The progress indicator is an included
 * layout, so its field holds a nested LoadingViewLayoutBinding rather than a plain view. The
 * inflate overloads feed the inflated root into bind. bind checks each of the seven children in
 * order and constructs the instance only when all are present. A missing id ends binding with a
 * NullPointerException naming that resource.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentPrivateKeyValidationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * Holds a binding for the included loading layout, so callers reach its inner views through this
   * object rather than through a View field.
   */
  @NonNull
  public final LoadingViewLayoutBinding circularProgressbar;

  @NonNull
  public final LinearLayout llPrivateKey;

  @NonNull
  public final MaterialButton logoutBtn;

  @NonNull
  public final MaterialButton pasteBtn;

  @NonNull
  public final EditText tvPrivateKey;

  @NonNull
  public final TextView tvWarning;

  private FragmentPrivateKeyValidationBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull LoadingViewLayoutBinding circularProgressbar,
      @NonNull LinearLayout llPrivateKey, @NonNull MaterialButton logoutBtn,
      @NonNull MaterialButton pasteBtn, @NonNull EditText tvPrivateKey,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.circularProgressbar = circularProgressbar;
    this.llPrivateKey = llPrivateKey;
    this.logoutBtn = logoutBtn;
    this.pasteBtn = pasteBtn;
    this.tvPrivateKey = tvPrivateKey;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivateKeyValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivateKeyValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_private_key_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivateKeyValidationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.circularProgressbar;
      // The included layout's root is fetched as a plain View, because it is only used as input to
      // the nested binding below.
      View circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }
      // Bound immediately after the null check, so the nested binding is built from the view
      // already found. The raw view is not stored; only this binding object is passed to the
      // constructor.
      LoadingViewLayoutBinding binding_circularProgressbar = LoadingViewLayoutBinding
          .bind(circularProgressbar);

      id = R.id.llPrivateKey;
      LinearLayout llPrivateKey = ViewBindings.findChildViewById(rootView, id);
      if (llPrivateKey == null) {
        break missingId;
      }

      id = R.id.logoutBtn;
      MaterialButton logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.pasteBtn;
      MaterialButton pasteBtn = ViewBindings.findChildViewById(rootView, id);
      if (pasteBtn == null) {
        break missingId;
      }

      id = R.id.tvPrivateKey;
      EditText tvPrivateKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateKey == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast requires the layout's root element
      // to be a RelativeLayout.
      return new FragmentPrivateKeyValidationBinding((RelativeLayout) rootView, btnConfirm,
          binding_circularProgressbar, llPrivateKey, logoutBtn, pasteBtn, tvPrivateKey, tvWarning);
    }
    // The id variable still holds the id of the first lookup that returned null, and its resource
    // name becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
