/*
 * Gives typed access to seven views of the change password layout under its RelativeLayout root: a
 * MaterialButton, a ProgressBar, two EditText fields, two RelativeLayout containers and a
 * TextView. inflate reads the layout and hands the root to bind. bind looks up each id in order
 * and throws on the first one that is absent, so a returned instance has all seven fields set.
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

@SuppressWarnings("ALL")
public final class FragmentChangePasswordBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to RelativeLayout, so the layout's top element must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnChange;

  @NonNull
  public final ProgressBar circularProgressbar;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etRetypePwd;

  /**
   * Both containers are typed RelativeLayout, and bind assigns the found views to that type, so
   * changing them in the layout to another kind of layout means changing these field types too.
   */
  @NonNull
  public final RelativeLayout llPwd;

  @NonNull
  public final RelativeLayout llRetypePwd;

  @NonNull
  public final TextView tvChangePwd;

  private FragmentChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnChange, @NonNull ProgressBar circularProgressbar,
      @NonNull EditText etPwd, @NonNull EditText etRetypePwd, @NonNull RelativeLayout llPwd,
      @NonNull RelativeLayout llRetypePwd, @NonNull TextView tvChangePwd) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.circularProgressbar = circularProgressbar;
    this.etPwd = etPwd;
    this.etRetypePwd = etRetypePwd;
    this.llPwd = llPwd;
    this.llRetypePwd = llRetypePwd;
    this.tvChangePwd = tvChangePwd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToRoot false makes inflate return the layout root,
    // which bind casts.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups follow the field order, so when several ids are missing the exception names the
    // earliest one, btnChange before circularProgressbar and so on.
    missingId: {
      id = R.id.btnChange;
      MaterialButton btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.circularProgressbar;
      ProgressBar circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }

      id = R.id.etPwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.etRetypePwd;
      EditText etRetypePwd = ViewBindings.findChildViewById(rootView, id);
      if (etRetypePwd == null) {
        break missingId;
      }

      id = R.id.llPwd;
      RelativeLayout llPwd = ViewBindings.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.llRetypePwd;
      RelativeLayout llRetypePwd = ViewBindings.findChildViewById(rootView, id);
      if (llRetypePwd == null) {
        break missingId;
      }

      id = R.id.tvChangePwd;
      TextView tvChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePwd == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null views.
      return new FragmentChangePasswordBinding((RelativeLayout) rootView, btnChange,
          circularProgressbar, etPwd, etRetypePwd, llPwd, llRetypePwd, tvChangePwd);
    }
    // id still holds the id whose lookup returned null, and getResourceName gives its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
