/*
 * Binds the fragment_verify_account_by_email layout, keeping its RelativeLayout root and five
 * child views in public final fields. The inflate methods build the tree and hand it to bind, and
 * bind can also take a tree built elsewhere. Either way, an instance exists only once all five
 * children have been found.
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

public final class FragmentVerifyAccountByEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSign;

  @NonNull
  public final ProgressBar circularProgressbar;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final RelativeLayout llUserName;

  @NonNull
  public final TextView tvChangePwd;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private FragmentVerifyAccountByEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSign, @NonNull ProgressBar circularProgressbar,
      @NonNull EditText etUserName, @NonNull RelativeLayout llUserName,
      @NonNull TextView tvChangePwd) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.circularProgressbar = circularProgressbar;
    this.etUserName = etUserName;
    this.llUserName = llUserName;
    this.tvChangePwd = tvChangePwd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyAccountByEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyAccountByEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so parent only provides layout params; any attaching is
    // left to addView below.
    View root = inflater.inflate(R.layout.fragment_verify_account_by_email, parent, false);
    if (attachToParent) {
      // A caller passing true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyAccountByEmailBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // break skips the constructor and carries the current id out of the block. For example, if
    // only llUserName is absent, btnSign, circularProgressbar and etUserName were found first, and
    // R.id.llUserName is the one named.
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

      id = R.id.etUserName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.llUserName;
      RelativeLayout llUserName = ViewBindings.findChildViewById(rootView, id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.tvChangePwd;
      TextView tvChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePwd == null) {
        break missingId;
      }

      // Only rootView is cast, and a root of any type other than RelativeLayout throws
      // ClassCastException.
      return new FragmentVerifyAccountByEmailBinding((RelativeLayout) rootView, btnSign,
          circularProgressbar, etUserName, llUserName, tvChangePwd);
    }
    // The name is returned in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
